/*
 * Binds the item_report_edit_confirm layout to typed, final fields. inflate creates the tree, and
 * bind finds seven required children below the ScrollView root: the category and subcategory
 * views, an extra content LinearLayout, the flexible fields, location and photos views, and the
 * title. The SubcategoryView here comes from the confirm package. It is a different class from the
 * SubcategoryView imported by ItemReportEditInfoBinding, even though it reuses FlexibleFieldsView,
 * SearchLocationView and PhotosView from the info packages. bind throws on the first missing
 * child.
 */
package de.galsator.endiosone.oneWidgetReportShared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetReportShared.R;
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.confirm.CategoryView;
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.confirm.SubcategoryView;
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.info.flexible.FlexibleFieldsView;
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.info.location.SearchLocationView;
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.info.photo.PhotosView;

public final class ItemReportEditConfirmBinding implements ViewBinding {
  /**
   * Returned by getRoot; the seven public fields are views inside this ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CategoryView itemReportConfirmCategoryLayout;

  @NonNull
  public final LinearLayout itemReportConfirmExtraContentLayout;

  @NonNull
  public final FlexibleFieldsView itemReportConfirmFlexibleFieldsLayout;

  @NonNull
  public final SearchLocationView itemReportConfirmLocationLayout;

  @NonNull
  public final PhotosView itemReportConfirmPhotosLayout;

  @NonNull
  public final SubcategoryView itemReportConfirmSubcategoryLayout;

  @NonNull
  public final OneTextView itemReportEditConfirmTitle;

  private ItemReportEditConfirmBinding(@NonNull ScrollView rootView,
      @NonNull CategoryView itemReportConfirmCategoryLayout,
      @NonNull LinearLayout itemReportConfirmExtraContentLayout,
      @NonNull FlexibleFieldsView itemReportConfirmFlexibleFieldsLayout,
      @NonNull SearchLocationView itemReportConfirmLocationLayout,
      @NonNull PhotosView itemReportConfirmPhotosLayout,
      @NonNull SubcategoryView itemReportConfirmSubcategoryLayout,
      @NonNull OneTextView itemReportEditConfirmTitle) {
    this.rootView = rootView;
    this.itemReportConfirmCategoryLayout = itemReportConfirmCategoryLayout;
    this.itemReportConfirmExtraContentLayout = itemReportConfirmExtraContentLayout;
    this.itemReportConfirmFlexibleFieldsLayout = itemReportConfirmFlexibleFieldsLayout;
    this.itemReportConfirmLocationLayout = itemReportConfirmLocationLayout;
    this.itemReportConfirmPhotosLayout = itemReportConfirmPhotosLayout;
    this.itemReportConfirmSubcategoryLayout = itemReportConfirmSubcategoryLayout;
    this.itemReportEditConfirmTitle = itemReportEditConfirmTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportEditConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places getRoot() in its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportEditConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's own root. A true
    // attachToParent then adds the root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_report_edit_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportEditConfirmBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the exception below.
    int id;
    missingId: {
      id = R.id.item_report_confirm_category_layout;
      // Each lookup casts to the field's view type; lookups stop at the first null.
      CategoryView itemReportConfirmCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemReportConfirmCategoryLayout == null) {
        break missingId;
      }

      id = R.id.item_report_confirm_extra_content_layout;
      LinearLayout itemReportConfirmExtraContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemReportConfirmExtraContentLayout == null) {
        break missingId;
      }

      id = R.id.item_report_confirm_flexible_fields_layout;
      FlexibleFieldsView itemReportConfirmFlexibleFieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemReportConfirmFlexibleFieldsLayout == null) {
        break missingId;
      }

      id = R.id.item_report_confirm_location_layout;
      SearchLocationView itemReportConfirmLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemReportConfirmLocationLayout == null) {
        break missingId;
      }

      id = R.id.item_report_confirm_photos_layout;
      PhotosView itemReportConfirmPhotosLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemReportConfirmPhotosLayout == null) {
        break missingId;
      }

      id = R.id.item_report_confirm_subcategory_layout;
      // The confirm SubcategoryView type is resolved from the import above. If the layout holds
      // the info variant under this id, the assignment fails with a ClassCastException rather than
      // returning null.
      SubcategoryView itemReportConfirmSubcategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemReportConfirmSubcategoryLayout == null) {
        break missingId;
      }

      // The title is checked last. For example, if only the title is missing, the six earlier
      // lookups succeed and the message names item_report_edit_confirm_title.
      id = R.id.item_report_edit_confirm_title;
      OneTextView itemReportEditConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditConfirmTitle == null) {
        break missingId;
      }

      // A root of any type other than ScrollView throws ClassCastException here.
      return new ItemReportEditConfirmBinding((ScrollView) rootView,
          itemReportConfirmCategoryLayout, itemReportConfirmExtraContentLayout,
          itemReportConfirmFlexibleFieldsLayout, itemReportConfirmLocationLayout,
          itemReportConfirmPhotosLayout, itemReportConfirmSubcategoryLayout,
          itemReportEditConfirmTitle);
    }
    // Reports the resource name of whichever id was current at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
