/*
 * Binds the view_report_edit_info_photo_cell layout, a RelativeLayout root that must hold a delete
 * icon and a RoundedImageView. The inflate overloads produce the root and hand it to bind. bind
 * casts the root, finds both children in a fixed order and returns an immutable holder. If a child
 * is missing, bind throws with that child's id.
 */
package de.galsator.endiosone.oneWidgetReportShared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.RoundedImageView;
import de.galsator.endiosone.oneWidgetReportShared.R;

public final class ViewReportEditInfoPhotoCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, since bind fills both from the one cast root.
   */
  @NonNull
  public final RelativeLayout itemReportEditInfoLayoutPhotoCell;

  @NonNull
  public final AppCompatImageView itemReportEditInfoPhotoCellDelete;

  /**
   * Typed as RoundedImageView, so the view found under this id must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView itemReportEditInfoPhotoCellImage;

  /**
   * The constructor is private, so bind is the only way in, and all three references are non-null.
   */
  private ViewReportEditInfoPhotoCellBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemReportEditInfoLayoutPhotoCell,
      @NonNull AppCompatImageView itemReportEditInfoPhotoCellDelete,
      @NonNull RoundedImageView itemReportEditInfoPhotoCellImage) {
    this.rootView = rootView;
    this.itemReportEditInfoLayoutPhotoCell = itemReportEditInfoLayoutPhotoCell;
    this.itemReportEditInfoPhotoCellDelete = itemReportEditInfoPhotoCellDelete;
    this.itemReportEditInfoPhotoCellImage = itemReportEditInfoPhotoCellImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportEditInfoPhotoCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller adds the root to a container and supplies its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportEditInfoPhotoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, with no attach. attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_report_edit_info_photo_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks delete before image. A cell that lacks both reports only
   * item_report_edit_info_photo_cell_delete.
   */
  @NonNull
  public static ViewReportEditInfoPhotoCellBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Cast before any lookup, so a non-RelativeLayout root fails with ClassCastException before
      // a missing child could be reported.
      RelativeLayout itemReportEditInfoLayoutPhotoCell = (RelativeLayout) rootView;

      id = R.id.item_report_edit_info_photo_cell_delete;
      AppCompatImageView itemReportEditInfoPhotoCellDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditInfoPhotoCellDelete == null) {
        break missingId;
      }

      id = R.id.item_report_edit_info_photo_cell_image;
      // The generic lookup result is cast to RoundedImageView at this assignment, not inside
      // findChildViewById.
      RoundedImageView itemReportEditInfoPhotoCellImage = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditInfoPhotoCellImage == null) {
        break missingId;
      }

      return new ViewReportEditInfoPhotoCellBinding((RelativeLayout) rootView,
          itemReportEditInfoLayoutPhotoCell, itemReportEditInfoPhotoCellDelete,
          itemReportEditInfoPhotoCellImage);
    }
    // The id holds whichever lookup broke out of the block, because it is reassigned before each
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
