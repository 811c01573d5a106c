/*
 * Builds the navigation requests that leave the map screen. Two routes carry no arguments, one to
 * the incident list and one to location selection, and a third route to the error screen carries
 * an ErrorType. The argument-free routes wrap only an action id. The error route keeps its
 * argument in a map that its constructor and setter fill, and getArguments turns that map into a
 * Bundle when the navigation library performs the move. Both entry points refuse null, so the
 * stored error type is never null.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.map;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetIncidentReporting.R;
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.error.model.ErrorType;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class MapFragmentDirections {
  private MapFragmentDirections() {
  }

  @NonNull
  public static NavToErrorFragment navToErrorFragment(@NonNull ErrorType errorType) {
    return new NavToErrorFragment(errorType);
  }

  @NonNull
  public static NavDirections navToIncidentListFragment() {
    // Each call returns a new object that holds only the action id, so the target screen receives
    // an empty argument set.
    return new ActionOnlyNavDirections(R.id.navToIncidentListFragment);
  }

  @NonNull
  public static NavDirections navToLocationSelectionFragment() {
    return new ActionOnlyNavDirections(R.id.navToLocationSelectionFragment);
  }

  public static class NavToErrorFragment implements NavDirections {
    /**
     * Only the "errorType" key is ever stored. Equality, hashing and Bundle creation all read it
     * from here.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavToErrorFragment(@NonNull ErrorType errorType) {
      if (errorType == null) {
        throw new IllegalArgumentException("Argument \"errorType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorType", errorType);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavToErrorFragment setErrorType(@NonNull ErrorType errorType) {
      if (errorType == null) {
        throw new IllegalArgumentException("Argument \"errorType\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the value set by the constructor and returns this, so calls can be chained
      // before navigating.
      this.arguments.put("errorType", errorType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("errorType")) {
        ErrorType errorType = (ErrorType) arguments.get("errorType");
        // The ErrorType class itself fixes which putter runs: Parcelable is checked first, then
        // Serializable, which covers any enum. A type that is neither throws when the Bundle is
        // built, not when the direction is created.
        if (Parcelable.class.isAssignableFrom(ErrorType.class) || errorType == null) {
          __result.putParcelable("errorType", Parcelable.class.cast(errorType));
        } else if (Serializable.class.isAssignableFrom(ErrorType.class)) {
          __result.putSerializable("errorType", Serializable.class.cast(errorType));
        } else {
          throw new UnsupportedOperationException(ErrorType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navToErrorFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ErrorType getErrorType() {
      return (ErrorType) arguments.get("errorType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      @SuppressWarnings("unchecked")
      NavToErrorFragment that = (NavToErrorFragment) object;
      if (arguments.containsKey("errorType") != that.arguments.containsKey("errorType")) {
        return false;
      }
      if (getErrorType() != null ? !getErrorType().equals(that.getErrorType()) : that.getErrorType() != null) {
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
      // For an error type hash of 7 and action id 200: 31*1+7 = 38, then 31*38+200 = 1378. Equal
      // directions always agree here, because equals compares both of these parts.
      result = 31 * result + (getErrorType() != null ? getErrorType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavToErrorFragment(actionId=" + getActionId() + "){"
          + "errorType=" + getErrorType()
          + "}";
    }
  }
}
