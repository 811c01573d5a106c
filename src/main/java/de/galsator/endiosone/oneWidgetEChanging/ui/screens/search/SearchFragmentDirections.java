/*
 * Describes the navigation action from the search screen to the map screen as a NavDirections
 * object that pairs the action id R.id.searchToMap with a Bundle of arguments. The constructor is
 * private, so searchToMap is the way to create one. Fluent setters may replace either value before
 * the navigation component calls getArguments and getActionId. The location is stored and written
 * under "searchAddressLocation", so the receiving screen sees it under that name and not under
 * "location" as in SearchFragmentArgs.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.google.android.gms.maps.model.LatLng;

import de.galsator.endiosone.oneWidgetEChanging.R;

import java.io.Serializable;
import java.util.HashMap;

public class SearchFragmentDirections {
  private SearchFragmentDirections() {
  }

  @NonNull
  public static SearchToMap searchToMap(long widgetId, @NonNull LatLng location) {
    return new SearchToMap(widgetId, location);
  }

  public static class SearchToMap implements NavDirections {
    /**
     * Maps each argument name to its boxed value; the constructor puts both keys, so the getters
     * never find a key missing.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private SearchToMap(long widgetId, @NonNull LatLng location) {
      this.arguments.put("widgetId", widgetId);
      // The parameter named location is stored under searchAddressLocation, the key that
      // getArguments and getSearchAddressLocation use.
      this.arguments.put("searchAddressLocation", location);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SearchToMap setWidgetId(long widgetId) {
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SearchToMap setSearchAddressLocation(@NonNull LatLng searchAddressLocation) {
      this.arguments.put("searchAddressLocation", searchAddressLocation);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A new Bundle is built from the current map on each call, so setter calls made before
      // navigating are included.
      if (arguments.containsKey("widgetId")) {
        long widgetId = (long) arguments.get("widgetId");
        __result.putLong("widgetId", widgetId);
      }
      if (arguments.containsKey("searchAddressLocation")) {
        LatLng searchAddressLocation = (LatLng) arguments.get("searchAddressLocation");
        // A null location goes through the Parcelable branch and is stored as a null entry;
        // otherwise the interface test picks putParcelable or putSerializable.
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
      return R.id.searchToMap;
    }

    @SuppressWarnings("unchecked")
    public long getWidgetId() {
      return (long) arguments.get("widgetId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LatLng getSearchAddressLocation() {
      return (LatLng) arguments.get("searchAddressLocation");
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
      SearchToMap that = (SearchToMap) object;
      if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
        return false;
      }
      // Equality needs the same key presence, widget id, location by LatLng.equals and action id,
      // so two actions with the same values are interchangeable.
      if (getWidgetId() != that.getWidgetId()) {
        return false;
      }
      if (arguments.containsKey("searchAddressLocation") != that.arguments.containsKey("searchAddressLocation")) {
        return false;
      }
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
      // Uses the same 64-bit fold of the id as the argument classes, then mixes in the location
      // hash (0 for null) and the action id, so equal objects hash alike.
      result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
      result = 31 * result + (getSearchAddressLocation() != null ? getSearchAddressLocation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "SearchToMap(actionId=" + getActionId() + "){"
          + "widgetId=" + getWidgetId()
          + ", searchAddressLocation=" + getSearchAddressLocation()
          + "}";
    }
  }
}
