/*
 * Gives typed references to the views of the scan confirmation layout under a ConstraintLayout
 * root: a button, a description and a title text, and a MeterNumberInputView from this module's
 * ui.views package. inflate creates the tree from fragment_css_meter_scan_confirm and hands it to
 * bind. bind resolves the four children in order and returns a binding only when all are present.
 */
package de.galsator.oneWidgetCssMeter.databinding;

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
import de.galsator.oneWidgetCssMeter.R;
import de.galsator.oneWidgetCssMeter.ui.views.MeterNumberInputView;

public final class FragmentCssMeterScanConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneButton fragmentCssMeterScanConfirmButton;

  @NonNull
  public final OneTextView fragmentCssMeterScanConfirmDescription;

  /**
   * Typed as the module's own MeterNumberInputView, so the layout must declare that class or a
   * subclass at this id, or bind fails with ClassCastException.
   */
  @NonNull
  public final MeterNumberInputView fragmentCssMeterScanConfirmMeterNumberInput;

  @NonNull
  public final OneTextView fragmentCssMeterScanConfirmTitle;

  private FragmentCssMeterScanConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneButton fragmentCssMeterScanConfirmButton,
      @NonNull OneTextView fragmentCssMeterScanConfirmDescription,
      @NonNull MeterNumberInputView fragmentCssMeterScanConfirmMeterNumberInput,
      @NonNull OneTextView fragmentCssMeterScanConfirmTitle) {
    this.rootView = rootView;
    this.fragmentCssMeterScanConfirmButton = fragmentCssMeterScanConfirmButton;
    this.fragmentCssMeterScanConfirmDescription = fragmentCssMeterScanConfirmDescription;
    this.fragmentCssMeterScanConfirmMeterNumberInput = fragmentCssMeterScanConfirmMeterNumberInput;
    this.fragmentCssMeterScanConfirmTitle = fragmentCssMeterScanConfirmTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, leaving the caller to place getRoot() in a
   * hierarchy.
   */
  @NonNull
  public static FragmentCssMeterScanConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCssMeterScanConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the new root, which bind needs; the
    // conditional addView then attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_css_meter_scan_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, which the cast checks only once all four children have
   * been found.
   */
  @NonNull
  public static FragmentCssMeterScanConfirmBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Order: button, description, meter number input, title; a null at any step breaks out before
    // the constructor runs.
    missingId: {
      id = R.id.fragment_css_meter_scan_confirm_button;
      OneButton fragmentCssMeterScanConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterScanConfirmButton == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_scan_confirm_description;
      OneTextView fragmentCssMeterScanConfirmDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterScanConfirmDescription == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_scan_confirm_meter_number_input;
      MeterNumberInputView fragmentCssMeterScanConfirmMeterNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterScanConfirmMeterNumberInput == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_scan_confirm_title;
      OneTextView fragmentCssMeterScanConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterScanConfirmTitle == null) {
        break missingId;
      }

      return new FragmentCssMeterScanConfirmBinding((ConstraintLayout) rootView,
          fragmentCssMeterScanConfirmButton, fragmentCssMeterScanConfirmDescription,
          fragmentCssMeterScanConfirmMeterNumberInput, fragmentCssMeterScanConfirmTitle);
    }
    // If the button and description exist but the input view does not, id holds
    // fragment_css_meter_scan_confirm_meter_number_input, and its full resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
