/*
 * Gives typed access to the scan layout. inflate builds the tree from
 * R.layout.fragment_anon_meter_scan and passes the root to bind. bind finds five descendants by id
 * and passes them, with the ConstraintLayout root, to the private constructor. Fields are set only
 * once every lookup succeeds; otherwise the first missing view ends in a NullPointerException that
 * names its id.
 */
package de.galsator.oneWidgetAnonMeter.databinding;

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
import de.galsator.oneWidgetAnonMeter.R;

public final class FragmentAnonMeterScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView fragmentAnonMeterScanDescription;

  @NonNull
  public final OneButton fragmentAnonMeterScanManualButton;

  @NonNull
  public final OneTextView fragmentAnonMeterScanMeterNumber;

  @NonNull
  public final FrameLayout fragmentAnonMeterScanScanViewLayout;

  @NonNull
  public final OneTextView fragmentAnonMeterScanTitle;

  /**
   * Only bind calls this, and only after every view was found, so no field is ever null.
   */
  private FragmentAnonMeterScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView fragmentAnonMeterScanDescription,
      @NonNull OneButton fragmentAnonMeterScanManualButton,
      @NonNull OneTextView fragmentAnonMeterScanMeterNumber,
      @NonNull FrameLayout fragmentAnonMeterScanScanViewLayout,
      @NonNull OneTextView fragmentAnonMeterScanTitle) {
    this.rootView = rootView;
    this.fragmentAnonMeterScanDescription = fragmentAnonMeterScanDescription;
    this.fragmentAnonMeterScanManualButton = fragmentAnonMeterScanManualButton;
    this.fragmentAnonMeterScanMeterNumber = fragmentAnonMeterScanMeterNumber;
    this.fragmentAnonMeterScanScanViewLayout = fragmentAnonMeterScanScanViewLayout;
    this.fragmentAnonMeterScanTitle = fragmentAnonMeterScanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnonMeterScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so that its layout params still come from parent. When
   * attachToParent is true with a null parent, parent.addView fails. The root is also added before
   * bind can throw.
   */
  @NonNull
  public static FragmentAnonMeterScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_anon_meter_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnonMeterScanBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null. For example, if both the manual button
    // and the title are missing, only the button's id appears in the exception.
    missingId: {
      id = R.id.fragment_anon_meter_scan_description;
      OneTextView fragmentAnonMeterScanDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterScanDescription == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_scan_manual_button;
      OneButton fragmentAnonMeterScanManualButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterScanManualButton == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_scan_meter_number;
      OneTextView fragmentAnonMeterScanMeterNumber = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterScanMeterNumber == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_scan_scan_view_layout;
      FrameLayout fragmentAnonMeterScanScanViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterScanScanViewLayout == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_scan_title;
      OneTextView fragmentAnonMeterScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterScanTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups, so a missing child is reported before
      // a wrong root type. A wrong root type then fails with ClassCastException.
      return new FragmentAnonMeterScanBinding((ConstraintLayout) rootView,
          fragmentAnonMeterScanDescription, fragmentAnonMeterScanManualButton,
          fragmentAnonMeterScanMeterNumber, fragmentAnonMeterScanScanViewLayout,
          fragmentAnonMeterScanTitle);
    }
    // After a break, id holds the id of the failed lookup; converting it to a resource name makes
    // the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
