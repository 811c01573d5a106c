/*
 * Provides toursToStations, the one action that leaves the tours list. It carries only a tour id,
 * the single key CityGuideStationsListFragmentArgs requires. The factory returns a new action, and
 * setTourId edits it in place. getArguments writes the value into a fresh Bundle, and getActionId
 * names the navigation action.
 */
package de.galsator.endiosone.oneWidgetCityGuide.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetCityGuide.R;

import java.util.HashMap;

public class CityGuideToursListFragmentDirections {
  private CityGuideToursListFragmentDirections() {
  }

  @NonNull
  public static ToursToStations toursToStations(int tourId) {
    return new ToursToStations(tourId);
  }

  public static class ToursToStations implements NavDirections {
    /**
     * Holds the boxed tour id. The constructor always sets it, so getTourId can unbox without a
     * check.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToursToStations(int tourId) {
      this.arguments.put("tourId", tourId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToursToStations setTourId(int tourId) {
      this.arguments.put("tourId", tourId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always sets the key, so the returned Bundle always carries tourId.
      if (arguments.containsKey("tourId")) {
        int tourId = (int) arguments.get("tourId");
        __result.putInt("tourId", tourId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toursToStations;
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
      ToursToStations that = (ToursToStations) object;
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
      // For tourId 4 this gives 31*1+4 = 35, then 31*35 = 1085, plus the action id.
      result = 31 * result + getTourId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    public String toString() {
      return "ToursToStations(actionId=" + getActionId() + "){"
          + "tourId=" + getTourId()
          + "}";
    }
  }
}
