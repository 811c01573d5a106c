/*
 * Binds the fragment_anon_meter_confirm layout, whose ConstraintLayout root holds a progress bar,
 * a recycler view, a send button and two text views, and hands those views out as final fields.
 * Both inflate overloads inflate the layout and delegate to bind, which also serves callers that
 * already own a root view. bind looks up the five children in a fixed order and builds the binding
 * only after all of them are found, so every field of a returned instance is non-null.
 */
package de.galsator.oneWidgetAnonMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetAnonMeter.R;

/**
 * Inflated view for {@link de.galsator.oneWidgetAnonMeter.R.layout#fragment_anon_meter_confirm}
 */
public final class FragmentAnonMeterConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar fragmentAnonMeterConfirmProgressBar;

  @NonNull
  public final RecyclerView fragmentAnonMeterConfirmRecyclerView;

  /**
   * Send button.
   */
  @NonNull
  public final OneButton fragmentAnonMeterConfirmSendButton;

  @NonNull
  public final OneTextView fragmentAnonMeterConfirmText;

  /**
   * Title / Heading of the View.
   */
  @NonNull
  public final OneTextView fragmentAnonMeterConfirmTitle;

  /**
   * Only reached from bind after all five lookups have succeeded; it stores the references and
   * does no checks of its own.
   */
  private FragmentAnonMeterConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar fragmentAnonMeterConfirmProgressBar,
      @NonNull RecyclerView fragmentAnonMeterConfirmRecyclerView,
      @NonNull OneButton fragmentAnonMeterConfirmSendButton,
      @NonNull OneTextView fragmentAnonMeterConfirmText,
      @NonNull OneTextView fragmentAnonMeterConfirmTitle) {
    this.rootView = rootView;
    this.fragmentAnonMeterConfirmProgressBar = fragmentAnonMeterConfirmProgressBar;
    this.fragmentAnonMeterConfirmRecyclerView = fragmentAnonMeterConfirmRecyclerView;
    this.fragmentAnonMeterConfirmSendButton = fragmentAnonMeterConfirmSendButton;
    this.fragmentAnonMeterConfirmText = fragmentAnonMeterConfirmText;
    this.fragmentAnonMeterConfirmTitle = fragmentAnonMeterConfirmTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnonMeterConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnonMeterConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching. The root is added by hand below, so a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_anon_meter_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnonMeterConfirmBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each failed lookup leaves id on the missing view and jumps past the return to the error
    // path. Example: if the progress bar exists but the recycler view does not, id stays at
    // fragment_anon_meter_confirm_recycler_view and the last three lookups never run.
    missingId: {
      id = R.id.fragment_anon_meter_confirm_progress_bar;
      ProgressBar fragmentAnonMeterConfirmProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterConfirmProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_confirm_recycler_view;
      RecyclerView fragmentAnonMeterConfirmRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterConfirmRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_confirm_send_button;
      OneButton fragmentAnonMeterConfirmSendButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterConfirmSendButton == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_confirm_text;
      OneTextView fragmentAnonMeterConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterConfirmText == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_confirm_title;
      OneTextView fragmentAnonMeterConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterConfirmTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. It runs only after all lookups
      // have passed.
      return new FragmentAnonMeterConfirmBinding((ConstraintLayout) rootView,
          fragmentAnonMeterConfirmProgressBar, fragmentAnonMeterConfirmRecyclerView,
          fragmentAnonMeterConfirmSendButton, fragmentAnonMeterConfirmText,
          fragmentAnonMeterConfirmTitle);
    }
    // getResourceName gives the full package:type/entry name, so the exception message names the
    // missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
