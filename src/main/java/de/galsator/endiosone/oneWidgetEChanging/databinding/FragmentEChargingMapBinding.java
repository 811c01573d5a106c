/*
 * Binds the fragment_e_charging_map layout, a CoordinatorLayout holding a MapView, a recenter
 * FloatingActionButton, an extended info button, a progress FrameLayout, a bottom sheet with its
 * own container FrameLayout, and a OneFilterBottomSheet. Control always ends in bind: inflate
 * creates the tree detached, attaches it to the parent if asked, then bind resolves all seven
 * children by ID. bind either returns a fully populated binding or throws. Every field is final
 * and checked for null before construction, so code holding a binding can use any field without
 * null checks.
 */
package de.galsator.endiosone.oneWidgetEChanging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.galsator.endiosone.foundation.views.pickers.filter.OneFilterBottomSheet;
import de.galsator.endiosone.oneWidgetEChanging.R;

public final class FragmentEChargingMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabRecenter;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ExtendedFloatingActionButton fragmentEChargingMapInfoButton;

  @NonNull
  public final MapView fragmentEChargingMapView;

  @NonNull
  public final FrameLayout fragmentEChargingMapViewBottomSheet;

  @NonNull
  public final FrameLayout fragmentEChargingMapViewBottomSheetFragmentContainer;

  @NonNull
  public final OneFilterBottomSheet fragmentEChargingMapViewFilterBottomFilter;

  private FragmentEChargingMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabRecenter, @NonNull FrameLayout flProgress,
      @NonNull ExtendedFloatingActionButton fragmentEChargingMapInfoButton,
      @NonNull MapView fragmentEChargingMapView,
      @NonNull FrameLayout fragmentEChargingMapViewBottomSheet,
      @NonNull FrameLayout fragmentEChargingMapViewBottomSheetFragmentContainer,
      @NonNull OneFilterBottomSheet fragmentEChargingMapViewFilterBottomFilter) {
    this.rootView = rootView;
    this.fabRecenter = fabRecenter;
    this.flProgress = flProgress;
    this.fragmentEChargingMapInfoButton = fragmentEChargingMapInfoButton;
    this.fragmentEChargingMapView = fragmentEChargingMapView;
    this.fragmentEChargingMapViewBottomSheet = fragmentEChargingMapViewBottomSheet;
    this.fragmentEChargingMapViewBottomSheetFragmentContainer = fragmentEChargingMapViewBottomSheetFragmentContainer;
    this.fragmentEChargingMapViewFilterBottomFilter = fragmentEChargingMapViewFilterBottomFilter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEChargingMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEChargingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params for the root. Attach stays
    // false so the returned view is the layout root rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_e_charging_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEChargingMapBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and its ID is reported.
    int id;
    // The labelled block lets any failed lookup jump past the constructor while id still holds the
    // ID being searched. For example, if fabRecenter is present but flProgress is not, id equals
    // R.id.flProgress when the block is left.
    missingId: {
      id = R.id.fabRecenter;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID. The result is assigned through a generic type, so a view of another class under
      // this ID fails with ClassCastException.
      FloatingActionButton fabRecenter = ViewBindings.findChildViewById(rootView, id);
      if (fabRecenter == null) {
        break missingId;
      }

      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.fragment_e_charging_map_info_button;
      ExtendedFloatingActionButton fragmentEChargingMapInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEChargingMapInfoButton == null) {
        break missingId;
      }

      id = R.id.fragment_e_charging_map_view;
      MapView fragmentEChargingMapView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEChargingMapView == null) {
        break missingId;
      }

      id = R.id.fragment_e_charging_map_view_bottom_sheet;
      FrameLayout fragmentEChargingMapViewBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEChargingMapViewBottomSheet == null) {
        break missingId;
      }

      id = R.id.fragment_e_charging_map_view_bottom_sheet_fragment_container;
      FrameLayout fragmentEChargingMapViewBottomSheetFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEChargingMapViewBottomSheetFragmentContainer == null) {
        break missingId;
      }

      id = R.id.fragment_e_charging_map_view_filter_bottom_filter;
      OneFilterBottomSheet fragmentEChargingMapViewFilterBottomFilter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEChargingMapViewFilterBottomFilter == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all children are found, so a missing
      // child is reported before any type mismatch of the root.
      return new FragmentEChargingMapBinding((CoordinatorLayout) rootView, fabRecenter, flProgress,
          fragmentEChargingMapInfoButton, fragmentEChargingMapView, fragmentEChargingMapViewBottomSheet,
          fragmentEChargingMapViewBottomSheetFragmentContainer, fragmentEChargingMapViewFilterBottomFilter);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string, so the
    // exception message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
