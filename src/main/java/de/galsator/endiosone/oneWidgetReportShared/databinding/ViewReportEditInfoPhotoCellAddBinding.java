/*
 * Binds the view_report_edit_info_photo_cell_add layout, a RelativeLayout root with one required
 * image child. inflate creates the layout, optionally attaches it, and passes the root to bind.
 * bind keeps the root under two names and checks for the plus image before it builds the holder.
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

import de.galsator.endiosone.oneWidgetReportShared.R;

public final class ViewReportEditInfoPhotoCellAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same view as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final RelativeLayout itemReportEditInfoLayoutPhotoCellAdd;

  @NonNull
  public final AppCompatImageView itemReportEditInfoPhotoCellAddPlus;

  /**
   * The constructor is private, so a holder exists only once the plus image has been found.
   */
  private ViewReportEditInfoPhotoCellAddBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemReportEditInfoLayoutPhotoCellAdd,
      @NonNull AppCompatImageView itemReportEditInfoPhotoCellAddPlus) {
    this.rootView = rootView;
    this.itemReportEditInfoLayoutPhotoCellAdd = itemReportEditInfoLayoutPhotoCellAdd;
    this.itemReportEditInfoPhotoCellAddPlus = itemReportEditInfoPhotoCellAddPlus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportEditInfoPhotoCellAddBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportEditInfoPhotoCellAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with the parent keeps attaching under this method's control. A true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_report_edit_info_photo_cell_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one child id is checked, so the error message can only ever name
   * item_report_edit_info_photo_cell_add_plus.
   */
  @NonNull
  public static ViewReportEditInfoPhotoCellAddBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The cast happens before the lookup, so a root of another type throws ClassCastException
      // rather than reporting a missing id.
      RelativeLayout itemReportEditInfoLayoutPhotoCellAdd = (RelativeLayout) rootView;

      id = R.id.item_report_edit_info_photo_cell_add_plus;
      // Searches the root's children, not the root itself, and casts the result to
      // AppCompatImageView at assignment.
      AppCompatImageView itemReportEditInfoPhotoCellAddPlus = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditInfoPhotoCellAddPlus == null) {
        break missingId;
      }

      return new ViewReportEditInfoPhotoCellAddBinding((RelativeLayout) rootView,
          itemReportEditInfoLayoutPhotoCellAdd, itemReportEditInfoPhotoCellAddPlus);
    }
    // Reached only when the plus lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
