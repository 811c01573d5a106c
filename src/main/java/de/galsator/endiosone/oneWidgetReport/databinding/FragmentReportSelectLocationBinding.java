/*
 * Wraps the location-selection fragment's layout and exposes its address picker and map view as
 * fields. inflate loads the layout without attaching it, optionally adds it to the parent, and
 * passes the root to bind. bind resolves both views by id in a fixed order and either builds the
 * binding or throws with the name of the first view it could not find. The binding holds no state
 * beyond the three view references set in the constructor.
 */
package de.galsator.endiosone.oneWidgetReport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import de.galsator.endiosone.foundation.views.pickers.address.AddressBottomSheetPicker;
import de.galsator.endiosone.oneWidgetReport.R;

public final class FragmentReportSelectLocationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AddressBottomSheetPicker fragmentReportSelectLocationAddressPicker;

  @NonNull
  public final MapView fragmentReportSelectLocationMap;

  private FragmentReportSelectLocationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AddressBottomSheetPicker fragmentReportSelectLocationAddressPicker,
      @NonNull MapView fragmentReportSelectLocationMap) {
    this.rootView = rootView;
    this.fragmentReportSelectLocationAddressPicker = fragmentReportSelectLocationAddressPicker;
    this.fragmentReportSelectLocationMap = fragmentReportSelectLocationMap;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the root joins the parent only through addView below, and
    // only once; passing the parent still lets inflation build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_report_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportSelectLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The picker is checked before the map, so if both views are missing the error names the
      // picker's id.
      id = R.id.fragment_report_select_location_address_picker;
      AddressBottomSheetPicker fragmentReportSelectLocationAddressPicker = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportSelectLocationAddressPicker == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that, after a break, it always holds the id whose
      // lookup failed.
      id = R.id.fragment_report_select_location_map;
      MapView fragmentReportSelectLocationMap = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportSelectLocationMap == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new FragmentReportSelectLocationBinding((CoordinatorLayout) rootView,
          fragmentReportSelectLocationAddressPicker, fragmentReportSelectLocationMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
