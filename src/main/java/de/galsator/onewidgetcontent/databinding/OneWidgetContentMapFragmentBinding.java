/*
 * Binds the content map fragment layout, a ConstraintLayout root holding two FloatingActionButtons
 * and a Google Maps MapView, to typed fields. Either inflate overload builds the view and then
 * calls bind, which searches for the direction button, the my-location button and the map view in
 * that order. The binding is constructed only when all three are found, so no field is ever null.
 * The first missing view stops the search and raises a NullPointerException carrying its resource
 * name.
 */
package de.galsator.onewidgetcontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.galsator.onewidgetcontent.R;

public final class OneWidgetContentMapFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton oneWidgetContentMapFragmentDirection;

  @NonNull
  public final FloatingActionButton oneWidgetContentMapFragmentMyLocation;

  /**
   * Only the reference is held here; the binding itself does nothing with the MapView's lifecycle.
   */
  @NonNull
  public final MapView oneWidgetContentMapView;

  private OneWidgetContentMapFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton oneWidgetContentMapFragmentDirection,
      @NonNull FloatingActionButton oneWidgetContentMapFragmentMyLocation,
      @NonNull MapView oneWidgetContentMapView) {
    this.rootView = rootView;
    this.oneWidgetContentMapFragmentDirection = oneWidgetContentMapFragmentDirection;
    this.oneWidgetContentMapFragmentMyLocation = oneWidgetContentMapFragmentMyLocation;
    this.oneWidgetContentMapView = oneWidgetContentMapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetContentMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetContentMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is given to the inflater as false and applied by the addView below instead.
    // That call requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.one_widget_content_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetContentMapFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.one_widget_content_map_fragment_direction;
      FloatingActionButton oneWidgetContentMapFragmentDirection = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetContentMapFragmentDirection == null) {
        break missingId;
      }

      id = R.id.one_widget_content_map_fragment_my_location;
      FloatingActionButton oneWidgetContentMapFragmentMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetContentMapFragmentMyLocation == null) {
        break missingId;
      }

      id = R.id.one_widget_content_map_view;
      MapView oneWidgetContentMapView = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetContentMapView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; otherwise a ClassCastException is
      // thrown even after all lookups succeed.
      return new OneWidgetContentMapFragmentBinding((ConstraintLayout) rootView,
          oneWidgetContentMapFragmentDirection, oneWidgetContentMapFragmentMyLocation,
          oneWidgetContentMapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
