/*
 * Binds the text input row, whose root OneTextInputLayout holds a single OneTextInputEditText, so
 * callers get both as typed, non-null fields. The inflate methods load the row layout and hand its
 * root to bind, which also works on an existing view; a missing edit text makes bind throw a
 * NullPointerException naming form_edit_text.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.oneWidgetIncidentReporting.R;

/** A view binding specification for incident_reporting_form_text_input_item.xml. */
public final class IncidentReportingFormTextInputItemBinding implements ViewBinding {
  /**
   * Same instance as formTextInputLayout, because the layout root is the input layout itself.
   */
  @NonNull private final OneTextInputLayout rootView;

  @NonNull public final OneTextInputEditText formEditText;

  @NonNull public final OneTextInputLayout formTextInputLayout;

  private IncidentReportingFormTextInputItemBinding(@NonNull OneTextInputLayout rootView,
      @NonNull OneTextInputEditText formEditText,
      @NonNull OneTextInputLayout formTextInputLayout) {
    this.rootView = rootView;
    this.formEditText = formEditText;
    this.formTextInputLayout = formTextInputLayout;
  }

  @Override
  @NonNull
  public OneTextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidentReportingFormTextInputItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidentReportingFormTextInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies LayoutParams; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.incident_reporting_form_text_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncidentReportingFormTextInputItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the exception, with id
    // naming the lookup that failed.
    missingId: {
      id = R.id.form_edit_text;
      OneTextInputEditText formEditText = ViewBindings.findChildViewById(rootView, id);
      if (formEditText == null) {
        break missingId;
      }

      // No lookup is made here: the root is the layout, and the cast fails with ClassCastException
      // for any other root type.
      OneTextInputLayout formTextInputLayout = (OneTextInputLayout) rootView;

      return new IncidentReportingFormTextInputItemBinding((OneTextInputLayout) rootView,
          formEditText, formTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
