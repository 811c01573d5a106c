/*
 * Builds the navigation actions that leave the map screen. navToMap carries a tour id, a first
 * station id and an overview flag; mapToStations carries only a tour id. Each factory returns a
 * new action object that keeps its values in a private map, and the setters change that object in
 * place and return it. The navigation layer takes the target from getActionId and the values from
 * getArguments, which writes them into a new Bundle under the keys that CityGuideMapFragmentArgs
 * and CityGuideStationsListFragmentArgs read back.
 */
package de.galsator.endiosone.oneWidgetCityGuide.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetCityGuide.R;

import java.util.HashMap;

public class CityGuideMapFragmentDirections {
  /**
   * Private, so the class is used only through its static factories.
   */
  private CityGuideMapFragmentDirections() {
  }

  @NonNull
  public static NavToMap navToMap(int tourId, int firstStationId, boolean isOverview) {
    return new NavToMap(tourId, firstStationId, isOverview);
  }

  @NonNull
  public static MapToStations mapToStations(int tourId) {
    return new MapToStations(tourId);
  }

  public static class NavToMap implements NavDirections {
    /**
     * Holds the boxed values keyed by argument name. The constructor fills all three keys, so the
     * getters can unbox without a null check.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavToMap(int tourId, int firstStationId, boolean isOverview) {
      this.arguments.put("tourId", tourId);
      this.arguments.put("firstStationId", firstStationId);
      this.arguments.put("isOverview", isOverview);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public NavToMap setTourId(int tourId) {
      // Mutates this action and returns it. For example, navToMap(1, 2, false).setIsOverview(true)
      // yields a single object with the flag set.
      this.arguments.put("tourId", tourId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public NavToMap setFirstStationId(int firstStationId) {
      this.arguments.put("firstStationId", firstStationId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public NavToMap setIsOverview(boolean isOverview) {
      this.arguments.put("isOverview", isOverview);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Creates a new Bundle on every call, so changing the action afterwards does not alter a
      // Bundle already handed out.
      Bundle __result = new Bundle();
      if (arguments.containsKey("tourId")) {
        int tourId = (int) arguments.get("tourId");
        __result.putInt("tourId", tourId);
      }
      if (arguments.containsKey("firstStationId")) {
        int firstStationId = (int) arguments.get("firstStationId");
        __result.putInt("firstStationId", firstStationId);
      }
      if (arguments.containsKey("isOverview")) {
        boolean isOverview = (boolean) arguments.get("isOverview");
        __result.putBoolean("isOverview", isOverview);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The resource id selects which navigation action runs. equals, hashCode and toString all
      // include it alongside the arguments.
      return R.id.navToMap;
    }

    @SuppressWarnings("unchecked")
    public int getTourId() {
      return (int) arguments.get("tourId");
    }

    @SuppressWarnings("unchecked")
    public int getFirstStationId() {
      return (int) arguments.get("firstStationId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsOverview() {
      return (boolean) arguments.get("isOverview");
    }

    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavToMap that = (NavToMap) object;
      if (arguments.containsKey("tourId") != that.arguments.containsKey("tourId")) {
        return false;
      }
      if (getTourId() != that.getTourId()) {
        return false;
      }
      if (arguments.containsKey("firstStationId") != that.arguments.containsKey("firstStationId")) {
        return false;
      }
      if (getFirstStationId() != that.getFirstStationId()) {
        return false;
      }
      if (arguments.containsKey("isOverview") != that.arguments.containsKey("isOverview")) {
        return false;
      }
      if (getIsOverview() != that.getIsOverview()) {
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
      // Uses the same 31-based scheme as the argument class, with the action id folded in last.
      // The result wraps on overflow.
      result = 31 * result + getTourId();
      result = 31 * result + getFirstStationId();
      result = 31 * result + (getIsOverview() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    public String toString() {
      return "NavToMap(actionId=" + getActionId() + "){"
          + "tourId=" + getTourId()
          + ", firstStationId=" + getFirstStationId()
          + ", isOverview=" + getIsOverview()
          + "}";
    }
  }

  public static class MapToStations implements NavDirections {
    /**
     * Carries only the tour id, which is the single key
     * CityGuideStationsListFragmentArgs.fromBundle requires.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private MapToStations(int tourId) {
      this.arguments.put("tourId", tourId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MapToStations setTourId(int tourId) {
      this.arguments.put("tourId", tourId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Writes only tourId. The constructor always sets it, so the Bundle never comes back empty.
      if (arguments.containsKey("tourId")) {
        int tourId = (int) arguments.get("tourId");
        __result.putInt("tourId", tourId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.mapToStations;
    }

    @SuppressWarnings("unchecked")
    public int getTourId() {
      return (int) arguments.get("tourId");
    }

    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MapToStations that = (MapToStations) object;
      if (arguments.containsKey("tourId") != that.arguments.containsKey("tourId")) {
        return false;
      }
      if (getTourId() != that.getTourId()) {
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
      // For tourId 4 this gives 31*(31*1+4) = 1085, plus the action id, in wrapping int
      // arithmetic.
      result = 31 * result + getTourId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    public String toString() {
      return "MapToStations(actionId=" + getActionId() + "){"
          + "tourId=" + getTourId()
          + "}";
    }
  }
}
