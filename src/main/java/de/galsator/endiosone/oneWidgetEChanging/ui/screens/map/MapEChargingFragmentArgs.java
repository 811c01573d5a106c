/*
 * Carries the two required arguments of the map screen, widgetId and searchAddressLocation, in a
 * map keyed by argument name. fromBundle and fromSavedStateHandle fail fast when either key is
 * missing. The Builder can create instances directly. toBundle and toSavedStateHandle write back
 * only the keys that are present, choosing Parcelable or Serializable storage for the LatLng.
 * equals and hashCode cover both arguments.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.HashMap;

public class MapEChargingFragmentArgs implements NavArgs {
  /**
   * Holds widgetId as a Long and searchAddressLocation as a LatLng, which may be null.
   */
  private final HashMap arguments = new HashMap();

  private MapEChargingFragmentArgs() {
  }

  private MapEChargingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MapEChargingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MapEChargingFragmentArgs __result = new MapEChargingFragmentArgs();
    // The bundle's class loader is set first so the LatLng stored in it unparcels with this
    // class's loader.
    bundle.setClassLoader(MapEChargingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("widgetId")) {
      long widgetId;
      widgetId = bundle.getLong("widgetId");
      __result.arguments.put("widgetId", widgetId);
    } else {
      throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
    }
    // This key is required just like widgetId; only its presence is checked, so a key mapped to
    // null passes through as a null location.
    if (bundle.containsKey("searchAddressLocation")) {
      LatLng searchAddressLocation;
      // The bundle is read generically only when LatLng is Parcelable or Serializable; otherwise
      // reading throws UnsupportedOperationException before any value is fetched.
      if (Parcelable.class.isAssignableFrom(LatLng.class) || Serializable.class.isAssignableFrom(LatLng.class)) {
        searchAddressLocation = (LatLng) bundle.get("searchAddressLocation");
      } else {
        throw new UnsupportedOperationException(LatLng.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("searchAddressLocation", searchAddressLocation);
    } else {
      throw new IllegalArgumentException("Required argument \"searchAddressLocation\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MapEChargingFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MapEChargingFragmentArgs __result = new MapEChargingFragmentArgs();
    if (savedStateHandle.contains("widgetId")) {
      long widgetId;
      // Unboxing into a primitive long throws NullPointerException if the handle maps widgetId to
      // null.
      widgetId = savedStateHandle.get("widgetId");
      __result.arguments.put("widgetId", widgetId);
    } else {
      throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("searchAddressLocation")) {
      LatLng searchAddressLocation;
      // Unlike widgetId, the location is not unboxed, so a stored null is kept as null.
      searchAddressLocation = (LatLng) savedStateHandle.get("searchAddressLocation");
      __result.arguments.put("searchAddressLocation", searchAddressLocation);
    } else {
      throw new IllegalArgumentException("Required argument \"searchAddressLocation\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public long getWidgetId() {
    // Unboxes the stored Long. fromBundle, fromSavedStateHandle and the first Builder constructor
    // always put this key.
    return (long) arguments.get("widgetId");
  }

  @SuppressWarnings("unchecked")
  public LatLng getSearchAddressLocation() {
    return (LatLng) arguments.get("searchAddressLocation");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("widgetId")) {
      long widgetId = (long) arguments.get("widgetId");
      __result.putLong("widgetId", widgetId);
    }
    if (arguments.containsKey("searchAddressLocation")) {
      LatLng searchAddressLocation = (LatLng) arguments.get("searchAddressLocation");
      // A null location takes the Parcelable branch regardless of LatLng's type. A non-null value
      // uses Parcelable if LatLng is Parcelable, else Serializable, else throws.
      if (Parcelable.class.isAssignableFrom(LatLng.class) || searchAddressLocation == null) {
        __result.putParcelable("searchAddressLocation", Parcelable.class.cast(searchAddressLocation));
      } else if (Serializable.class.isAssignableFrom(LatLng.class)) {
        __result.putSerializable("searchAddressLocation", Serializable.class.cast(searchAddressLocation));
      } else {
        throw new UnsupportedOperationException(LatLng.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but writes into a new SavedStateHandle, using the same key names that
    // fromSavedStateHandle reads.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("widgetId")) {
      long widgetId = (long) arguments.get("widgetId");
      __result.set("widgetId", widgetId);
    }
    if (arguments.containsKey("searchAddressLocation")) {
      LatLng searchAddressLocation = (LatLng) arguments.get("searchAddressLocation");
      if (Parcelable.class.isAssignableFrom(LatLng.class) || searchAddressLocation == null) {
        // SavedStateHandle.set takes any object, so the cast only checks the value's type; the
        // same Parcelable, then Serializable, then throw order as toBundle applies.
        __result.set("searchAddressLocation", Parcelable.class.cast(searchAddressLocation));
      } else if (Serializable.class.isAssignableFrom(LatLng.class)) {
        __result.set("searchAddressLocation", Serializable.class.cast(searchAddressLocation));
      } else {
        throw new UnsupportedOperationException(LatLng.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MapEChargingFragmentArgs that = (MapEChargingFragmentArgs) object;
    // Key presence is compared before the values, for widgetId first and searchAddressLocation
    // next.
    if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
      return false;
    }
    if (getWidgetId() != that.getWidgetId()) {
      return false;
    }
    if (arguments.containsKey("searchAddressLocation") != that.arguments.containsKey("searchAddressLocation")) {
      return false;
    }
    // A null location equals only another null; otherwise LatLng.equals decides.
    if (getSearchAddressLocation() != null ? !getSearchAddressLocation().equals(that.getSearchAddressLocation()) : that.getSearchAddressLocation() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // widgetId is folded to 32 bits by XORing its high half into its low half, then the location
    // hash is mixed in with factor 31. Example: widgetId 2 and a null location give (31 + 2) * 31
    // + 0 = 1023.
    result = 31 * result + (int) (getWidgetId() ^ (getWidgetId() >>> 32));
    result = 31 * result + (getSearchAddressLocation() != null ? getSearchAddressLocation().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MapEChargingFragmentArgs{"
        + "widgetId=" + getWidgetId()
        + ", searchAddressLocation=" + getSearchAddressLocation()
        + "}";
  }

  /**
   * Builds instances directly; build copies the map, so changes made to the builder later do not
   * reach instances already built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(long widgetId, LatLng searchAddressLocation) {
      this.arguments.put("widgetId", widgetId);
      this.arguments.put("searchAddressLocation", searchAddressLocation);
    }

    /**
     * Starts from all of an existing instance's values, so a copy can be changed one argument at a
     * time.
     */
    public Builder(@NonNull MapEChargingFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public MapEChargingFragmentArgs build() {
      MapEChargingFragmentArgs result = new MapEChargingFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setWidgetId(long widgetId) {
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSearchAddressLocation(LatLng searchAddressLocation) {
      // No null check is made, which matches fromSavedStateHandle accepting a null location.
      this.arguments.put("searchAddressLocation", searchAddressLocation);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getWidgetId() {
      return (long) arguments.get("widgetId");
    }

    @SuppressWarnings("unchecked")
    public LatLng getSearchAddressLocation() {
      return (LatLng) arguments.get("searchAddressLocation");
    }
  }
}
