/*
 * Gives typed references to the views of the meter scan layout, whose root is a ConstraintLayout
 * holding three text views, a button and a FrameLayout. inflate turns fragment_css_meter_scan into
 * a view tree and passes it to bind. bind checks the five children in a fixed order and builds the
 * binding, or throws for the first one absent.
 */
package de.galsator.oneWidgetCssMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetCssMeter.R;

public final class FragmentCssMeterScanBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings, the root here is a ConstraintLayout, and getRoot
   * returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView fragmentCssMeterScanDescription;

  @NonNull
  public final OneButton fragmentCssMeterScanManualButton;

  @NonNull
  public final OneTextView fragmentCssMeterScanMeterNumber;

  /**
   * A FrameLayout found by id; the binding checks only that it exists and adds nothing to it.
   */
  @NonNull
  public final FrameLayout fragmentCssMeterScanScanViewLayout;

  @NonNull
  public final OneTextView fragmentCssMeterScanTitle;

  private FragmentCssMeterScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView fragmentCssMeterScanDescription,
      @NonNull OneButton fragmentCssMeterScanManualButton,
      @NonNull OneTextView fragmentCssMeterScanMeterNumber,
      @NonNull FrameLayout fragmentCssMeterScanScanViewLayout,
      @NonNull OneTextView fragmentCssMeterScanTitle) {
    this.rootView = rootView;
    this.fragmentCssMeterScanDescription = fragmentCssMeterScanDescription;
    this.fragmentCssMeterScanManualButton = fragmentCssMeterScanManualButton;
    this.fragmentCssMeterScanMeterNumber = fragmentCssMeterScanMeterNumber;
    this.fragmentCssMeterScanScanViewLayout = fragmentCssMeterScanScanViewLayout;
    this.fragmentCssMeterScanTitle = fragmentCssMeterScanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCssMeterScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView; with a parent, the root receives
   * layout params from it whether or not it is attached.
   */
  @NonNull
  public static FragmentCssMeterScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_css_meter_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, else the cast in the return throws ClassCastException.
   * That cast happens only after all five children are found, so a missing child is reported
   * first.
   */
  @NonNull
  public static FragmentCssMeterScanBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run description, manual button, meter number, scan view layout, title; the first
    // absent one ends the block and decides which id the error names.
    missingId: {
      id = R.id.fragment_css_meter_scan_description;
      OneTextView fragmentCssMeterScanDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterScanDescription == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_scan_manual_button;
      OneButton fragmentCssMeterScanManualButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterScanManualButton == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_scan_meter_number;
      OneTextView fragmentCssMeterScanMeterNumber = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterScanMeterNumber == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_scan_scan_view_layout;
      FrameLayout fragmentCssMeterScanScanViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterScanScanViewLayout == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_scan_title;
      OneTextView fragmentCssMeterScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterScanTitle == null) {
        break missingId;
      }

      return new FragmentCssMeterScanBinding((ConstraintLayout) rootView,
          fragmentCssMeterScanDescription, fragmentCssMeterScanManualButton,
          fragmentCssMeterScanMeterNumber, fragmentCssMeterScanScanViewLayout,
          fragmentCssMeterScanTitle);
    }
    // For example, if the description is found but the manual button is not, id equals
    // fragment_css_meter_scan_manual_button and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
