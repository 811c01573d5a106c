/*
 * Provides stationsToMap, the one action that leaves the stations list. It carries the tour id,
 * the first station id and the overview flag that CityGuideMapFragmentArgs requires. The factory
 * returns a fresh action whose values live in a private map, and chained setters edit that same
 * object. The navigation layer takes the target from getActionId and the values from getArguments,
 * which writes them under the keys fromBundle reads. All three must reach the Bundle, or the map
 * screen's fromBundle throws.
 */
package de.galsator.endiosone.oneWidgetCityGuide.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetCityGuide.R;

import java.util.HashMap;

public class CityGuideStationsListFragmentDirections {
  private CityGuideStationsListFragmentDirections() {
  }

  @NonNull
  public static StationsToMap stationsToMap(int tourId, int firstStationId, boolean isOverview) {
    return new StationsToMap(tourId, firstStationId, isOverview);
  }

  public static class StationsToMap implements NavDirections {
    /**
     * Holds the boxed values keyed by argument name. The constructor puts all three, which the
     * unboxing getters depend on.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private StationsToMap(int tourId, int firstStationId, boolean isOverview) {
      this.arguments.put("tourId", tourId);
      this.arguments.put("firstStationId", firstStationId);
      this.arguments.put("isOverview", isOverview);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public StationsToMap setTourId(int tourId) {
      // Replaces the value and returns this same action, so chained calls edit one object rather
      // than copies.
      this.arguments.put("tourId", tourId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public StationsToMap setFirstStationId(int firstStationId) {
      this.arguments.put("firstStationId", firstStationId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public StationsToMap setIsOverview(boolean isOverview) {
      this.arguments.put("isOverview", isOverview);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call. It writes the ids with putInt and the flag with
      // putBoolean, so the reader's getInt and getBoolean find the types they expect.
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
      // Identifies the navigation action. equals, hashCode and toString all include it.
      return R.id.stationsToMap;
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
      StationsToMap that = (StationsToMap) object;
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
      // For example, tourId 3, firstStationId 0 and isOverview false give 31+3=34, then
      // 31*34=1054, then 31*1054=32674. Finally 31*32674 is added to the action id, with wrapping
      // on overflow.
      result = 31 * result + getTourId();
      result = 31 * result + getFirstStationId();
      result = 31 * result + (getIsOverview() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    public String toString() {
      return "StationsToMap(actionId=" + getActionId() + "){"
          + "tourId=" + getTourId()
          + ", firstStationId=" + getFirstStationId()
          + ", isOverview=" + getIsOverview()
          + "}";
    }
  }
}
