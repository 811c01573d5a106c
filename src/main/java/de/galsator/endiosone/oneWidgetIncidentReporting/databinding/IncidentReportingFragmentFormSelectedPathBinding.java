/*
 * Binds the selected-path row, a LinearLayout holding category and subcategory texts and an
 * ImageView, to typed, non-null fields. The row is bound on its own through inflate or bind, and
 * it is also nested: IncidentReportingFragmentFormBinding calls bind on the row it finds, so
 * failures here surface while that form is being bound.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetIncidentReporting.R;

/** A view binding specification for incident_reporting_fragment_form_selected_path.xml. */
public final class IncidentReportingFragmentFormSelectedPathBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so the row root must be one.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final OneTextView formSelectedCategory;

  @NonNull public final OneTextView formSelectedSubcategory;

  @NonNull public final ImageView imageView;

  private IncidentReportingFragmentFormSelectedPathBinding(@NonNull LinearLayout rootView,
      @NonNull OneTextView formSelectedCategory,
      @NonNull OneTextView formSelectedSubcategory, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.formSelectedCategory = formSelectedCategory;
    this.formSelectedSubcategory = formSelectedSubcategory;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidentReportingFragmentFormSelectedPathBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidentReportingFragmentFormSelectedPathBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies LayoutParams; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.incident_reporting_fragment_form_selected_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncidentReportingFragmentFormSelectedPathBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw, with id set to that lookup; the
    // order is category, subcategory, then imageView.
    missingId: {
      id = R.id.form_selected_category;
      OneTextView formSelectedCategory = ViewBindings.findChildViewById(rootView, id);
      if (formSelectedCategory == null) {
        break missingId;
      }

      id = R.id.form_selected_subcategory;
      OneTextView formSelectedSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (formSelectedSubcategory == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new IncidentReportingFragmentFormSelectedPathBinding((LinearLayout) rootView,
          formSelectedCategory, formSelectedSubcategory, imageView);
    }
    // When called from the form binding, this message names the row's child rather than the row
    // itself: for example, form_selected_subcategory if only that text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
