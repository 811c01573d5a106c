/*
 * Holds typed references to the map tile layout: its root TileView, a map view, a title text view
 * and a text container. The inflate overloads inflate the layout and hand its root to bind. bind
 * finds the three children by ID in a fixed order and, if one is absent, throws with that child's
 * resource name; only when all are present does it build the binding.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.map.OneMapView;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetDipkoParking.R;

public final class OneWidgetDipkoParkingTileMapBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  @NonNull
  public final OneMapView oneWidgetDipkoParkingTileMapMapView;

  @NonNull
  public final OneTextView oneWidgetDipkoParkingTileMapTitle;

  @NonNull
  public final ConstraintLayout textHolder;

  /**
   * Private, so instances exist only through bind, which has already checked every argument for
   * null.
   */
  private OneWidgetDipkoParkingTileMapBinding(@NonNull TileView rootView,
      @NonNull OneMapView oneWidgetDipkoParkingTileMapMapView,
      @NonNull OneTextView oneWidgetDipkoParkingTileMapTitle,
      @NonNull ConstraintLayout textHolder) {
    this.rootView = rootView;
    this.oneWidgetDipkoParkingTileMapMapView = oneWidgetDipkoParkingTileMapMapView;
    this.oneWidgetDipkoParkingTileMapTitle = oneWidgetDipkoParkingTileMapTitle;
    this.textHolder = textHolder;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetDipkoParkingTileMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingTileMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here so the inflater returns the tile itself; the parent, if any,
    // only supplies layout parameters, and attaching follows below.
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_tile_map, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingTileMapBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order and the first missing child breaks out, so only the earliest absent
    // view is reported even if several are absent.
    missingId: {
      id = R.id.one_widget_dipko_parking_tile_map_map_view;
      OneMapView oneWidgetDipkoParkingTileMapMapView = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingTileMapMapView == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_tile_map_title;
      OneTextView oneWidgetDipkoParkingTileMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingTileMapTitle == null) {
        break missingId;
      }

      id = R.id.textHolder;
      ConstraintLayout textHolder = ViewBindings.findChildViewById(rootView, id);
      if (textHolder == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a layout missing a child
      // reports that child before any ClassCastException for a root that is not a TileView.
      return new OneWidgetDipkoParkingTileMapBinding((TileView) rootView,
          oneWidgetDipkoParkingTileMapMapView, oneWidgetDipkoParkingTileMapTitle, textHolder);
    }
    // id still holds the lookup that failed; for example, a missing title view yields a message
    // ending with the name of one_widget_dipko_parking_tile_map_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
