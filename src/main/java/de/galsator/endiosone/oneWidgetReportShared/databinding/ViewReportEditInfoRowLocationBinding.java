/*
 * Binds the view_report_edit_info_row_location layout, a ConstraintLayout root holding an image, a
 * title and a value text view. Both inflate overloads end in bind. bind casts the root, keeps it
 * under two names, finds the three children in order and returns a holder whose fields are all
 * final and non-null.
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

public final class ViewReportEditInfoRowLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout itemReportEditInfoLayoutLocation;

  @NonNull
  public final AppCompatImageView itemReportEditInfoLocationImage;

  @NonNull
  public final OneTextView itemReportEditInfoLocationTitle;

  @NonNull
  public final OneTextView itemReportEditInfoLocationValue;

  /**
   * The constructor is private, so instances come only from bind after all three lookups succeed.
   */
  private ViewReportEditInfoRowLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemReportEditInfoLayoutLocation,
      @NonNull AppCompatImageView itemReportEditInfoLocationImage,
      @NonNull OneTextView itemReportEditInfoLocationTitle,
      @NonNull OneTextView itemReportEditInfoLocationValue) {
    this.rootView = rootView;
    this.itemReportEditInfoLayoutLocation = itemReportEditInfoLayoutLocation;
    this.itemReportEditInfoLocationImage = itemReportEditInfoLocationImage;
    this.itemReportEditInfoLocationTitle = itemReportEditInfoLocationTitle;
    this.itemReportEditInfoLocationValue = itemReportEditInfoLocationValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportEditInfoRowLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached, and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportEditInfoRowLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params, and false stops automatic attachment.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_report_edit_info_row_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first absent child in the order image, title, value. A row that lacks only its
   * value reports item_report_edit_info_location_value after the other two were found.
   */
  @NonNull
  public static ViewReportEditInfoRowLocationBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // before child ids are checked.
      ConstraintLayout itemReportEditInfoLayoutLocation = (ConstraintLayout) rootView;

      id = R.id.item_report_edit_info_location_image;
      AppCompatImageView itemReportEditInfoLocationImage = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditInfoLocationImage == null) {
        break missingId;
      }

      // The view found is cast to OneTextView at assignment, so an id that belongs to another
      // widget class throws instead of breaking out.
      id = R.id.item_report_edit_info_location_title;
      OneTextView itemReportEditInfoLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditInfoLocationTitle == null) {
        break missingId;
      }

      id = R.id.item_report_edit_info_location_value;
      OneTextView itemReportEditInfoLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditInfoLocationValue == null) {
        break missingId;
      }

      // The cast repeats the one above on the same object, so rootView and
      // itemReportEditInfoLayoutLocation end up identical.
      return new ViewReportEditInfoRowLocationBinding((ConstraintLayout) rootView,
          itemReportEditInfoLayoutLocation, itemReportEditInfoLocationImage,
          itemReportEditInfoLocationTitle, itemReportEditInfoLocationValue);
    }
    // The id still names the lookup that returned null, because each step set it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
