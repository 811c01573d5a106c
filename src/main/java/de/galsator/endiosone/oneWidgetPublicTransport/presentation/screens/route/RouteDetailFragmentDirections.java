/*
 * Provides the navigation action out of the route-detail screen that carries a widgetId and a
 * ConnectionPartModel data to the map-route screen. The static factory builds a
 * PublicTransportRouteDetailToMap, whose setters can still change both values before navigating.
 * The navigation library then uses getActionId to pick the action and getArguments as the argument
 * Bundle. That Bundle uses the keys "widgetId" and "data", the same ones
 * MapRouteFragmentArgs.fromBundle requires.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.route;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetPublicTransport.R;
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.ConnectionPartModel;

import java.io.Serializable;
import java.util.HashMap;

public class RouteDetailFragmentDirections {
  /**
   * Private because the class only groups static factories and is never instantiated.
   */
  private RouteDetailFragmentDirections() {
  }

  @NonNull
  public static PublicTransportRouteDetailToMap publicTransportRouteDetailToMap(long widgetId,
      @NonNull ConnectionPartModel data) {
    return new PublicTransportRouteDetailToMap(widgetId, data);
  }

  public static class PublicTransportRouteDetailToMap implements NavDirections {
    /**
     * Argument values are keyed by name; the constructor fills both keys, so getArguments always
     * emits both.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private PublicTransportRouteDetailToMap(long widgetId, @NonNull ConnectionPartModel data) {
      // widgetId is stored first, but a null data throws from the constructor, so no action object
      // ever exists without data.
      this.arguments.put("widgetId", widgetId);
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PublicTransportRouteDetailToMap setWidgetId(long widgetId) {
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PublicTransportRouteDetailToMap setData(@NonNull ConnectionPartModel data) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so a later setter change shows up the next time the
      // arguments are read.
      Bundle __result = new Bundle();
      if (arguments.containsKey("widgetId")) {
        long widgetId = (long) arguments.get("widgetId");
        __result.putLong("widgetId", widgetId);
      }
      if (arguments.containsKey("data")) {
        ConnectionPartModel data = (ConnectionPartModel) arguments.get("data");
        // The put method follows the declared model class: putParcelable for a Parcelable
        // ConnectionPartModel, otherwise putSerializable.
        if (Parcelable.class.isAssignableFrom(ConnectionPartModel.class) || data == null) {
          __result.putParcelable("data", Parcelable.class.cast(data));
        } else if (Serializable.class.isAssignableFrom(ConnectionPartModel.class)) {
          __result.putSerializable("data", Serializable.class.cast(data));
        } else {
          throw new UnsupportedOperationException(ConnectionPartModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.public_transport_route_detail_to_map;
    }

    @SuppressWarnings("unchecked")
    public long getWidgetId() {
      return (long) arguments.get("widgetId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ConnectionPartModel getData() {
      return (ConnectionPartModel) arguments.get("data");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      PublicTransportRouteDetailToMap that = (PublicTransportRouteDetailToMap) object;
      // Two actions are equal when both keys match in presence and value, with data compared by
      // its own equals, and when the action ids agree.
      if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
        return false;
      }
      if (getWidgetId() != that.getWidgetId()) {
        return false;
      }
      if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
        return false;
      }
      if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
      result = 31 * result + (getData() != null ? getData().hashCode() : 0);
      // The action id is the last factor; e.g. widgetId 1 and null data give 31 * (31 * 1 + 1) + 0
      // = 992 before this line, and the result is 31 * 992 + the id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "PublicTransportRouteDetailToMap(actionId=" + getActionId() + "){"
          + "widgetId=" + getWidgetId()
          + ", data=" + getData()
          + "}";
    }
  }
}
