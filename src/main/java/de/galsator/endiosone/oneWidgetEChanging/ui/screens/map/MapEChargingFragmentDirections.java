/*
 * Defines the two navigation actions that leave the map screen. mapToSearch carries widgetId and a
 * required non-null location to the search screen; mapToInfo carries only widgetId to the info
 * screen. Each action keeps its arguments in a name-keyed map. Each exposes its destination
 * through getActionId and its arguments through getArguments, which builds a fresh Bundle from the
 * current map on every call.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.google.android.gms.maps.model.LatLng;

import de.galsator.endiosone.oneWidgetEChanging.R;

import java.io.Serializable;
import java.util.HashMap;

public class MapEChargingFragmentDirections {
  private MapEChargingFragmentDirections() {
  }

  @NonNull
  public static MapToSearch mapToSearch(long widgetId, @NonNull LatLng location) {
    return new MapToSearch(widgetId, location);
  }

  @NonNull
  public static MapToInfo mapToInfo(long widgetId) {
    return new MapToInfo(widgetId);
  }

  public static class MapToSearch implements NavDirections {
    /**
     * widgetId and location are both always present once the constructor returns.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private MapToSearch(long widgetId, @NonNull LatLng location) {
      this.arguments.put("widgetId", widgetId);
      // The check runs after widgetId is stored but before location is, so a null location aborts
      // construction and no instance is returned.
      if (location == null) {
        throw new IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("location", location);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MapToSearch setWidgetId(long widgetId) {
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MapToSearch setLocation(@NonNull LatLng location) {
      // The same non-null rule as the constructor, so location can never become null through the
      // setter either.
      if (location == null) {
        throw new IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("location", location);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("widgetId")) {
        long widgetId = (long) arguments.get("widgetId");
        __result.putLong("widgetId", widgetId);
      }
      if (arguments.containsKey("location")) {
        LatLng location = (LatLng) arguments.get("location");
        // Since location is never null here, the branch chosen depends only on whether LatLng is
        // Parcelable or Serializable; if it is neither, the call throws.
        if (Parcelable.class.isAssignableFrom(LatLng.class) || location == null) {
          __result.putParcelable("location", Parcelable.class.cast(location));
        } else if (Serializable.class.isAssignableFrom(LatLng.class)) {
          __result.putSerializable("location", Serializable.class.cast(location));
        } else {
          throw new UnsupportedOperationException(LatLng.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The search action's id, used by the navigation component to resolve the destination and
      // included in equals and hashCode.
      return R.id.mapToSearch;
    }

    @SuppressWarnings("unchecked")
    public long getWidgetId() {
      return (long) arguments.get("widgetId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LatLng getLocation() {
      // Marked non-null because the constructor and setLocation both reject null.
      return (LatLng) arguments.get("location");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MapToSearch that = (MapToSearch) object;
      if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
        return false;
      }
      if (getWidgetId() != that.getWidgetId()) {
        return false;
      }
      if (arguments.containsKey("location") != that.arguments.containsKey("location")) {
        return false;
      }
      // The null branch is kept for symmetry, though the non-null checks mean both locations are
      // always present.
      if (getLocation() != null ? !getLocation().equals(that.getLocation()) : that.getLocation() != null) {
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
      // widgetId folded to 32 bits, then the location hash, then the action id, each mixed in with
      // factor 31.
      result = 31 * result + (int) (getWidgetId() ^ (getWidgetId() >>> 32));
      result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MapToSearch(actionId=" + getActionId() + "){"
          + "widgetId=" + getWidgetId()
          + ", location=" + getLocation()
          + "}";
    }
  }

  /**
   * Carries only widgetId. It is separate from MapToSearch, and equality also depends on its own
   * action id.
   */
  public static class MapToInfo implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private MapToInfo(long widgetId) {
      this.arguments.put("widgetId", widgetId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MapToInfo setWidgetId(long widgetId) {
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Only widgetId goes into the bundle; the info screen's args read it back with fromBundle,
      // which requires this key.
      Bundle __result = new Bundle();
      if (arguments.containsKey("widgetId")) {
        long widgetId = (long) arguments.get("widgetId");
        __result.putLong("widgetId", widgetId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The info action's id; two MapToInfo objects are equal only if their ids match as well.
      return R.id.mapToInfo;
    }

    @SuppressWarnings("unchecked")
    public long getWidgetId() {
      return (long) arguments.get("widgetId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MapToInfo that = (MapToInfo) object;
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
      // widgetId 7 gives (31 + 7) * 31 + actionId = 1178 + actionId, with the int arithmetic free
      // to overflow.
      result = 31 * result + (int) (getWidgetId() ^ (getWidgetId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MapToInfo(actionId=" + getActionId() + "){"
          + "widgetId=" + getWidgetId()
          + "}";
    }
  }
}
