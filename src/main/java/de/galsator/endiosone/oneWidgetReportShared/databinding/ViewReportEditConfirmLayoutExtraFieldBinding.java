/*
 * Binds a confirmation row for an extra field, a ConstraintLayout holding an image, a label text
 * and a value text, to typed final fields. Callers either inflate the layout or pass an existing
 * view to bind, and both routes reach the private constructor only after all three children are
 * found.
 */
package de.galsator.endiosone.oneWidgetReportShared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetReportShared.R;

public final class ViewReportEditConfirmLayoutExtraFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemReportEditConfirmExtraImage;

  @NonNull
  public final OneTextView itemReportEditConfirmExtraText;

  @NonNull
  public final OneTextView itemReportEditConfirmExtraValue;

  /**
   * Private, so a binding never exists with a field missing; every instance comes through bind.
   */
  private ViewReportEditConfirmLayoutExtraFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemReportEditConfirmExtraImage,
      @NonNull OneTextView itemReportEditConfirmExtraText,
      @NonNull OneTextView itemReportEditConfirmExtraValue) {
    this.rootView = rootView;
    this.itemReportEditConfirmExtraImage = itemReportEditConfirmExtraImage;
    this.itemReportEditConfirmExtraText = itemReportEditConfirmExtraText;
    this.itemReportEditConfirmExtraValue = itemReportEditConfirmExtraValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportEditConfirmLayoutExtraFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportEditConfirmLayoutExtraFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root that parent's layout params. Attachment
    // is done separately so the return value is the row root, which bind expects, rather than the
    // parent.
    View root = inflater.inflate(R.layout.view_report_edit_confirm_layout_extra_field, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportEditConfirmLayoutExtraFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order image, text, value. For example, if the text and value are both
      // absent, the break happens at the text, and only its id is reported.
      id = R.id.item_report_edit_confirm_extra_image;
      AppCompatImageView itemReportEditConfirmExtraImage = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditConfirmExtraImage == null) {
        break missingId;
      }

      id = R.id.item_report_edit_confirm_extra_text;
      OneTextView itemReportEditConfirmExtraText = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditConfirmExtraText == null) {
        break missingId;
      }

      id = R.id.item_report_edit_confirm_extra_value;
      OneTextView itemReportEditConfirmExtraValue = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditConfirmExtraValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all three children were found.
      return new ViewReportEditConfirmLayoutExtraFieldBinding((ConstraintLayout) rootView,
          itemReportEditConfirmExtraImage, itemReportEditConfirmExtraText,
          itemReportEditConfirmExtraValue);
    }
    // id still holds the lookup that failed, and its resource name becomes the tail of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
