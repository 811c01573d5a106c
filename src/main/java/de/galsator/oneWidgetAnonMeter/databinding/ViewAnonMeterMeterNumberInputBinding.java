/*
 * Holds typed references to the manual meter-number entry form inside a ConstraintLayout root: a
 * caption, a main value field with its layout, a comma label, a decimal field with its layout, and
 * a unit label. Callers either inflate the layout, which then calls bind, or call bind on a view
 * they already hold. bind looks up every child once and the instance keeps them in final fields,
 * so later access never searches the tree again. A missing child, or a root that is not a
 * ConstraintLayout, makes construction fail, so a binding that exists always has every field set.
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

import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetAnonMeter.R;

public final class ViewAnonMeterMeterNumberInputBinding implements ViewBinding {
  /**
   * Root of the layout returned by getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView viewAnonMeterManualEnteringCaption;

  @NonNull
  public final OneTextView viewAnonMeterManualEnteringValueComma;

  @NonNull
  public final OneTextInputEditText viewAnonMeterManualEnteringValueInputDecimalEditText;

  @NonNull
  public final OneTextInputLayout viewAnonMeterManualEnteringValueInputDecimalLayout;

  /**
   * The edit text and its surrounding layout are looked up separately by their own ids, so each
   * must carry an id in the layout or bind fails.
   */
  @NonNull
  public final OneTextInputEditText viewAnonMeterManualEnteringValueInputEditText;

  @NonNull
  public final OneTextInputLayout viewAnonMeterManualEnteringValueInputLayout;

  @NonNull
  public final OneTextView viewAnonMeterManualEnteringValueUnit;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument was
   * found.
   */
  private ViewAnonMeterMeterNumberInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView viewAnonMeterManualEnteringCaption,
      @NonNull OneTextView viewAnonMeterManualEnteringValueComma,
      @NonNull OneTextInputEditText viewAnonMeterManualEnteringValueInputDecimalEditText,
      @NonNull OneTextInputLayout viewAnonMeterManualEnteringValueInputDecimalLayout,
      @NonNull OneTextInputEditText viewAnonMeterManualEnteringValueInputEditText,
      @NonNull OneTextInputLayout viewAnonMeterManualEnteringValueInputLayout,
      @NonNull OneTextView viewAnonMeterManualEnteringValueUnit) {
    this.rootView = rootView;
    this.viewAnonMeterManualEnteringCaption = viewAnonMeterManualEnteringCaption;
    this.viewAnonMeterManualEnteringValueComma = viewAnonMeterManualEnteringValueComma;
    this.viewAnonMeterManualEnteringValueInputDecimalEditText = viewAnonMeterManualEnteringValueInputDecimalEditText;
    this.viewAnonMeterManualEnteringValueInputDecimalLayout = viewAnonMeterManualEnteringValueInputDecimalLayout;
    this.viewAnonMeterManualEnteringValueInputEditText = viewAnonMeterManualEnteringValueInputEditText;
    this.viewAnonMeterManualEnteringValueInputLayout = viewAnonMeterManualEnteringValueInputLayout;
    this.viewAnonMeterManualEnteringValueUnit = viewAnonMeterManualEnteringValueUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnonMeterMeterNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and the result is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnonMeterMeterNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view itself below, so the root of the layout is what
    // gets bound rather than the parent; parent still supplies layout params. If attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.view_anon_meter_meter_number_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnonMeterMeterNumberInputBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still holding the id
    // that failed, and later children are not looked up. For example, if the caption and comma are
    // found but the decimal edit text is missing, the block exits with id set to the decimal edit
    // text's id.
    missingId: {
      id = R.id.view_anon_meter_manual_entering_caption;
      OneTextView viewAnonMeterManualEnteringCaption = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterManualEnteringCaption == null) {
        break missingId;
      }

      id = R.id.view_anon_meter_manual_entering_value_comma;
      OneTextView viewAnonMeterManualEnteringValueComma = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterManualEnteringValueComma == null) {
        break missingId;
      }

      id = R.id.view_anon_meter_manual_entering_value_input_decimal_edit_text;
      OneTextInputEditText viewAnonMeterManualEnteringValueInputDecimalEditText = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterManualEnteringValueInputDecimalEditText == null) {
        break missingId;
      }

      id = R.id.view_anon_meter_manual_entering_value_input_decimal_layout;
      OneTextInputLayout viewAnonMeterManualEnteringValueInputDecimalLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterManualEnteringValueInputDecimalLayout == null) {
        break missingId;
      }

      id = R.id.view_anon_meter_manual_entering_value_input_edit_text;
      OneTextInputEditText viewAnonMeterManualEnteringValueInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterManualEnteringValueInputEditText == null) {
        break missingId;
      }

      id = R.id.view_anon_meter_manual_entering_value_input_layout;
      OneTextInputLayout viewAnonMeterManualEnteringValueInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterManualEnteringValueInputLayout == null) {
        break missingId;
      }

      id = R.id.view_anon_meter_manual_entering_value_unit;
      OneTextView viewAnonMeterManualEnteringValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterManualEnteringValueUnit == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewAnonMeterMeterNumberInputBinding((ConstraintLayout) rootView,
          viewAnonMeterManualEnteringCaption, viewAnonMeterManualEnteringValueComma,
          viewAnonMeterManualEnteringValueInputDecimalEditText,
          viewAnonMeterManualEnteringValueInputDecimalLayout,
          viewAnonMeterManualEnteringValueInputEditText, viewAnonMeterManualEnteringValueInputLayout,
          viewAnonMeterManualEnteringValueUnit);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in id/
    // followed by the missing child's entry name; the failure is thrown as a NullPointerException
    // rather than returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
