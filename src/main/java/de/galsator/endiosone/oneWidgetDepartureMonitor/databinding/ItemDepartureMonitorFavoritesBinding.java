/*
 * Wraps a view inflated from R.layout.item_departure_monitor_favorites, whose root must be a
 * TileView, and gives typed references to its favoriteIcon and stationName children. Callers
 * either inflate a new view through one of the inflate overloads or wrap an existing view with
 * bind. Both paths end in bind, which looks up every child once and fails at once if any is
 * absent.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetDepartureMonitor.R;

/**
 * Instances are created only through bind, so every field is non-null and stays fixed for the life
 * of the object.
 */
public final class ItemDepartureMonitorFavoritesBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final OneTextView stationName;

  private ItemDepartureMonitorFavoritesBinding(@NonNull TileView rootView,
      @NonNull ImageView favoriteIcon, @NonNull OneTextView stationName) {
    this.rootView = rootView;
    this.favoriteIcon = favoriteIcon;
    this.stationName = stationName;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartureMonitorFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater even when not attaching, so the root gets layout params
   * from it; attaching is then done by hand with addView. If attachToParent is true, parent must
   * be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemDepartureMonitorFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_departure_monitor_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartureMonitorFavoritesBinding bind(@NonNull View rootView) {
    // On the first missing child, 'id' still holds its id for the error message.
    int id;
    missingId: {
      id = R.id.favoriteIcon;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.stationName;
      OneTextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a TileView.
      return new ItemDepartureMonitorFavoritesBinding((TileView) rootView, favoriteIcon,
          stationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
