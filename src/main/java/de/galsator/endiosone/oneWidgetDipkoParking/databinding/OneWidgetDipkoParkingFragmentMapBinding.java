/*
 * Binds the one_widget_dipko_parking_fragment_map layout, rooted in a CoordinatorLayout, to a
 * holder with a Google Maps MapView, an action button and a OneBottomDialog view. inflate creates
 * the tree and always ends in bind, which looks up the button, dialog and map ids in that order
 * below the root. All three must exist, or a NullPointerException naming the first absent id is
 * thrown. The holder only keeps references and does no setup of the map.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.pickers.onedialog.OneBottomDialog;
import de.galsator.endiosone.oneWidgetDipkoParking.R;

public final class OneWidgetDipkoParkingFragmentMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final OneButton oneWidgetDipkoParkingFragmentMapActiveButton;

  @NonNull
  public final OneBottomDialog oneWidgetDipkoParkingFragmentMapBottomDialog;

  /**
   * Only the reference is held; the MapView's own lifecycle calls still have to be forwarded by
   * whoever owns the holder.
   */
  @NonNull
  public final MapView oneWidgetDipkoParkingFragmentMapMapView;

  private OneWidgetDipkoParkingFragmentMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull OneButton oneWidgetDipkoParkingFragmentMapActiveButton,
      @NonNull OneBottomDialog oneWidgetDipkoParkingFragmentMapBottomDialog,
      @NonNull MapView oneWidgetDipkoParkingFragmentMapMapView) {
    this.rootView = rootView;
    this.oneWidgetDipkoParkingFragmentMapActiveButton = oneWidgetDipkoParkingFragmentMapActiveButton;
    this.oneWidgetDipkoParkingFragmentMapBottomDialog = oneWidgetDipkoParkingFragmentMapBottomDialog;
    this.oneWidgetDipkoParkingFragmentMapMapView = oneWidgetDipkoParkingFragmentMapMapView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentMapBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.one_widget_dipko_parking_fragment_map_active_button;
      OneButton oneWidgetDipkoParkingFragmentMapActiveButton = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentMapActiveButton == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_map_bottom_dialog;
      OneBottomDialog oneWidgetDipkoParkingFragmentMapBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentMapBottomDialog == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_map_map_view;
      // Checked last, so the map id is reported only when the button and dialog were both found.
      MapView oneWidgetDipkoParkingFragmentMapMapView = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentMapMapView == null) {
        break missingId;
      }

      // The cast requires rootView to be a CoordinatorLayout; passing an inner view throws
      // ClassCastException.
      return new OneWidgetDipkoParkingFragmentMapBinding((CoordinatorLayout) rootView,
          oneWidgetDipkoParkingFragmentMapActiveButton, oneWidgetDipkoParkingFragmentMapBottomDialog,
          oneWidgetDipkoParkingFragmentMapMapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
