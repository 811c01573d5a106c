/*
 * Binds the view_report_edit_info_layout_subcategory layout to a holder with one typed field per
 * required child. The inflate overloads inflate the layout and delegate to bind, which looks up an
 * image, two text views and a plain view under the root. The holder is built only after all four
 * lookups succeed. A missing child ends the call with an exception that names its id.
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

public final class ViewReportEditInfoLayoutSubcategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemReportEditInfoSubcategoryImage;

  @NonNull
  public final OneTextView itemReportEditInfoSubcategoryText;

  @NonNull
  public final OneTextView itemReportEditInfoSubcategoryValue;

  /**
   * The field name comes straight from the layout id R.id.view. It is typed as a plain View, so no
   * widget-specific cast is applied to it.
   */
  @NonNull
  public final View view;

  /**
   * The constructor is private, so bind is the only way to get a holder, and every field is
   * non-null by then.
   */
  private ViewReportEditInfoLayoutSubcategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemReportEditInfoSubcategoryImage,
      @NonNull OneTextView itemReportEditInfoSubcategoryText,
      @NonNull OneTextView itemReportEditInfoSubcategoryValue, @NonNull View view) {
    this.rootView = rootView;
    this.itemReportEditInfoSubcategoryImage = itemReportEditInfoSubcategoryImage;
    this.itemReportEditInfoSubcategoryText = itemReportEditInfoSubcategoryText;
    this.itemReportEditInfoSubcategoryValue = itemReportEditInfoSubcategoryValue;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportEditInfoLayoutSubcategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportEditInfoLayoutSubcategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, and false keeps it from attaching. An
    // attach request with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_report_edit_info_layout_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the photos binding, this method reads no field from the root itself. The root is cast
   * only when the holder is built, so every child lookup runs before the type of the root matters.
   */
  @NonNull
  public static ViewReportEditInfoLayoutSubcategoryBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in the order image, text, value, view. If both text and view are missing, only
      // the text id is reported.
      id = R.id.item_report_edit_info_subcategory_image;
      AppCompatImageView itemReportEditInfoSubcategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditInfoSubcategoryImage == null) {
        break missingId;
      }

      id = R.id.item_report_edit_info_subcategory_text;
      OneTextView itemReportEditInfoSubcategoryText = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditInfoSubcategoryText == null) {
        break missingId;
      }

      id = R.id.item_report_edit_info_subcategory_value;
      OneTextView itemReportEditInfoSubcategoryValue = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditInfoSubcategoryValue == null) {
        break missingId;
      }

      // The id is looked up beneath the root like the others, so a root whose own id is view does
      // not satisfy it.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // A ConstraintLayout cast that fails here throws ClassCastException, and it does so only
      // after every child was found.
      return new ViewReportEditInfoLayoutSubcategoryBinding((ConstraintLayout) rootView,
          itemReportEditInfoSubcategoryImage, itemReportEditInfoSubcategoryText,
          itemReportEditInfoSubcategoryValue, view);
    }
    // The id still holds the lookup that failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
