/*
 * Binds the parking spot detail bottom sheet, whose root is a LinearLayout, to its header, three
 * RecyclerViews for categories, images and text, and the route button. inflate builds the view
 * tree and hands it to bind, which looks the children up in a fixed order and stops at the first
 * one that is missing. The header view found there is bound again through
 * OneWidgetSmartParkingBottomSheetHeaderBinding. This lets the detail binding expose the header's
 * title, description, handle and cancel button through llHeader.
 */
package de.galsator.endiosone.oneWidgetSmartParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.oneWidgetSmartParking.R;

public final class OneWidgetSmartParkingBottomSheetDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding of the included header, built from the view with id llHeader.
   */
  @NonNull
  public final OneWidgetSmartParkingBottomSheetHeaderBinding llHeader;

  @NonNull
  public final RecyclerView parkingSpotCategoriesRecyclerView;

  @NonNull
  public final RecyclerView parkingSpotImagesRecyclerView;

  @NonNull
  public final RecyclerView parkingSpotTextRecyclerView;

  @NonNull
  public final OneButton routeButton;

  private OneWidgetSmartParkingBottomSheetDetailBinding(@NonNull LinearLayout rootView,
      @NonNull OneWidgetSmartParkingBottomSheetHeaderBinding llHeader,
      @NonNull RecyclerView parkingSpotCategoriesRecyclerView,
      @NonNull RecyclerView parkingSpotImagesRecyclerView,
      @NonNull RecyclerView parkingSpotTextRecyclerView, @NonNull OneButton routeButton) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.parkingSpotCategoriesRecyclerView = parkingSpotCategoriesRecyclerView;
    this.parkingSpotImagesRecyclerView = parkingSpotImagesRecyclerView;
    this.parkingSpotTextRecyclerView = parkingSpotTextRecyclerView;
    this.routeButton = routeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetSmartParkingBottomSheetDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetSmartParkingBottomSheetDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters here; a true attachToParent adds the root
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.one_widget_smart_parking_bottom_sheet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetSmartParkingBottomSheetDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first and breaks out of this block on null, so the code after the
    // block always knows which id failed.
    missingId: {
      id = R.id.llHeader;
      View llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      // This call throws on its own if the header lacks one of its children, so such a failure
      // reports the header's child id, not llHeader.
      OneWidgetSmartParkingBottomSheetHeaderBinding binding_llHeader = OneWidgetSmartParkingBottomSheetHeaderBinding.bind(llHeader);

      id = R.id.parkingSpotCategoriesRecyclerView;
      RecyclerView parkingSpotCategoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (parkingSpotCategoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.parkingSpotImagesRecyclerView;
      RecyclerView parkingSpotImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (parkingSpotImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.parkingSpotTextRecyclerView;
      RecyclerView parkingSpotTextRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (parkingSpotTextRecyclerView == null) {
        break missingId;
      }

      id = R.id.routeButton;
      OneButton routeButton = ViewBindings.findChildViewById(rootView, id);
      if (routeButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the inflated root to be a
      // LinearLayout.
      return new OneWidgetSmartParkingBottomSheetDetailBinding((LinearLayout) rootView,
          binding_llHeader, parkingSpotCategoriesRecyclerView, parkingSpotImagesRecyclerView,
          parkingSpotTextRecyclerView, routeButton);
    }
    // Example: if routeButton is the only missing view, all earlier lookups pass and id still
    // holds R.id.routeButton. The message then ends with the full resource name of routeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
