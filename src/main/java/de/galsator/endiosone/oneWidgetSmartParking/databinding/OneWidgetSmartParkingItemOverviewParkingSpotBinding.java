/*
 * Gives typed access to a parking-spot entry: a name label, a description label and an icon, under
 * a ConstraintLayout root. Each inflate variant hands the new root to bind, which resolves
 * description, icon and name in that order and throws on the first missing one, so a returned
 * binding always has all three fields set.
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

public final class OneWidgetSmartParkingItemOverviewParkingSpotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView parkingSpotDescriptionView;

  @NonNull
  public final ImageView parkingSpotIconView;

  @NonNull
  public final OneTextView parkingSpotNameView;

  private OneWidgetSmartParkingItemOverviewParkingSpotBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView parkingSpotDescriptionView, @NonNull ImageView parkingSpotIconView,
      @NonNull OneTextView parkingSpotNameView) {
    this.rootView = rootView;
    this.parkingSpotDescriptionView = parkingSpotDescriptionView;
    this.parkingSpotIconView = parkingSpotIconView;
    this.parkingSpotNameView = parkingSpotNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetSmartParkingItemOverviewParkingSpotBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout params unresolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetSmartParkingItemOverviewParkingSpotBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment is done by addView below, which requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.one_widget_smart_parking_item_overview_parking_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetSmartParkingItemOverviewParkingSpotBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding the view that was not found.
    int id;
    missingId: {
      // Description is checked first, so if it and a later view are both missing, only description
      // appears in the error.
      id = R.id.parkingSpotDescriptionView;
      OneTextView parkingSpotDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (parkingSpotDescriptionView == null) {
        break missingId;
      }

      id = R.id.parkingSpotIconView;
      ImageView parkingSpotIconView = ViewBindings.findChildViewById(rootView, id);
      if (parkingSpotIconView == null) {
        break missingId;
      }

      id = R.id.parkingSpotNameView;
      OneTextView parkingSpotNameView = ViewBindings.findChildViewById(rootView, id);
      if (parkingSpotNameView == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; another root type fails the cast.
      return new OneWidgetSmartParkingItemOverviewParkingSpotBinding((ConstraintLayout) rootView,
          parkingSpotDescriptionView, parkingSpotIconView, parkingSpotNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
