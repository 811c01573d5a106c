/*
 * Binds the fragment_anon_meter_number layout, rooted in a NestedScrollView, to seven typed
 * children. These are a ComposeView, a RecyclerView, two OneButtons and three OneTextViews. Both
 * inflate overloads end in bind. bind checks the children in a fixed order and throws on the first
 * one absent, so the private constructor only ever receives views that exist. Callers then read
 * the public fields and use getRoot as the fragment's content view.
 */
package de.galsator.oneWidgetAnonMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class FragmentAnonMeterNumberBinding implements ViewBinding {
  /**
   * Scrolling root, exposed only via getRoot with its NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Hosts Compose content inside the classic view tree; this binding only finds it and sets
   * nothing on it.
   */
  @NonNull
  public final ComposeView fragmentAnonMeterNumberContextSwitch;

  @NonNull
  public final OneTextView fragmentAnonMeterNumberDescription;

  /**
   * One of two OneButtons; this one and fragmentAnonMeterNumberScan have different ids, and each
   * is looked up on its own.
   */
  @NonNull
  public final OneButton fragmentAnonMeterNumberManual;

  @NonNull
  public final RecyclerView fragmentAnonMeterNumberRecyclerView;

  @NonNull
  public final OneButton fragmentAnonMeterNumberScan;

  @NonNull
  public final OneTextView fragmentAnonMeterNumberText;

  @NonNull
  public final OneTextView fragmentAnonMeterNumberTitle;

  /**
   * Three OneTextView parameters sit next to each other, so the order of arguments in bind must
   * follow this signature exactly or text views would land in the wrong fields.
   */
  private FragmentAnonMeterNumberBinding(@NonNull NestedScrollView rootView,
      @NonNull ComposeView fragmentAnonMeterNumberContextSwitch,
      @NonNull OneTextView fragmentAnonMeterNumberDescription,
      @NonNull OneButton fragmentAnonMeterNumberManual,
      @NonNull RecyclerView fragmentAnonMeterNumberRecyclerView,
      @NonNull OneButton fragmentAnonMeterNumberScan,
      @NonNull OneTextView fragmentAnonMeterNumberText,
      @NonNull OneTextView fragmentAnonMeterNumberTitle) {
    this.rootView = rootView;
    this.fragmentAnonMeterNumberContextSwitch = fragmentAnonMeterNumberContextSwitch;
    this.fragmentAnonMeterNumberDescription = fragmentAnonMeterNumberDescription;
    this.fragmentAnonMeterNumberManual = fragmentAnonMeterNumberManual;
    this.fragmentAnonMeterNumberRecyclerView = fragmentAnonMeterNumberRecyclerView;
    this.fragmentAnonMeterNumberScan = fragmentAnonMeterNumberScan;
    this.fragmentAnonMeterNumberText = fragmentAnonMeterNumberText;
    this.fragmentAnonMeterNumberTitle = fragmentAnonMeterNumberTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnonMeterNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the tree gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnonMeterNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false; parent supplies only layout params and the following
    // addView attaches on request. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_anon_meter_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnonMeterNumberBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's id for the error message.
    int id;
    // id is updated before every lookup so that a break leaves it pointing at the missing view.
    // With the context switch and the title both absent, the error reports
    // fragment_anon_meter_number_context_switch, the first one checked.
    missingId: {
      id = R.id.fragment_anon_meter_number_context_switch;
      // Returns null when nothing below rootView has this id, which triggers the break.
      ComposeView fragmentAnonMeterNumberContextSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterNumberContextSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_number_description;
      OneTextView fragmentAnonMeterNumberDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterNumberDescription == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_number_manual;
      OneButton fragmentAnonMeterNumberManual = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterNumberManual == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_number_recycler_view;
      RecyclerView fragmentAnonMeterNumberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterNumberRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_number_scan;
      OneButton fragmentAnonMeterNumberScan = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterNumberScan == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_number_text;
      OneTextView fragmentAnonMeterNumberText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterNumberText == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_number_title;
      OneTextView fragmentAnonMeterNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterNumberTitle == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other type throws ClassCastException here after
      // all seven lookups succeeded.
      return new FragmentAnonMeterNumberBinding((NestedScrollView) rootView,
          fragmentAnonMeterNumberContextSwitch, fragmentAnonMeterNumberDescription,
          fragmentAnonMeterNumberManual, fragmentAnonMeterNumberRecyclerView, fragmentAnonMeterNumberScan,
          fragmentAnonMeterNumberText, fragmentAnonMeterNumberTitle);
    }
    // Only a break leads here; the resource name in package:id/name form goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
