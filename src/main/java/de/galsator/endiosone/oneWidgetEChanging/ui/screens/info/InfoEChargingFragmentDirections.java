/*
 * Describes the single navigation action that leaves the info screen for the map screen. infoToMap
 * creates an InfoToMap, which holds widgetId and searchAddressLocation in a name-keyed map. The
 * navigation component reads the target through getActionId and the arguments through
 * getArguments. The setters return the same object, so one action can be adjusted step by step
 * before use.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.info;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.google.android.gms.maps.model.LatLng;

import de.galsator.endiosone.oneWidgetEChanging.R;

import java.io.Serializable;
import java.util.HashMap;

public class InfoEChargingFragmentDirections {
  private InfoEChargingFragmentDirections() {
  }

  @NonNull
  public static InfoToMap infoToMap(long widgetId, LatLng searchAddressLocation) {
    return new InfoToMap(widgetId, searchAddressLocation);
  }

  public static class InfoToMap implements NavDirections {
    /**
     * Both arguments are put at construction, so both keys are always present in this map.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private InfoToMap(long widgetId, LatLng searchAddressLocation) {
      this.arguments.put("widgetId", widgetId);
      this.arguments.put("searchAddressLocation", searchAddressLocation);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public InfoToMap setWidgetId(long widgetId) {
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public InfoToMap setSearchAddressLocation(LatLng searchAddressLocation) {
      this.arguments.put("searchAddressLocation", searchAddressLocation);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call from the current map, so changes made through setters are
      // reflected.
      Bundle __result = new Bundle();
      if (arguments.containsKey("widgetId")) {
        long widgetId = (long) arguments.get("widgetId");
        __result.putLong("widgetId", widgetId);
      }
      if (arguments.containsKey("searchAddressLocation")) {
        LatLng searchAddressLocation = (LatLng) arguments.get("searchAddressLocation");
        // The branch depends on LatLng's type. A Parcelable type, or a null value, goes through
        // putParcelable, so null is stored as a null entry. Otherwise a Serializable type uses
        // putSerializable, and any other type throws.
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

    @Override
    public int getActionId() {
      // The action id links this direction to its destination in the navigation graph, and it also
      // takes part in equality.
      return R.id.infoToMap;
    }

    @SuppressWarnings("unchecked")
    public long getWidgetId() {
      return (long) arguments.get("widgetId");
    }

    @SuppressWarnings("unchecked")
    public LatLng getSearchAddressLocation() {
      return (LatLng) arguments.get("searchAddressLocation");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      InfoToMap that = (InfoToMap) object;
      if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
        return false;
      }
      if (getWidgetId() != that.getWidgetId()) {
        return false;
      }
      if (arguments.containsKey("searchAddressLocation") != that.arguments.containsKey("searchAddressLocation")) {
        return false;
      }
      // Compares locations in a null-safe way: two nulls are equal, and otherwise LatLng.equals
      // decides.
      if (getSearchAddressLocation() != null ? !getSearchAddressLocation().equals(that.getSearchAddressLocation()) : that.getSearchAddressLocation() != null) {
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
      result = 31 * result + (int) (getWidgetId() ^ (getWidgetId() >>> 32));
      // Mixes in each part with the factor 31: widgetId folded to 32 bits, then the location hash
      // (0 when null), then the action id.
      result = 31 * result + (getSearchAddressLocation() != null ? getSearchAddressLocation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "InfoToMap(actionId=" + getActionId() + "){"
          + "widgetId=" + getWidgetId()
          + ", searchAddressLocation=" + getSearchAddressLocation()
          + "}";
    }
  }
}
