/*
 * Builds the two navigation actions that leave the route screen. One goes to a route detail and
 * carries a ConnectionModel and the widget id; the other goes to autocomplete and carries the
 * typed text, two flags and the widget id. Both actions have private constructors, so the static
 * factories are the only way to create them. Each action keeps its values in a map, its setters
 * replace entries and return the same object for chaining, and getArguments turns the map into the
 * Bundle that the navigation library delivers along with getActionId.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.connections;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetPublicTransport.R;
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.ConnectionModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories; the private constructor stops instances from being created.
 */
public class RouteFragmentDirections {
  private RouteFragmentDirections() {
  }

  /**
   * Starts a detail action with both values set; the connection must be non-null or the
   * constructor throws.
   */
  @NonNull
  public static RouteToRouteDetail routeToRouteDetail(@NonNull ConnectionModel connection,
      long widgetId) {
    return new RouteToRouteDetail(connection, widgetId);
  }

  /**
   * Every argument is required here, so the resulting Bundle always contains all four keys.
   */
  @NonNull
  public static RouteToAutocomplete routeToAutocomplete(@NonNull String editTextString,
      boolean origin, boolean map, long widgetId) {
    return new RouteToAutocomplete(editTextString, origin, map, widgetId);
  }

  /**
   * Action to the route detail destination. Its map holds "connection" and "widgetId", both set at
   * construction and replaceable through the setters.
   */
  public static class RouteToRouteDetail implements NavDirections {
    /**
     * Argument name to value. The connection is stored as given, and the id is stored as a boxed
     * Long.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private RouteToRouteDetail(@NonNull ConnectionModel connection, long widgetId) {
      // Null is rejected both here and in setConnection, so the "connection" entry never holds
      // null.
      if (connection == null) {
        throw new IllegalArgumentException("Argument \"connection\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("connection", connection);
      this.arguments.put("widgetId", widgetId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RouteToRouteDetail setConnection(@NonNull ConnectionModel connection) {
      if (connection == null) {
        throw new IllegalArgumentException("Argument \"connection\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("connection", connection);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RouteToRouteDetail setWidgetId(long widgetId) {
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both keys are always present for this action, so the resulting Bundle carries both
      // entries.
      if (arguments.containsKey("connection")) {
        ConnectionModel connection = (ConnectionModel) arguments.get("connection");
        // Chooses the encoding from ConnectionModel's declared type: Parcelable is tried first and
        // Serializable second. A type that is neither throws here, when the Bundle is built,
        // rather than when the action is created.
        if (Parcelable.class.isAssignableFrom(ConnectionModel.class) || connection == null) {
          __result.putParcelable("connection", (Parcelable) Parcelable.class.cast(connection));
        } else if (Serializable.class.isAssignableFrom(ConnectionModel.class)) {
          __result.putSerializable("connection", (Serializable) Serializable.class.cast(connection));
        } else {
          throw new UnsupportedOperationException(ConnectionModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("widgetId")) {
        long widgetId = (long) arguments.get("widgetId");
        __result.putLong("widgetId", widgetId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of this action in the navigation graph; the controller resolves it against the
      // current destination.
      return R.id.routeToRouteDetail;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ConnectionModel getConnection() {
      return (ConnectionModel) arguments.get("connection");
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
      RouteToRouteDetail that = (RouteToRouteDetail) object;
      if (arguments.containsKey("connection") != that.arguments.containsKey("connection")) {
        return false;
      }
      // Compares connections by value, not by reference: they are equal when both are null or when
      // ConnectionModel.equals reports a match.
      if (getConnection() != null ? !getConnection().equals(that.getConnection()) : that.getConnection() != null) {
        return false;
      }
      if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
        return false;
      }
      if (getWidgetId() != that.getWidgetId()) {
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
      // Hash starts at 1 and folds in each part as 31 * result + part. With connection hash c and
      // id hash w, the total is 31 * (31 * (31 + c) + w) + actionId, so it depends on
      // ConnectionModel.hashCode staying consistent with its equals.
      result = 31 * result + (getConnection() != null ? getConnection().hashCode() : 0);
      result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      // Output includes ConnectionModel.toString and the numeric action id.
      return "RouteToRouteDetail(actionId=" + getActionId() + "){"
          + "connection=" + getConnection()
          + ", widgetId=" + getWidgetId()
          + "}";
    }
  }

  /**
   * Action to the autocomplete destination. It carries the current text, the origin and map flags,
   * and the widget id, all four set at construction.
   */
  public static class RouteToAutocomplete implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private RouteToAutocomplete(@NonNull String editTextString, boolean origin, boolean map,
        long widgetId) {
      // Only the text argument can be null, because the other three are primitives. An empty
      // string passes this check.
      if (editTextString == null) {
        throw new IllegalArgumentException("Argument \"editTextString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("editTextString", editTextString);
      // The flags are stored as boxed Booleans and unboxed again by getOrigin and getMap.
      this.arguments.put("origin", origin);
      this.arguments.put("map", map);
      this.arguments.put("widgetId", widgetId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RouteToAutocomplete setEditTextString(@NonNull String editTextString) {
      if (editTextString == null) {
        throw new IllegalArgumentException("Argument \"editTextString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("editTextString", editTextString);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RouteToAutocomplete setOrigin(boolean origin) {
      this.arguments.put("origin", origin);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RouteToAutocomplete setMap(boolean map) {
      this.arguments.put("map", map);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RouteToAutocomplete setWidgetId(long widgetId) {
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each key is copied with its matching typed put, so the destination must read "origin" and
      // "map" as booleans and "widgetId" as a long.
      if (arguments.containsKey("editTextString")) {
        String editTextString = (String) arguments.get("editTextString");
        __result.putString("editTextString", editTextString);
      }
      if (arguments.containsKey("origin")) {
        boolean origin = (boolean) arguments.get("origin");
        __result.putBoolean("origin", origin);
      }
      if (arguments.containsKey("map")) {
        boolean map = (boolean) arguments.get("map");
        __result.putBoolean("map", map);
      }
      if (arguments.containsKey("widgetId")) {
        long widgetId = (long) arguments.get("widgetId");
        __result.putLong("widgetId", widgetId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.routeToAutocomplete;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEditTextString() {
      // Never null, because both the constructor and setEditTextString reject null.
      return (String) arguments.get("editTextString");
    }

    @SuppressWarnings("unchecked")
    public boolean getOrigin() {
      return (boolean) arguments.get("origin");
    }

    @SuppressWarnings("unchecked")
    public boolean getMap() {
      return (boolean) arguments.get("map");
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
      RouteToAutocomplete that = (RouteToAutocomplete) object;
      if (arguments.containsKey("editTextString") != that.arguments.containsKey("editTextString")) {
        return false;
      }
      // Strings are compared with equals, so identical text from different String objects still
      // matches.
      if (getEditTextString() != null ? !getEditTextString().equals(that.getEditTextString()) : that.getEditTextString() != null) {
        return false;
      }
      if (arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
        return false;
      }
      // Each flag is compared separately, so swapping origin and map values makes two actions
      // unequal.
      if (getOrigin() != that.getOrigin()) {
        return false;
      }
      if (arguments.containsKey("map") != that.arguments.containsKey("map")) {
        return false;
      }
      if (getMap() != that.getMap()) {
        return false;
      }
      if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
        return false;
      }
      if (getWidgetId() != that.getWidgetId()) {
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
      result = 31 * result + (getEditTextString() != null ? getEditTextString().hashCode() : 0);
      // A true flag adds 1 and a false flag adds 0. For example, text hash 0 with origin true and
      // map false gives 31 * (31 * (31 + 0) + 1) + 0 = 29822 before the id and action id are
      // folded in.
      result = 31 * result + (getOrigin() ? 1 : 0);
      result = 31 * result + (getMap() ? 1 : 0);
      // XOR of the id's high and low 32 bits, the same folding used for every long id in these
      // classes.
      result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "RouteToAutocomplete(actionId=" + getActionId() + "){"
          + "editTextString=" + getEditTextString()
          + ", origin=" + getOrigin()
          + ", map=" + getMap()
          + ", widgetId=" + getWidgetId()
          + "}";
    }
  }
}
