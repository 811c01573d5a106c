/*
 * Gives typed access to the overview screen's views: a MapView, a nested bottom-sheet layout and a
 * ProgressBar under a CoordinatorLayout root. Both inflate overloads end in bind, which looks up
 * each child once and throws on the first absent one. The bottom sheet is not kept as a plain
 * View; bind wraps it in its own binding, so its children are reached through that object.
 */
package de.galsator.endiosone.oneWidgetSmartParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import de.galsator.endiosone.oneWidgetSmartParking.R;

public final class OneWidgetSmartParkingFragmentOverviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final OneWidgetSmartParkingBottomSheetOverviewBinding oneWidgetSmartParkingBottomSheetOverview;

  @NonNull
  public final ProgressBar progressBar;

  private OneWidgetSmartParkingFragmentOverviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MapView mapView,
      @NonNull OneWidgetSmartParkingBottomSheetOverviewBinding oneWidgetSmartParkingBottomSheetOverview,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.oneWidgetSmartParkingBottomSheetOverview = oneWidgetSmartParkingBottomSheetOverview;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetSmartParkingFragmentOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetSmartParkingFragmentOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // happens through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.one_widget_smart_parking_fragment_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetSmartParkingFragmentOverviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding the view that was not found.
    int id;
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.one_widget_smart_parking_bottom_sheet_overview;
      View oneWidgetSmartParkingBottomSheetOverview = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetSmartParkingBottomSheetOverview == null) {
        break missingId;
      }
      // The nested bind runs before progressBar is looked up, so a view missing inside the bottom
      // sheet throws from that call first.
      OneWidgetSmartParkingBottomSheetOverviewBinding binding_oneWidgetSmartParkingBottomSheetOverview = OneWidgetSmartParkingBottomSheetOverviewBinding.bind(oneWidgetSmartParkingBottomSheetOverview);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout, or it fails with
      // ClassCastException.
      return new OneWidgetSmartParkingFragmentOverviewBinding((CoordinatorLayout) rootView, mapView,
          binding_oneWidgetSmartParkingBottomSheetOverview, progressBar);
    }
    // getResourceName gives a name of the form package:id/mapView, so the message identifies the
    // exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
