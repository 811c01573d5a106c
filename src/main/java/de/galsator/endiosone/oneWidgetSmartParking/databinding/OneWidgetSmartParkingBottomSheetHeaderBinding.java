/*
 * Binds the shared bottom sheet header, a ConstraintLayout holding a drag handle view, a cancel
 * ImageView and two OneTextViews for title and description. It is used on its own through inflate
 * and also nested, when the detail and overview bindings pass their included header view to bind.
 * bind finds the four children in order and throws a NullPointerException naming the first one
 * that is absent.
 */
package de.galsator.endiosone.oneWidgetSmartParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetSmartParking.R;

public final class OneWidgetSmartParkingBottomSheetHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSheetHandle;

  @NonNull
  public final ImageView bottomSheetHeaderCancelButton;

  @NonNull
  public final OneTextView bottomSheetHeaderDescription;

  @NonNull
  public final OneTextView bottomSheetHeaderTitle;

  private OneWidgetSmartParkingBottomSheetHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSheetHandle, @NonNull ImageView bottomSheetHeaderCancelButton,
      @NonNull OneTextView bottomSheetHeaderDescription,
      @NonNull OneTextView bottomSheetHeaderTitle) {
    this.rootView = rootView;
    this.bottomSheetHandle = bottomSheetHandle;
    this.bottomSheetHeaderCancelButton = bottomSheetHeaderCancelButton;
    this.bottomSheetHeaderDescription = bottomSheetHeaderDescription;
    this.bottomSheetHeaderTitle = bottomSheetHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetSmartParkingBottomSheetHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetSmartParkingBottomSheetHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view comes back unattached; a true attachToParent then adds
    // it below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.one_widget_smart_parking_bottom_sheet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetSmartParkingBottomSheetHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // naming that view.
    missingId: {
      id = R.id.bottomSheetHandle;
      View bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }

      id = R.id.bottomSheetHeaderCancelButton;
      ImageView bottomSheetHeaderCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeaderCancelButton == null) {
        break missingId;
      }

      id = R.id.bottomSheetHeaderDescription;
      OneTextView bottomSheetHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeaderDescription == null) {
        break missingId;
      }

      id = R.id.bottomSheetHeaderTitle;
      OneTextView bottomSheetHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeaderTitle == null) {
        break missingId;
      }

      // The cast requires the header root to be a ConstraintLayout; when bound from an include,
      // that root is the included view found by the outer binding.
      return new OneWidgetSmartParkingBottomSheetHeaderBinding((ConstraintLayout) rootView,
          bottomSheetHandle, bottomSheetHeaderCancelButton, bottomSheetHeaderDescription,
          bottomSheetHeaderTitle);
    }
    // Example: a layout without bottomSheetHeaderTitle passes the first three lookups and fails on
    // the last, so the message names bottomSheetHeaderTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
