/*
 * Defines the two navigation actions that leave the welcome screen. Each is a NavDirections object
 * that pairs a fixed action id with a Bundle built from a private argument map. welcomeToInfo
 * carries only the widget id under R.id.welcomeToInfo, while welcomeToMap carries the widget id
 * and a LatLng under R.id.welcomeToMap. The constructors are private, so the static factories are
 * the entry points, and fluent setters may change values before the navigation component reads
 * getArguments and getActionId. The map action writes the location under "searchAddressLocation",
 * the same key SearchToMap uses, so both routes to the map pass it under one name.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.welcome;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.google.android.gms.maps.model.LatLng;

import de.galsator.endiosone.oneWidgetEChanging.R;

import java.io.Serializable;
import java.util.HashMap;

public class WelcomeEChargingFragmentDirections {
  private WelcomeEChargingFragmentDirections() {
  }

  @NonNull
  public static WelcomeToInfo welcomeToInfo(long widgetId) {
    return new WelcomeToInfo(widgetId);
  }

  @NonNull
  public static WelcomeToMap welcomeToMap(long widgetId, LatLng location) {
    return new WelcomeToMap(widgetId, location);
  }

  public static class WelcomeToInfo implements NavDirections {
    /**
     * Maps each argument name to its boxed value; the constructor puts the id, so getWidgetId
     * always finds it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private WelcomeToInfo(long widgetId) {
      this.arguments.put("widgetId", widgetId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WelcomeToInfo setWidgetId(long widgetId) {
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is made on each call, so it reflects the current id, including any change
      // made through setWidgetId.
      Bundle __result = new Bundle();
      if (arguments.containsKey("widgetId")) {
        long widgetId = (long) arguments.get("widgetId");
        __result.putLong("widgetId", widgetId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The action id is fixed for this class and is part of equals, hashCode and toString.
      return R.id.welcomeToInfo;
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
      WelcomeToInfo that = (WelcomeToInfo) object;
      if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
        return false;
      }
      // The class check above already implies the same action id here, so in practice the widget
      // id decides equality.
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
      // Worked example: widgetId 3 folds to 3, so result is 31 + 3 = 34, and the returned hash is
      // 31 * 34 + the action id.
      result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "WelcomeToInfo(actionId=" + getActionId() + "){"
          + "widgetId=" + getWidgetId()
          + "}";
    }
  }

  public static class WelcomeToMap implements NavDirections {
    /**
     * The constructor fills both keys, and it keeps the location under searchAddressLocation
     * rather than under the parameter name location.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private WelcomeToMap(long widgetId, LatLng location) {
      this.arguments.put("widgetId", widgetId);
      this.arguments.put("searchAddressLocation", location);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WelcomeToMap setWidgetId(long widgetId) {
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WelcomeToMap setSearchAddressLocation(@NonNull LatLng searchAddressLocation) {
      this.arguments.put("searchAddressLocation", searchAddressLocation);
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
      if (arguments.containsKey("searchAddressLocation")) {
        LatLng searchAddressLocation = (LatLng) arguments.get("searchAddressLocation");
        // A null value goes through the Parcelable branch as a null entry; otherwise the interface
        // test picks putParcelable or putSerializable, and the exception is only reached if LatLng
        // implements neither.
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
      return R.id.welcomeToMap;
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
      WelcomeToMap that = (WelcomeToMap) object;
      if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
        return false;
      }
      if (getWidgetId() != that.getWidgetId()) {
        return false;
      }
      if (arguments.containsKey("searchAddressLocation") != that.arguments.containsKey("searchAddressLocation")) {
        return false;
      }
      // Non-null locations compare with LatLng.equals, and two null locations also count as equal.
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
      // Combines the id, the location hash (0 for null) and the action id in that order, matching
      // the fields that equals compares.
      result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
      result = 31 * result + (getSearchAddressLocation() != null ? getSearchAddressLocation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "WelcomeToMap(actionId=" + getActionId() + "){"
          + "widgetId=" + getWidgetId()
          + ", searchAddressLocation=" + getSearchAddressLocation()
          + "}";
    }
  }
}
