/*
 * Defines the single navigation action from the favorites screen. It carries the widget id as a
 * long under the key "widgetId", the same key RouteFragmentArgs.fromBundle requires. The static
 * factory creates the action, setWidgetId can replace the id before navigating, and getArguments
 * plus getActionId supply the Bundle and the action id that the navigation library uses.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.favorites;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetPublicTransport.R;

import java.util.HashMap;

/**
 * Static factories only; the private constructor prevents instances.
 */
public class FavoritesFragmentDirections {
  private FavoritesFragmentDirections() {
  }

  @NonNull
  public static PublicTransportFavoritesToRoute publicTransportFavoritesToRoute(long widgetId) {
    return new PublicTransportFavoritesToRoute(widgetId);
  }

  /**
   * Holds its one argument in a map; setWidgetId replaces it and returns the same object for
   * chaining.
   */
  public static class PublicTransportFavoritesToRoute implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private PublicTransportFavoritesToRoute(long widgetId) {
      // The id is always set here, so getArguments always emits the "widgetId" key.
      this.arguments.put("widgetId", widgetId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PublicTransportFavoritesToRoute setWidgetId(long widgetId) {
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("widgetId")) {
        long widgetId = (long) arguments.get("widgetId");
        __result.putLong("widgetId", widgetId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Id of the action in the navigation graph; the controller resolves it from the favorites
      // destination.
      return R.id.public_transport_favorites_to_route;
    }

    @SuppressWarnings("unchecked")
    public long getWidgetId() {
      return (long) arguments.get("widgetId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      PublicTransportFavoritesToRoute that = (PublicTransportFavoritesToRoute) object;
      if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
        return false;
      }
      if (getWidgetId() != that.getWidgetId()) {
        return false;
      }
      // Same class implies the same action id, so only a differing widgetId makes two actions
      // unequal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
      // Adds the action id after the folded id. For id 7, this gives 31 * (31 + 7) + actionId =
      // 1178 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "PublicTransportFavoritesToRoute(actionId=" + getActionId() + "){"
          + "widgetId=" + getWidgetId()
          + "}";
    }
  }
}
