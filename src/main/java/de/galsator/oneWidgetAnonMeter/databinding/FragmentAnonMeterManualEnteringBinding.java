/*
 * Binds the fragment_anon_meter_manual_entering layout, rooted in a NestedScrollView, to eleven
 * typed child views. These are two ComposeViews, two RecyclerViews, four OneTextViews, a
 * OneButton, a LinearLayout and a ProgressBar. inflate creates the tree and always delegates to
 * bind. bind resolves the children one id at a time in a fixed order and throws on the first one
 * that is missing. Only when all eleven exist does it call the private constructor, so a binding
 * object never has a null field.
 */
package de.galsator.oneWidgetAnonMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetAnonMeter.R;

public final class FragmentAnonMeterManualEnteringBinding implements ViewBinding {
  /**
   * The scrolling root; getRoot returns it typed as NestedScrollView, so callers can use scroll
   * methods without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ComposeView, a classic View that hosts Compose content; whatever it shows is set by the
   * caller, not by this binding.
   */
  @NonNull
  public final ComposeView fragmentAnonMeterDatePicker;

  /**
   * Bound as a plain LinearLayout by its own id; this binding does not check whether it contains
   * the info RecyclerView below.
   */
  @NonNull
  public final LinearLayout fragmentAnonMeterInfoLayout;

  /**
   * One of two RecyclerViews in this layout; the two have separate ids and fields, so an adapter
   * meant for one must not be set on the other.
   */
  @NonNull
  public final RecyclerView fragmentAnonMeterInfoRecyclerView;

  @NonNull
  public final OneTextView fragmentAnonMeterLatestReadingsTitle;

  @NonNull
  public final OneButton fragmentAnonMeterManualEnteringMeterConfirm;

  @NonNull
  public final OneTextView fragmentAnonMeterManualEnteringMeterDescription;

  @NonNull
  public final OneTextView fragmentAnonMeterManualEnteringMeterNumber;

  @NonNull
  public final RecyclerView fragmentAnonMeterManualEnteringRecyclerView;

  @NonNull
  public final OneTextView fragmentAnonMeterManualEnteringTitle;

  /**
   * Second ComposeView, resolved independently of the date picker; a layout lacking either one
   * makes bind throw.
   */
  @NonNull
  public final ComposeView fragmentAnonMeterReasonPicker;

  /**
   * Bound like the other views; this binding does not set the ProgressBar's visibility, so its
   * initial state comes from the layout.
   */
  @NonNull
  public final ProgressBar fragmentAnonMeterSendProgressBar;

