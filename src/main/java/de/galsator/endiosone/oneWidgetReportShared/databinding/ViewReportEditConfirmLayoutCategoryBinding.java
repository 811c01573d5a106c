/*
 * Binds a category confirmation row, a ConstraintLayout holding an image, a label text, a value
 * text and a child view with the id view, to typed fields. bind finds the three children in order,
 * reuses the root itself as one more field, then finds the view child. A missing child stops the
 * build and is reported by resource name.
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

public final class ViewReportEditConfirmLayoutCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemReportEditConfirmCategoryImage;

  @NonNull
  public final OneTextView itemReportEditConfirmCategoryText;

  @NonNull
  public final OneTextView itemReportEditConfirmCategoryValue;

  /**
   * This field and the private rootView are the same object, so changing one changes what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout itemReportEditConfirmLayoutCategory;

  /**
   * A required child found under the id view; bind fails if it is absent, like the other children.
   */
  @NonNull
  public final View view;

  private ViewReportEditConfirmLayoutCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemReportEditConfirmCategoryImage,
      @NonNull OneTextView itemReportEditConfirmCategoryText,
      @NonNull OneTextView itemReportEditConfirmCategoryValue,
      @NonNull ConstraintLayout itemReportEditConfirmLayoutCategory, @NonNull View view) {
    this.rootView = rootView;
    this.itemReportEditConfirmCategoryImage = itemReportEditConfirmCategoryImage;
    this.itemReportEditConfirmCategoryText = itemReportEditConfirmCategoryText;
    this.itemReportEditConfirmCategoryValue = itemReportEditConfirmCategoryValue;
    this.itemReportEditConfirmLayoutCategory = itemReportEditConfirmLayoutCategory;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportEditConfirmLayoutCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportEditConfirmLayoutCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; when attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_report_edit_confirm_layout_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportEditConfirmLayoutCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the first child not found,
    // checked in the order image, text, value, view.
    missingId: {
      id = R.id.item_report_edit_confirm_category_image;
      AppCompatImageView itemReportEditConfirmCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditConfirmCategoryImage == null) {
        break missingId;
      }

      id = R.id.item_report_edit_confirm_category_text;
      OneTextView itemReportEditConfirmCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditConfirmCategoryText == null) {
        break missingId;
      }

      id = R.id.item_report_edit_confirm_category_value;
      OneTextView itemReportEditConfirmCategoryValue = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditConfirmCategoryValue == null) {
        break missingId;
      }

      // No lookup is needed, because the child search covers only descendants, not the root; the
      // root is simply cast and reused. If it is not a ConstraintLayout, this throws
      // ClassCastException before the view child is checked.
      ConstraintLayout itemReportEditConfirmLayoutCategory = (ConstraintLayout) rootView;

      // Checked after the cast above, so a root of the wrong type fails with a cast error even
      // when this child is missing.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ViewReportEditConfirmLayoutCategoryBinding((ConstraintLayout) rootView,
          itemReportEditConfirmCategoryImage, itemReportEditConfirmCategoryText,
          itemReportEditConfirmCategoryValue, itemReportEditConfirmLayoutCategory, view);
    }
    // Maps the failing id to its resource name and reports it in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
