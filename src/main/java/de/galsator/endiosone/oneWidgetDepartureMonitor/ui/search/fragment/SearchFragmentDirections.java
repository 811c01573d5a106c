/*
 * Builds the navigation request that takes a station picked from search results to the station
 * details screen. The static factory creates it with both values, and the setters can then replace
 * either one before it is handed to navigation. The navigation component reads getActionId for the
 * transition and getArguments for the Bundle. All state sits in one private map whose keys match
 * the Bundle keys the details screen reads.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.search.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetDepartureMonitor.R;

import java.util.HashMap;

public class SearchFragmentDirections {
  /**
   * Private so the class cannot be instantiated; it only holds the factory.
   */
  private SearchFragmentDirections() {
  }

  @NonNull
  public static SearchToStationDetails searchToStationDetails(@NonNull String stationName,
      @NonNull String stationId) {
    // Requires both values up front; a null in either one throws IllegalArgumentException instead
    // of producing directions.
    return new SearchToStationDetails(stationName, stationId);
  }

  public static class SearchToStationDetails implements NavDirections {
    /**
     * Holds exactly two keys, "stationName" and "stationId", both filled by the constructor and
     * only ever overwritten afterwards.
     */
    private final HashMap arguments = new HashMap();

    private SearchToStationDetails(@NonNull String stationName, @NonNull String stationId) {
      // Runtime null check backing the @NonNull annotation; the first failing argument decides
      // which message is thrown.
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
    public SearchToStationDetails setStationName(@NonNull String stationName) {
      if (stationName == null) {
        throw new IllegalArgumentException("Argument \"stationName\" is marked as non-null but was passed a null value.");
      }
      // Replaces the stored name and returns this, so setters can be chained after
      // searchToStationDetails.
      this.arguments.put("stationName", stationName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public SearchToStationDetails setStationId(@NonNull String stationId) {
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
      // Each call builds a new Bundle from the map, using the same key strings, so later setter
      // calls show up in the next Bundle but not in ones already returned.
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
      // Resource id of this navigation action; it also takes part in equals and hashCode.
      return R.id.searchToStationDetails;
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
      SearchToStationDetails that = (SearchToStationDetails) object;
      // The presence of each key is compared before its value, and value comparison treats two
      // nulls as equal.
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
      // Folds name, id and action id with the usual 31-multiplier pattern, matching the fields
      // equals uses, so equal objects give equal hashes.
      int result = 1;
      result = 31 * result + (getStationName() != null ? getStationName().hashCode() : 0);
      result = 31 * result + (getStationId() != null ? getStationId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text, e.g. stationName "X" and stationId "9" appear as {stationName=X, stationId=9}.
      return "SearchToStationDetails(actionId=" + getActionId() + "){"
          + "stationName=" + getStationName()
          + ", stationId=" + getStationId()
          + "}";
    }
  }
}
