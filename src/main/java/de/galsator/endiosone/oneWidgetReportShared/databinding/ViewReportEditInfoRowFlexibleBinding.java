/*
 * Binds the view_report_edit_info_row_flexible layout, a ConstraintLayout root with an image and
 * two text views. inflate produces the root and calls bind. bind looks up the three children,
 * casts the root last and builds the holder. No field aliases the root, so getRoot is the only way
 * to reach it.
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

public final class ViewReportEditInfoRowFlexibleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemReportEditInfoFlexibleImage;

  @NonNull
  public final OneTextView itemReportEditInfoFlexibleText;

  @NonNull
  public final OneTextView itemReportEditInfoFlexibleValue;

  /**
   * The constructor is private, so a holder is built only by bind, once every child reference is
   * non-null.
   */
  private ViewReportEditInfoRowFlexibleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemReportEditInfoFlexibleImage,
      @NonNull OneTextView itemReportEditInfoFlexibleText,
      @NonNull OneTextView itemReportEditInfoFlexibleValue) {
    this.rootView = rootView;
    this.itemReportEditInfoFlexibleImage = itemReportEditInfoFlexibleImage;
    this.itemReportEditInfoFlexibleText = itemReportEditInfoFlexibleText;
    this.itemReportEditInfoFlexibleValue = itemReportEditInfoFlexibleValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportEditInfoRowFlexibleBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportEditInfoRowFlexibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the explicit addView below. Calling with attachToParent true and a
    // null parent fails there.
    View root = inflater.inflate(R.layout.view_report_edit_info_row_flexible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run as image, text, value. If a row has its image but lacks both text views, the
   * message names item_report_edit_info_flexible_text.
   */
  @NonNull
  public static ViewReportEditInfoRowFlexibleBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_report_edit_info_flexible_image;
      // Searches beneath the root only, and casts the result to AppCompatImageView at assignment,
      // so a view of the wrong class under this id throws instead of returning null.
      AppCompatImageView itemReportEditInfoFlexibleImage = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditInfoFlexibleImage == null) {
        break missingId;
      }

      id = R.id.item_report_edit_info_flexible_text;
      OneTextView itemReportEditInfoFlexibleText = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditInfoFlexibleText == null) {
        break missingId;
      }

      id = R.id.item_report_edit_info_flexible_value;
      OneTextView itemReportEditInfoFlexibleValue = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditInfoFlexibleValue == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported ahead of a
      // wrong root type.
      return new ViewReportEditInfoRowFlexibleBinding((ConstraintLayout) rootView,
          itemReportEditInfoFlexibleImage, itemReportEditInfoFlexibleText,
          itemReportEditInfoFlexibleValue);
    }
    // The message uses the resource name of the last id assigned, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
