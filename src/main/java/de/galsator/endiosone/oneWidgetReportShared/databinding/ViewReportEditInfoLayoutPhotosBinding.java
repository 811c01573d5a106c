/*
 * Inflates or wraps the view_report_edit_info_layout_photos layout and hands out typed references
 * to its views, so callers need no id lookups of their own. Both inflate overloads create the
 * layout and pass its root to bind. bind also accepts a root that was inflated elsewhere; it finds
 * every required child and builds one holder. The constructor sets all fields once, so a holder
 * exists only when every lookup succeeded.
 */
package de.galsator.endiosone.oneWidgetReportShared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetReportShared.R;

public final class ViewReportEditInfoLayoutPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root itself; a change
   * made through either reference affects one view.
   */
  @NonNull
  public final ConstraintLayout itemReportEditInfoLayoutPhoto;

  @NonNull
  public final View itemReportEditInfoPhotoDivider;

  @NonNull
  public final AppCompatImageView itemReportEditInfoPhotoImage;

  /**
   * This class only stores the reference and never sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView itemReportEditInfoPhotoRecycler;

  @NonNull
  public final OneTextView itemReportEditInfoPhotoText;

  @NonNull
  public final OneTextView itemReportEditInfoPhotoValue;

  /**
   * The constructor is private, so instances come only from bind, after all five child lookups
   * have passed.
   */
  private ViewReportEditInfoLayoutPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemReportEditInfoLayoutPhoto,
      @NonNull View itemReportEditInfoPhotoDivider,
      @NonNull AppCompatImageView itemReportEditInfoPhotoImage,
      @NonNull RecyclerView itemReportEditInfoPhotoRecycler,
      @NonNull OneTextView itemReportEditInfoPhotoText,
      @NonNull OneTextView itemReportEditInfoPhotoValue) {
    this.rootView = rootView;
    this.itemReportEditInfoLayoutPhoto = itemReportEditInfoLayoutPhoto;
    this.itemReportEditInfoPhotoDivider = itemReportEditInfoPhotoDivider;
    this.itemReportEditInfoPhotoImage = itemReportEditInfoPhotoImage;
    this.itemReportEditInfoPhotoRecycler = itemReportEditInfoPhotoRecycler;
    this.itemReportEditInfoPhotoText = itemReportEditInfoPhotoText;
    this.itemReportEditInfoPhotoValue = itemReportEditInfoPhotoValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportEditInfoLayoutPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater derives no layout params from a parent, and the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportEditInfoLayoutPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be derived from it, and false stops the
    // inflater from attaching. Attaching happens below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_report_edit_info_layout_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing child, checking ids in a fixed order. For example, a layout that
   * lacks only the recycler reports item_report_edit_info_photo_recycler, and the two text views
   * are never looked up.
   */
  @NonNull
  public static ViewReportEditInfoLayoutPhotosBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all children are present.
      ConstraintLayout itemReportEditInfoLayoutPhoto = (ConstraintLayout) rootView;

      id = R.id.item_report_edit_info_photo_divider;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // to the declared type here, so an id that belongs to another widget class throws
      // ClassCastException instead of breaking out.
      View itemReportEditInfoPhotoDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditInfoPhotoDivider == null) {
        break missingId;
      }

      id = R.id.item_report_edit_info_photo_image;
      AppCompatImageView itemReportEditInfoPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditInfoPhotoImage == null) {
        break missingId;
      }

      id = R.id.item_report_edit_info_photo_recycler;
      RecyclerView itemReportEditInfoPhotoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditInfoPhotoRecycler == null) {
        break missingId;
      }

      id = R.id.item_report_edit_info_photo_text;
      OneTextView itemReportEditInfoPhotoText = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditInfoPhotoText == null) {
        break missingId;
      }

      id = R.id.item_report_edit_info_photo_value;
      OneTextView itemReportEditInfoPhotoValue = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditInfoPhotoValue == null) {
        break missingId;
      }

      return new ViewReportEditInfoLayoutPhotosBinding((ConstraintLayout) rootView,
          itemReportEditInfoLayoutPhoto, itemReportEditInfoPhotoDivider,
          itemReportEditInfoPhotoImage, itemReportEditInfoPhotoRecycler, itemReportEditInfoPhotoText,
          itemReportEditInfoPhotoValue);
    }
    // getResourceName turns the int id into its package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, not as a layout or resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
