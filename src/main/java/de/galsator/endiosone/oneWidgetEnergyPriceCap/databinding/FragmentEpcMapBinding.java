/*
 * Binds the fragment_epc_map layout, a CoordinatorLayout root holding an AddressBottomSheetPicker
 * and a OneMapView, to typed fields. inflate loads the layout and calls bind, which looks up the
 * picker first and the map second and stops at the first one missing. Only after both are found
 * does it cast the root. Callers get either a binding with both views set or a
 * NullPointerException naming the absent ID.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.map.OneMapView;
import de.galsator.endiosone.foundation.views.pickers.address.AddressBottomSheetPicker;
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R;

public final class FragmentEpcMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AddressBottomSheetPicker addressBottomSheetPicker;

  @NonNull
  public final OneMapView mapView;

  private FragmentEpcMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AddressBottomSheetPicker addressBottomSheetPicker, @NonNull OneMapView mapView) {
    this.rootView = rootView;
    this.addressBottomSheetPicker = addressBottomSheetPicker;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpcMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpcMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_epc_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpcMapBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error names the first missing view.
    int id;
    missingId: {
      // Lookup order decides which ID is reported. If both views are missing, the error names
      // addressBottomSheetPicker, because the block is left before mapView is searched.
      id = R.id.addressBottomSheetPicker;
      AddressBottomSheetPicker addressBottomSheetPicker = ViewBindings.findChildViewById(rootView, id);
      if (addressBottomSheetPicker == null) {
        break missingId;
      }

      id = R.id.mapView;
      OneMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed. The children are found
      // first, so a missing child is reported before a wrong root type.
      return new FragmentEpcMapBinding((CoordinatorLayout) rootView, addressBottomSheetPicker, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