  /**
   * Reachable only from bind, which supplies every argument already checked for null; parameter
   * order must match the call in bind because several share a type.
   */
  private FragmentAnonMeterManualEnteringBinding(@NonNull NestedScrollView rootView,
      @NonNull ComposeView fragmentAnonMeterDatePicker,
      @NonNull LinearLayout fragmentAnonMeterInfoLayout,
      @NonNull RecyclerView fragmentAnonMeterInfoRecyclerView,
      @NonNull OneTextView fragmentAnonMeterLatestReadingsTitle,
      @NonNull OneButton fragmentAnonMeterManualEnteringMeterConfirm,
      @NonNull OneTextView fragmentAnonMeterManualEnteringMeterDescription,
      @NonNull OneTextView fragmentAnonMeterManualEnteringMeterNumber,
      @NonNull RecyclerView fragmentAnonMeterManualEnteringRecyclerView,
      @NonNull OneTextView fragmentAnonMeterManualEnteringTitle,
      @NonNull ComposeView fragmentAnonMeterReasonPicker,
      @NonNull ProgressBar fragmentAnonMeterSendProgressBar) {
    this.rootView = rootView;
    this.fragmentAnonMeterDatePicker = fragmentAnonMeterDatePicker;
    this.fragmentAnonMeterInfoLayout = fragmentAnonMeterInfoLayout;
    this.fragmentAnonMeterInfoRecyclerView = fragmentAnonMeterInfoRecyclerView;
    this.fragmentAnonMeterLatestReadingsTitle = fragmentAnonMeterLatestReadingsTitle;
    this.fragmentAnonMeterManualEnteringMeterConfirm = fragmentAnonMeterManualEnteringMeterConfirm;
    this.fragmentAnonMeterManualEnteringMeterDescription = fragmentAnonMeterManualEnteringMeterDescription;
    this.fragmentAnonMeterManualEnteringMeterNumber = fragmentAnonMeterManualEnteringMeterNumber;
    this.fragmentAnonMeterManualEnteringRecyclerView = fragmentAnonMeterManualEnteringRecyclerView;
    this.fragmentAnonMeterManualEnteringTitle = fragmentAnonMeterManualEnteringTitle;
    this.fragmentAnonMeterReasonPicker = fragmentAnonMeterReasonPicker;
    this.fragmentAnonMeterSendProgressBar = fragmentAnonMeterSendProgressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnonMeterManualEnteringBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays unattached
    // until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnonMeterManualEnteringBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches (third argument false); parent serves only to create layout
    // params, and the explicit addView below attaches when asked. Passing attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_anon_meter_manual_entering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnonMeterManualEnteringBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's id for the error message.
    int id;
    // Labeled block: every failed lookup breaks out with id still set to the view it sought. The
    // order of the eleven checks decides which id is reported. For example, if both the reason
    // picker and the progress bar are missing, the message names the reason picker, because it is
    // checked first.
    missingId: {
      id = R.id.fragment_anon_meter_date_picker;
      // The lookup searches below rootView and returns null when no view with this id exists
      // there.
      ComposeView fragmentAnonMeterDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterDatePicker == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_info_layout;
      LinearLayout fragmentAnonMeterInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterInfoLayout == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_info_recycler_view;
      RecyclerView fragmentAnonMeterInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_latest_readings_title;
      OneTextView fragmentAnonMeterLatestReadingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterLatestReadingsTitle == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_manual_entering_meter_confirm;
      OneButton fragmentAnonMeterManualEnteringMeterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterManualEnteringMeterConfirm == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_manual_entering_meter_description;
      OneTextView fragmentAnonMeterManualEnteringMeterDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterManualEnteringMeterDescription == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_manual_entering_meter_number;
      OneTextView fragmentAnonMeterManualEnteringMeterNumber = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterManualEnteringMeterNumber == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_manual_entering_recycler_view;
      RecyclerView fragmentAnonMeterManualEnteringRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterManualEnteringRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_manual_entering_title;
      OneTextView fragmentAnonMeterManualEnteringTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterManualEnteringTitle == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_reason_picker;
      ComposeView fragmentAnonMeterReasonPicker = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterReasonPicker == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_send_progress_bar;
      ProgressBar fragmentAnonMeterSendProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterSendProgressBar == null) {
        break missingId;
      }

      // Casting here means a root that is not a NestedScrollView throws ClassCastException, but
      // only after all eleven children were found.
      return new FragmentAnonMeterManualEnteringBinding((NestedScrollView) rootView,
          fragmentAnonMeterDatePicker, fragmentAnonMeterInfoLayout, fragmentAnonMeterInfoRecyclerView,
          fragmentAnonMeterLatestReadingsTitle, fragmentAnonMeterManualEnteringMeterConfirm,
          fragmentAnonMeterManualEnteringMeterDescription, fragmentAnonMeterManualEnteringMeterNumber,
          fragmentAnonMeterManualEnteringRecyclerView, fragmentAnonMeterManualEnteringTitle,
          fragmentAnonMeterReasonPicker, fragmentAnonMeterSendProgressBar);
    }
    // Only a break reaches this point; getResourceName turns the numeric id into package:id/name
    // so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the view's name, at bind time,
    // rather than surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
