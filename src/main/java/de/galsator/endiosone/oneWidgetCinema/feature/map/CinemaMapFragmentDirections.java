/*
 * Supplies the one action from the map screen to cinema detail, which carries a required
 * CinemaModel under the key "cinema". mapToCinema is the only way to create the action, since its
 * constructor is private. Both the constructor and setCinema reject null, so getArguments always
 * writes a non-null cinema into a fresh Bundle. The graph action that gets followed is the
 * resource id returned by getActionId.
 */
package de.galsator.endiosone.oneWidgetCinema.feature.map;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetCinema.R;
import de.galsator.endiosone.oneWidgetCinema.models.CinemaModel;

import java.io.Serializable;
import java.util.HashMap;

public class CinemaMapFragmentDirections {
  /**
   * Private, so the class only holds the static factory.
   */
  private CinemaMapFragmentDirections() {
  }

  @NonNull
  public static MapToCinema mapToCinema(@NonNull CinemaModel cinema) {
    // Null is rejected inside the constructor with IllegalArgumentException.
    return new MapToCinema(cinema);
  }

  public static class MapToCinema implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private MapToCinema(@NonNull CinemaModel cinema) {
      // Checked at run time because the @NonNull annotation alone does not stop Java callers
      // passing null.
      if (cinema == null) {
        throw new IllegalArgumentException("Argument \"cinema\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cinema", cinema);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MapToCinema setCinema(@NonNull CinemaModel cinema) {
      if (cinema == null) {
        throw new IllegalArgumentException("Argument \"cinema\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cinema", cinema);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle on every call, so changes a caller makes to it never reach the action's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("cinema")) {
        CinemaModel cinema = (CinemaModel) arguments.get("cinema");
        // Parcelable is preferred when CinemaModel implements both interfaces; otherwise
        // Serializable is used, and if it is neither the method throws.
        if (Parcelable.class.isAssignableFrom(CinemaModel.class) || cinema == null) {
          __result.putParcelable("cinema", Parcelable.class.cast(cinema));
        } else if (Serializable.class.isAssignableFrom(CinemaModel.class)) {
          __result.putSerializable("cinema", Serializable.class.cast(cinema));
        } else {
          throw new UnsupportedOperationException(CinemaModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.mapToCinema;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CinemaModel getCinema() {
      return (CinemaModel) arguments.get("cinema");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MapToCinema that = (MapToCinema) object;
      // Compares key presence, then the cinemas in a null-safe way, then the action ids.
      if (arguments.containsKey("cinema") != that.arguments.containsKey("cinema")) {
        return false;
      }
      if (getCinema() != null ? !getCinema().equals(that.getCinema()) : that.getCinema() != null) {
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
      // Example: for a cinema whose hashCode is h, the result is (31 + h) * 31 + actionId, with
      // int overflow wrapping.
      result = 31 * result + (getCinema() != null ? getCinema().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MapToCinema(actionId=" + getActionId() + "){"
          + "cinema=" + getCinema()
          + "}";
    }
  }
}
