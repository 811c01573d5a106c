/*
 * Gives typed access to the pharmacies bottom sheet layout, whose root is a CoordinatorLayout
 * holding one required OneDetailBottomSheet. inflate builds the view tree without attaching it,
 * optionally adds it to the given parent, then hands it to bind. bind is also the entry point for
 * a view inflated elsewhere.
 */
package de.galsator.endiosone.oneWidgetPharmacies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.pickers.detail.OneDetailBottomSheet;
import de.galsator.endiosone.oneWidgetPharmacies.R;

public final class OneWidgetPharmaciesBottomSheetBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final OneDetailBottomSheet oneDetailBottomSheet;

  private OneWidgetPharmaciesBottomSheetBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull OneDetailBottomSheet oneDetailBottomSheet) {
    this.rootView = rootView;
    this.oneDetailBottomSheet = oneDetailBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPharmaciesBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPharmaciesBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root receive layout params suited to
    // that parent; the addView call below does the attaching, which fails on a null parent.
    View root = inflater.inflate(R.layout.one_widget_pharmacies_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPharmaciesBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.oneDetailBottomSheet;
      // A null result means the layout lacks this id, and control jumps past the return to the
      // exception below.
      OneDetailBottomSheet oneDetailBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (oneDetailBottomSheet == null) {
        break missingId;
      }

      return new OneWidgetPharmaciesBottomSheetBinding((CoordinatorLayout) rootView,
          oneDetailBottomSheet);
    }
    // id still holds the id whose lookup failed, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
