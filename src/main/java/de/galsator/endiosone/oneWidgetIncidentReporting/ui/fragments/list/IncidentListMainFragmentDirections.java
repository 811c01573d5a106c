/*
 * Builds the navigation request that leaves the incident list screen for the error screen,
 * carrying one ErrorType argument. Callers get an instance from navToErrorFragment, may replace
 * the argument with setErrorType, and then hand it to the navigation library, which reads
 * getActionId and getArguments. The argument lives in a single map keyed "errorType". Both the
 * constructor and the setter reject null, so that key is always present with a non-null value.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetIncidentReporting.R;
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.error.model.ErrorType;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class IncidentListMainFragmentDirections {
  private IncidentListMainFragmentDirections() {
  }

  @NonNull
  public static NavToErrorFragment navToErrorFragment(@NonNull ErrorType errorType) {
    return new NavToErrorFragment(errorType);
  }

  public static class NavToErrorFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. The only key ever written is "errorType", and equals,
     * hashCode and getArguments all read it from here.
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
        // The branch is picked by the declared ErrorType class, not by the value. A Parcelable
        // type is stored with putParcelable; otherwise a Serializable one, which includes any
        // enum, goes through putSerializable. The null test cannot fire here, because null never
        // reaches the map.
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
      // Null-safe comparison of the two arguments. Together with the key-presence check above, two
      // directions match only when their error types are equal and their action ids are the same.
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
      // Standard 31-multiplier combination. For an error type hashing to 5 with action id 100:
      // 31*1+5 = 36, then 31*36+100 = 1216.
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
