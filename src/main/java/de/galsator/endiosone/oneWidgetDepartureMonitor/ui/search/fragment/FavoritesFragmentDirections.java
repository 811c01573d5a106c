/*
 * Builds the navigation request that takes a chosen station from the favorites screen to the
 * station details screen. Callers get an instance from the static factory, may replace either
 * value through the chained setters, and pass it to the navigation component. That component reads
 * getActionId to pick the transition and getArguments to get the Bundle. Both values live in one
 * private map keyed by the same names the Bundle uses, and every getter, equals, hashCode and
 * toString reads that map.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.search.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetDepartureMonitor.R;

import java.util.HashMap;

public class FavoritesFragmentDirections {
  /**
   * Private so the class cannot be instantiated; it only hosts the static factory.
   */
  private FavoritesFragmentDirections() {
  }

  @NonNull
  public static FavoritesToStationDetails favoritesToStationDetails(@NonNull String stationName,
      @NonNull String stationId) {
    // Both values are required, so this is the only way to get directions; a null in either throws
    // IllegalArgumentException before anything is returned.
    return new FavoritesToStationDetails(stationName, stationId);
  }

  public static class FavoritesToStationDetails implements NavDirections {
    /**
     * After construction both "stationName" and "stationId" are always present, since the
     * constructor stores both and no code removes a key.
     */
    private final HashMap arguments = new HashMap();

    private FavoritesToStationDetails(@NonNull String stationName, @NonNull String stationId) {
      // @NonNull is only an annotation, so this check enforces it at runtime; stationName is
      // stored before stationId is even checked.
      if (stationName == null) {
        throw new IllegalArgumentException("Argument \"stationName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("stationName", stationName);
      if (stationId == null) {
        throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("stationId", stationId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public FavoritesToStationDetails setStationName(@NonNull String stationName) {
      if (stationName == null) {
        throw new IllegalArgumentException("Argument \"stationName\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the value set in the constructor; returning this lets calls chain, e.g.
      // favoritesToStationDetails("A", "1").setStationId("2") ends with stationId "2".
      this.arguments.put("stationName", stationName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public FavoritesToStationDetails setStationId(@NonNull String stationId) {
      if (stationId == null) {
        throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("stationId", stationId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Copies each entry into a new Bundle under the same key, so the details screen reads them
      // with getString; a fresh Bundle per call means edits to it never reach this object.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("stationName")) {
        String stationName = (String) arguments.get("stationName");
        __outBundle.putString("stationName", stationName);
      }
      if (arguments.containsKey("stationId")) {
        String stationId = (String) arguments.get("stationId");
        __outBundle.putString("stationId", stationId);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
      return R.id.favoritesToStationDetails;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStationName() {
      return (String) arguments.get("stationName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStationId() {
      return (String) arguments.get("stationId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FavoritesToStationDetails that = (FavoritesToStationDetails) object;
      // Equal only when the presence and value of both keys match and the action ids agree; the
      // value checks tolerate null on either side.
      if (arguments.containsKey("stationName") != that.arguments.containsKey("stationName")) {
        return false;
      }
      if (getStationName() != null ? !getStationName().equals(that.getStationName()) : that.getStationName() != null) {
        return false;
      }
      if (arguments.containsKey("stationId") != that.arguments.containsKey("stationId")) {
        return false;
      }
      if (getStationId() != null ? !getStationId().equals(that.getStationId()) : that.getStationId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the same three values that equals compares, with multiplier 31, so equal
      // directions always hash alike and swapping name and id gives a different result.
      int result = 1;
      result = 31 * result + (getStationName() != null ? getStationName().hashCode() : 0);
      result = 31 * result + (getStationId() != null ? getStationId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Readable form for logs, e.g. stationName "A" and stationId "1" print as {stationName=A,
      // stationId=1} after the action id.
      return "FavoritesToStationDetails(actionId=" + getActionId() + "){"
          + "stationName=" + getStationName()
          + ", stationId=" + getStationId()
          + "}";
    }
  }
}
