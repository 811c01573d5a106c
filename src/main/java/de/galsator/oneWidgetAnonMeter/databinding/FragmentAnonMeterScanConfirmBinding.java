/*
 * Gives typed access to the scan-confirm layout. inflate builds the tree from
 * R.layout.fragment_anon_meter_scan_confirm and passes the root to bind. bind finds four
 * descendants by id, including a MeterNumberInputView, and passes them with the ConstraintLayout
 * root to the private constructor. An instance is created only when all four are present; the
 * first missing id produces a NullPointerException that names it.
 */
package de.galsator.oneWidgetAnonMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetAnonMeter.R;
import de.galsator.oneWidgetAnonMeter.ui.views.MeterNumberInputView;

public final class FragmentAnonMeterScanConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneButton fragmentAnonMeterScanConfirmButton;

  @NonNull
  public final OneTextView fragmentAnonMeterScanConfirmDescription;

  @NonNull
  public final MeterNumberInputView fragmentAnonMeterScanConfirmMeterNumberInput;

  @NonNull
  public final OneTextView fragmentAnonMeterScanConfirmTitle;

  /**
   * Reachable only through bind, which calls it after every lookup succeeds, so each final field
   * holds a non-null view.
   */
  private FragmentAnonMeterScanConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneButton fragmentAnonMeterScanConfirmButton,
      @NonNull OneTextView fragmentAnonMeterScanConfirmDescription,
      @NonNull MeterNumberInputView fragmentAnonMeterScanConfirmMeterNumberInput,
      @NonNull OneTextView fragmentAnonMeterScanConfirmTitle) {
    this.rootView = rootView;
    this.fragmentAnonMeterScanConfirmButton = fragmentAnonMeterScanConfirmButton;
    this.fragmentAnonMeterScanConfirmDescription = fragmentAnonMeterScanConfirmDescription;
    this.fragmentAnonMeterScanConfirmMeterNumberInput = fragmentAnonMeterScanConfirmMeterNumberInput;
    this.fragmentAnonMeterScanConfirmTitle = fragmentAnonMeterScanConfirmTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnonMeterScanConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching is a separate addView call,
   * which requires a non-null parent when attachToParent is true. bind runs afterwards, so a
   * missing view throws after the root was already attached.
   */
  @NonNull
  public static FragmentAnonMeterScanConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_anon_meter_scan_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnonMeterScanConfirmBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The first null result breaks out and skips the rest. For example, if both the description
    // and the title are missing, the exception names only the description id.
    missingId: {
      id = R.id.fragment_anon_meter_scan_confirm_button;
      OneButton fragmentAnonMeterScanConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterScanConfirmButton == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_scan_confirm_description;
      OneTextView fragmentAnonMeterScanConfirmDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterScanConfirmDescription == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_scan_confirm_meter_number_input;
      // The result is cast to MeterNumberInputView at this assignment, so a view under this id of
      // any other class throws ClassCastException rather than the missing-view error.
      MeterNumberInputView fragmentAnonMeterScanConfirmMeterNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterScanConfirmMeterNumberInput == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_scan_confirm_title;
      OneTextView fragmentAnonMeterScanConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterScanConfirmTitle == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException only when every child was found.
      return new FragmentAnonMeterScanConfirmBinding((ConstraintLayout) rootView,
          fragmentAnonMeterScanConfirmButton, fragmentAnonMeterScanConfirmDescription,
          fragmentAnonMeterScanConfirmMeterNumberInput, fragmentAnonMeterScanConfirmTitle);
    }
    // id still holds the id of the lookup that broke out, and getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
