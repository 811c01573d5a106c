/*
 * Holds the map-route screen's two required arguments, a long widgetId and a non-null
 * ConnectionPartModel data, in a raw HashMap keyed by their names. fromBundle and
 * fromSavedStateHandle fill that map and throw IllegalArgumentException when a key is missing or
 * data is null. toBundle and toSavedStateHandle write the same keys back out, so each pair
 * round-trips. The Builder assembles or copies a map and passes it to the private copying
 * constructor. equals, hashCode and toString all read through the getters.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.route;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.ConnectionPartModel;

import java.io.Serializable;
import java.util.HashMap;

public class MapRouteFragmentArgs implements NavArgs {
  /**
   * Values are a boxed Long under "widgetId" and a ConnectionPartModel under "data"; the getters
   * cast without checking, so nothing else may be stored under these keys.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private MapRouteFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MapRouteFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so a Builder that keeps changing its own map after build does not alter
    // this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MapRouteFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MapRouteFragmentArgs __result = new MapRouteFragmentArgs();
    // Set before any read so that data can be unparcelled with the app's class loader.
    bundle.setClassLoader(MapRouteFragmentArgs.class.getClassLoader());
    // Bundle.getLong yields 0 for an absent key, so presence is checked first; widgetId has no
    // default, and its absence throws.
    if (bundle.containsKey("widgetId")) {
      long widgetId;
      widgetId = bundle.getLong("widgetId");
      __result.arguments.put("widgetId", widgetId);
    } else {
      throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("data")) {
      ConnectionPartModel data;
      // A custom object can sit in a Bundle only as Parcelable or Serializable, so any other model
      // class fails here before anything is read.
      if (Parcelable.class.isAssignableFrom(ConnectionPartModel.class) || Serializable.class.isAssignableFrom(ConnectionPartModel.class)) {
        data = (ConnectionPartModel) bundle.get("data");
      } else {
        throw new UnsupportedOperationException(ConnectionPartModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected too, with its own message.
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("data", data);
    } else {
      throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MapRouteFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MapRouteFragmentArgs __result = new MapRouteFragmentArgs();
    if (savedStateHandle.contains("widgetId")) {
      long widgetId;
      widgetId = savedStateHandle.<Long>get("widgetId");
      __result.arguments.put("widgetId", widgetId);
    } else {
      throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("data")) {
      ConnectionPartModel data;
      // Unlike fromBundle, no class loader setup or type check comes before this read; only the
      // null check guards data.
      data = savedStateHandle.get("data");
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("data", data);
    } else {
      throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getWidgetId() {
    // Unboxes the stored Long; every construction path puts widgetId into the map, so the key is
    // present.
    return (long) arguments.get("widgetId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ConnectionPartModel getData() {
    return (ConnectionPartModel) arguments.get("data");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("widgetId")) {
      long widgetId = (long) arguments.get("widgetId");
      __result.putLong("widgetId", widgetId);
    }
    if (arguments.containsKey("data")) {
      ConnectionPartModel data = (ConnectionPartModel) arguments.get("data");
      // The branch depends on the model class, not the value: a Parcelable class is written with
      // putParcelable, otherwise a Serializable one with putSerializable.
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

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle key for key, using set in place of the typed put calls, so
    // fromSavedStateHandle can read the result.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("widgetId")) {
      long widgetId = (long) arguments.get("widgetId");
      __result.set("widgetId", widgetId);
    }
    if (arguments.containsKey("data")) {
      ConnectionPartModel data = (ConnectionPartModel) arguments.get("data");
      if (Parcelable.class.isAssignableFrom(ConnectionPartModel.class) || data == null) {
        __result.set("data", Parcelable.class.cast(data));
      } else if (Serializable.class.isAssignableFrom(ConnectionPartModel.class)) {
        __result.set("data", Serializable.class.cast(data));
      } else {
        throw new UnsupportedOperationException(ConnectionPartModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    MapRouteFragmentArgs that = (MapRouteFragmentArgs) object;
    // Key presence is compared before each value; widgetId is compared by ==, data by its own
    // equals, and two nulls count as equal.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit widgetId into an int by XORing its high and low halves; e.g. widgetId 5
    // with null data gives 31 * (31 * 1 + 5) + 0 = 1116.
    result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
    result = 31 * result + (getData() != null ? getData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MapRouteFragmentArgs{"
        + "widgetId=" + getWidgetId()
        + ", data=" + getData()
        + "}";
  }

  /**
   * Start from both required values or from an existing instance, change them with the setters,
   * then call build; each build copies the current map, so one Builder can produce several
   * independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(MapRouteFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(long widgetId, @NonNull ConnectionPartModel data) {
      this.arguments.put("widgetId", widgetId);
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
    }

    @NonNull
    public MapRouteFragmentArgs build() {
      MapRouteFragmentArgs result = new MapRouteFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MapRouteFragmentArgs.Builder setWidgetId(long widgetId) {
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MapRouteFragmentArgs.Builder setData(@NonNull ConnectionPartModel data) {
      // Checked at runtime because the annotation alone does not stop a Java caller from passing
      // null.
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
      return this;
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
  }
}
