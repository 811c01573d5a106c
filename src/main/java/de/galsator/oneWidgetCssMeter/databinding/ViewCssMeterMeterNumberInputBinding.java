/*
 * Wraps an inflated number-entry layout and exposes its seven children as final fields: a caption,
 * a comma text, a unit text, two text input fields and two input layouts, all held by a
 * ConstraintLayout root. Callers either use inflate, which builds the tree from
 * R.layout.view_css_meter_meter_number_input and hands it to bind, or call bind on a tree they
 * inflated themselves. bind looks up every child by id before the constructor runs, so a binding
 * object never exists with a child missing.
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

import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetCssMeter.R;

public final class ViewCssMeterMeterNumberInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public child field is assigned once in the constructor and cannot be null, because bind
   * throws before construction if any lookup fails.
   */
  @NonNull
  public final OneTextView viewCssMeterManualEnteringCaption;

  @NonNull
  public final OneTextView viewCssMeterManualEnteringValueComma;

  @NonNull
  public final OneTextInputEditText viewCssMeterManualEnteringValueInputDecimalEditText;

  @NonNull
  public final OneTextInputLayout viewCssMeterManualEnteringValueInputDecimalLayout;

  @NonNull
  public final OneTextInputEditText viewCssMeterManualEnteringValueInputEditText;

  @NonNull
  public final OneTextInputLayout viewCssMeterManualEnteringValueInputLayout;

  @NonNull
  public final OneTextView viewCssMeterManualEnteringValueUnit;

  /**
   * Private, so instances come only from bind, directly or through inflate, which has already
   * checked every argument.
   */
  private ViewCssMeterMeterNumberInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView viewCssMeterManualEnteringCaption,
      @NonNull OneTextView viewCssMeterManualEnteringValueComma,
      @NonNull OneTextInputEditText viewCssMeterManualEnteringValueInputDecimalEditText,
      @NonNull OneTextInputLayout viewCssMeterManualEnteringValueInputDecimalLayout,
      @NonNull OneTextInputEditText viewCssMeterManualEnteringValueInputEditText,
      @NonNull OneTextInputLayout viewCssMeterManualEnteringValueInputLayout,
      @NonNull OneTextView viewCssMeterManualEnteringValueUnit) {
    this.rootView = rootView;
    this.viewCssMeterManualEnteringCaption = viewCssMeterManualEnteringCaption;
    this.viewCssMeterManualEnteringValueComma = viewCssMeterManualEnteringValueComma;
    this.viewCssMeterManualEnteringValueInputDecimalEditText = viewCssMeterManualEnteringValueInputDecimalEditText;
    this.viewCssMeterManualEnteringValueInputDecimalLayout = viewCssMeterManualEnteringValueInputDecimalLayout;
    this.viewCssMeterManualEnteringValueInputEditText = viewCssMeterManualEnteringValueInputEditText;
    this.viewCssMeterManualEnteringValueInputLayout = viewCssMeterManualEnteringValueInputLayout;
    this.viewCssMeterManualEnteringValueUnit = viewCssMeterManualEnteringValueUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCssMeterMeterNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params for the root and nothing is attached;
    // the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCssMeterMeterNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching. parent is used only to build layout
    // params, and the return value stays the inflated root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.view_css_meter_meter_number_input, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a child is missing, the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ViewCssMeterMeterNumberInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child can be reported by resource name.
    int id;
    // A failed lookup breaks out to the throw below with id still holding that lookup's id; only a
    // full pass reaches the return.
    missingId: {
      // Lookups run in field order and stop at the first miss. If the caption and comma exist but
      // the decimal edit text does not, id stays at
      // view_css_meter_manual_entering_value_input_decimal_edit_text and the four later children
      // are never checked.
      id = R.id.view_css_meter_manual_entering_caption;
      OneTextView viewCssMeterManualEnteringCaption = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterManualEnteringCaption == null) {
        break missingId;
      }

      id = R.id.view_css_meter_manual_entering_value_comma;
      OneTextView viewCssMeterManualEnteringValueComma = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterManualEnteringValueComma == null) {
        break missingId;
      }

      id = R.id.view_css_meter_manual_entering_value_input_decimal_edit_text;
      OneTextInputEditText viewCssMeterManualEnteringValueInputDecimalEditText = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterManualEnteringValueInputDecimalEditText == null) {
        break missingId;
      }

      id = R.id.view_css_meter_manual_entering_value_input_decimal_layout;
      OneTextInputLayout viewCssMeterManualEnteringValueInputDecimalLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterManualEnteringValueInputDecimalLayout == null) {
        break missingId;
      }

      id = R.id.view_css_meter_manual_entering_value_input_edit_text;
      OneTextInputEditText viewCssMeterManualEnteringValueInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterManualEnteringValueInputEditText == null) {
        break missingId;
      }

      id = R.id.view_css_meter_manual_entering_value_input_layout;
      OneTextInputLayout viewCssMeterManualEnteringValueInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterManualEnteringValueInputLayout == null) {
        break missingId;
      }

      id = R.id.view_css_meter_manual_entering_value_unit;
      OneTextView viewCssMeterManualEnteringValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterManualEnteringValueUnit == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so a root that is not a ConstraintLayout
      // fails here with ClassCastException, not with the missing-view message.
      return new ViewCssMeterMeterNumberInputBinding((ConstraintLayout) rootView,
          viewCssMeterManualEnteringCaption, viewCssMeterManualEnteringValueComma,
          viewCssMeterManualEnteringValueInputDecimalEditText,
          viewCssMeterManualEnteringValueInputDecimalLayout,
          viewCssMeterManualEnteringValueInputEditText, viewCssMeterManualEnteringValueInputLayout,
          viewCssMeterManualEnteringValueUnit);
    }
    // getResourceName gives the package:type/entry form, so a missing caption yields a message
    // ending in ":id/view_css_meter_manual_entering_caption".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
