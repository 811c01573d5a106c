/*
 * Holds the route-detail screen's two required arguments, a non-null ConnectionModel connection
 * and a long widgetId, in a raw HashMap keyed by their names. The static readers fromBundle and
 * fromSavedStateHandle check connection first and widgetId second. They throw
 * IllegalArgumentException at the first argument that is missing or, for connection, null.
 * toBundle and toSavedStateHandle write the same two keys back, and the nested Builder assembles a
 * map that the private constructor copies into a new instance. equals, hashCode and toString go
 * through the getters, so they see exactly what the map holds.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.route;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.ConnectionModel;

import java.io.Serializable;
import java.util.HashMap;

public class RouteDetailFragmentArgs implements NavArgs {
  /**
   * Keys are "connection" and "widgetId"; the getters cast whatever sits under them to
   * ConnectionModel and long.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private RouteDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RouteDetailFragmentArgs(HashMap argumentsMap) {
    // Copying keeps a built instance independent of later setter calls on its Builder.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RouteDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RouteDetailFragmentArgs __result = new RouteDetailFragmentArgs();
    // The app's class loader must be in place before connection is unparcelled, otherwise its
    // class may not resolve.
    bundle.setClassLoader(RouteDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("connection")) {
      ConnectionModel connection;
      // The check is on the declared class: if ConnectionModel were neither Parcelable nor
      // Serializable, it could not be read from a Bundle, and UnsupportedOperationException is
      // thrown.
      if (Parcelable.class.isAssignableFrom(ConnectionModel.class) || Serializable.class.isAssignableFrom(ConnectionModel.class)) {
        connection = (ConnectionModel) bundle.get("connection");
      } else {
        throw new UnsupportedOperationException(ConnectionModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present-but-null value is rejected as strictly as an absent key.
      if (connection == null) {
        throw new IllegalArgumentException("Argument \"connection\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("connection", connection);
    } else {
      throw new IllegalArgumentException("Required argument \"connection\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("widgetId")) {
      long widgetId;
      // The key was checked first because getLong would otherwise return 0 for a missing widgetId.
      widgetId = bundle.getLong("widgetId");
      __result.arguments.put("widgetId", widgetId);
    } else {
      throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RouteDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RouteDetailFragmentArgs __result = new RouteDetailFragmentArgs();
    if (savedStateHandle.contains("connection")) {
      ConnectionModel connection;
      // SavedStateHandle.get is generic, so the value is assigned without an explicit cast or type
      // check; only null is rejected.
      connection = savedStateHandle.get("connection");
      if (connection == null) {
        throw new IllegalArgumentException("Argument \"connection\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("connection", connection);
    } else {
      throw new IllegalArgumentException("Required argument \"connection\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("widgetId")) {
      long widgetId;
      // The boxed Long is unboxed here; its presence was verified just above.
      widgetId = savedStateHandle.<Long>get("widgetId");
      __result.arguments.put("widgetId", widgetId);
    } else {
      throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ConnectionModel getConnection() {
    return (ConnectionModel) arguments.get("connection");
  }

  @SuppressWarnings("unchecked")
  public long getWidgetId() {
    // Unboxes the stored Long; both readers and both Builder constructors always leave widgetId in
    // the map, so the key is there.
    return (long) arguments.get("widgetId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("connection")) {
      ConnectionModel connection = (ConnectionModel) arguments.get("connection");
      // Which put method is used depends on ConnectionModel's declared type, and fromBundle reads
      // the value back through Bundle.get either way.
      if (Parcelable.class.isAssignableFrom(ConnectionModel.class) || connection == null) {
        __result.putParcelable("connection", Parcelable.class.cast(connection));
      } else if (Serializable.class.isAssignableFrom(ConnectionModel.class)) {
        __result.putSerializable("connection", Serializable.class.cast(connection));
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

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Uses the same key order and branching as toBundle, writing into a fresh SavedStateHandle
    // with set.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("connection")) {
      ConnectionModel connection = (ConnectionModel) arguments.get("connection");
      if (Parcelable.class.isAssignableFrom(ConnectionModel.class) || connection == null) {
        __result.set("connection", Parcelable.class.cast(connection));
      } else if (Serializable.class.isAssignableFrom(ConnectionModel.class)) {
        __result.set("connection", Serializable.class.cast(connection));
      } else {
        throw new UnsupportedOperationException(ConnectionModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("widgetId")) {
      long widgetId = (long) arguments.get("widgetId");
      __result.set("widgetId", widgetId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RouteDetailFragmentArgs that = (RouteDetailFragmentArgs) object;
    // connection is compared before widgetId; each is compared first by key presence, then by
    // value, and null connections equal only each other.
    if (arguments.containsKey("connection") != that.arguments.containsKey("connection")) {
      return false;
    }
    if (getConnection() != null ? !getConnection().equals(that.getConnection()) : that.getConnection() != null) {
      return false;
    }
    if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
      return false;
    }
    if (getWidgetId() != that.getWidgetId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getConnection() != null ? getConnection().hashCode() : 0);
    // XORing the high and low 32 bits fits widgetId into an int; e.g. a null connection and
    // widgetId 7 give 31 * (31 * 1 + 0) + 7 = 968.
    result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "RouteDetailFragmentArgs{"
        + "connection=" + getConnection()
        + ", widgetId=" + getWidgetId()
        + "}";
  }

  /**
   * Either starts from both required values or copies an existing instance's map. The setters
   * change the map and return the Builder for chaining, and build hands the map to the copying
   * constructor.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(RouteDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ConnectionModel connection, long widgetId) {
      // Null is rejected at runtime because the annotation does not stop Java callers.
      if (connection == null) {
        throw new IllegalArgumentException("Argument \"connection\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("connection", connection);
      this.arguments.put("widgetId", widgetId);
    }

    @NonNull
    public RouteDetailFragmentArgs build() {
      RouteDetailFragmentArgs result = new RouteDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public RouteDetailFragmentArgs.Builder setConnection(@NonNull ConnectionModel connection) {
      if (connection == null) {
        throw new IllegalArgumentException("Argument \"connection\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("connection", connection);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public RouteDetailFragmentArgs.Builder setWidgetId(long widgetId) {
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ConnectionModel getConnection() {
      return (ConnectionModel) arguments.get("connection");
    }

    @SuppressWarnings("unchecked")
    public long getWidgetId() {
      return (long) arguments.get("widgetId");
    }
  }
}
