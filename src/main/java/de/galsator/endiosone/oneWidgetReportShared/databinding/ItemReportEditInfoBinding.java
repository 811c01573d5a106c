/*
 * Binds the item_report_edit_info layout to typed, final fields. inflate creates the view tree,
 * and bind finds six required children below the ScrollView root: a comment text input, the
 * flexible fields, location, photos and subcategory views, and the title. The SubcategoryView here
 * comes from the info.subcategory package, not from the confirm package used by
 * ItemReportEditConfirmBinding. If every lookup succeeds, bind builds the binding with the private
 * constructor; otherwise it throws with the missing view's resource name.
 */
package de.galsator.endiosone.oneWidgetReportShared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetReportShared.R;
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.info.flexible.FlexibleFieldsView;
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.info.location.SearchLocationView;
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.info.photo.PhotosView;
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.info.subcategory.SubcategoryView;

public final class ItemReportEditInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public field below is a view inside this ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Text input for the comment; it uses a project OneTextInputEditText type rather than a plain
   * framework widget.
   */
  @NonNull
  public final OneTextInputEditText itemReportEditInfoCommentEditText;

  @NonNull
  public final FlexibleFieldsView itemReportEditInfoFlexibleFieldsLayout;

  @NonNull
  public final SearchLocationView itemReportEditInfoLocationLayout;

  @NonNull
  public final PhotosView itemReportEditInfoPhotosLayout;

  @NonNull
  public final SubcategoryView itemReportEditInfoSubcategoryLayout;

  @NonNull
  public final OneTextView itemReportEditInfoTitle;

  private ItemReportEditInfoBinding(@NonNull ScrollView rootView,
      @NonNull OneTextInputEditText itemReportEditInfoCommentEditText,
      @NonNull FlexibleFieldsView itemReportEditInfoFlexibleFieldsLayout,
      @NonNull SearchLocationView itemReportEditInfoLocationLayout,
      @NonNull PhotosView itemReportEditInfoPhotosLayout,
      @NonNull SubcategoryView itemReportEditInfoSubcategoryLayout,
      @NonNull OneTextView itemReportEditInfoTitle) {
    this.rootView = rootView;
    this.itemReportEditInfoCommentEditText = itemReportEditInfoCommentEditText;
    this.itemReportEditInfoFlexibleFieldsLayout = itemReportEditInfoFlexibleFieldsLayout;
    this.itemReportEditInfoLocationLayout = itemReportEditInfoLocationLayout;
    this.itemReportEditInfoPhotosLayout = itemReportEditInfoPhotosLayout;
    this.itemReportEditInfoSubcategoryLayout = itemReportEditInfoSubcategoryLayout;
    this.itemReportEditInfoTitle = itemReportEditInfoTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. It must be non-null whenever
    // attachToParent is true, because the root is added with parent.addView.
    View root = inflater.inflate(R.layout.item_report_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportEditInfoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the exception below.
    int id;
    missingId: {
      id = R.id.item_report_edit_info_comment_edit_text;
      // Lookups run top to bottom and stop at the first null, leaving id set to that view. For
      // example, if the location layout is missing, id is item_report_edit_info_location_layout,
      // and the photos, subcategory and title lookups are skipped.
      OneTextInputEditText itemReportEditInfoCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditInfoCommentEditText == null) {
        break missingId;
      }

      id = R.id.item_report_edit_info_flexible_fields_layout;
      FlexibleFieldsView itemReportEditInfoFlexibleFieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditInfoFlexibleFieldsLayout == null) {
        break missingId;
      }

      id = R.id.item_report_edit_info_location_layout;
      SearchLocationView itemReportEditInfoLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditInfoLocationLayout == null) {
        break missingId;
      }

      id = R.id.item_report_edit_info_photos_layout;
      PhotosView itemReportEditInfoPhotosLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditInfoPhotosLayout == null) {
        break missingId;
      }

      id = R.id.item_report_edit_info_subcategory_layout;
      // The SubcategoryView type is the info.subcategory one; a view of the confirm variant under
      // this id fails the cast instead of returning null.
      SubcategoryView itemReportEditInfoSubcategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditInfoSubcategoryLayout == null) {
        break missingId;
      }

      id = R.id.item_report_edit_info_title;
      OneTextView itemReportEditInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditInfoTitle == null) {
        break missingId;
      }

      // The cast requires a ScrollView root and throws ClassCastException otherwise.
      return new ItemReportEditInfoBinding((ScrollView) rootView, itemReportEditInfoCommentEditText,
          itemReportEditInfoFlexibleFieldsLayout, itemReportEditInfoLocationLayout,
          itemReportEditInfoPhotosLayout, itemReportEditInfoSubcategoryLayout,
          itemReportEditInfoTitle);
    }
    // getResourceName turns the id of the first missing view into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
