/*
 * Binds the event map fragment layout: a CoordinatorLayout root with a MapView and a detail bottom
 * sheet. inflate creates the layout and optionally attaches it, then bind looks up the map first
 * and the sheet second. bind throws NullPointerException with the resource name of whichever view
 * is missing first.
 */
package de.galsator.endiosone.oneWidgetEvents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import de.galsator.endiosone.foundation.views.pickers.detail.OneDetailBottomSheet;
import de.galsator.endiosone.oneWidgetEvents.R;

public final class OneWidgetEventsMapFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The binding only holds this reference and calls none of the MapView lifecycle methods; its
   * owner has to forward them.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final OneDetailBottomSheet oneWidgetEventsMapFragmentDetailsBottomSheet;

  private OneWidgetEventsMapFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MapView mapView,
      @NonNull OneDetailBottomSheet oneWidgetEventsMapFragmentDetailsBottomSheet) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.oneWidgetEventsMapFragmentDetailsBottomSheet = oneWidgetEventsMapFragmentDetailsBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetEventsMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetEventsMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout parameters, but the inflater never attaches it.
    View root = inflater.inflate(R.layout.one_widget_events_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetEventsMapFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id naming that view, so the code after the block reports it.
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.one_widget_events_map_fragment_details_bottom_sheet;
      OneDetailBottomSheet oneWidgetEventsMapFragmentDetailsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetEventsMapFragmentDetailsBottomSheet == null) {
        break missingId;
      }

      // Cast to CoordinatorLayout; any other root type throws ClassCastException.
      return new OneWidgetEventsMapFragmentBinding((CoordinatorLayout) rootView, mapView,
          oneWidgetEventsMapFragmentDetailsBottomSheet);
    }
    // getResourceName turns the numeric id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
