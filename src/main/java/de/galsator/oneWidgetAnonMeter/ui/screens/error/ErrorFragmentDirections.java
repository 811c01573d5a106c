/*
 * Builds the navigation actions that leave the error screen. errorToSelectContract carries an
 * addresses response to contract selection, and actionToMenuFragment reuses the graph-wide menu
 * action from AnonMeterMainNavGraphDirections. ErrorToSelectContract stores its one required
 * argument in a private map and writes it into a Bundle when getArguments is called. It compares
 * by argument and action id.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.error;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnonMeter.AnonMeterMainNavGraphDirections;
import de.galsator.oneWidgetAnonMeter.R;
import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeterAddressesResponse;

import java.io.Serializable;
import java.util.HashMap;

public class ErrorFragmentDirections {
  private ErrorFragmentDirections() {
  }

  /**
   * Throws IllegalArgumentException for a null response before any navigation happens.
   */
  @NonNull
  public static ErrorToSelectContract errorToSelectContract(
      @NonNull AnonMeterAddressesResponse response) {
    return new ErrorToSelectContract(response);
  }

  @NonNull
  public static NavDirections actionToMenuFragment() {
    return AnonMeterMainNavGraphDirections.actionToMenuFragment();
  }

  public static class ErrorToSelectContract implements NavDirections {
    /**
     * Keyed by argument name; the constructor makes sure the response key is present and non-null.
     */
    private final HashMap arguments = new HashMap();

    private ErrorToSelectContract(@NonNull AnonMeterAddressesResponse response) {
      if (response == null) {
        throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("response", response);
    }

    /**
     * Replaces the response on this instance and returns it for chaining; the null rule matches
     * the constructor.
     */
    @NonNull
    public ErrorToSelectContract setResponse(@NonNull AnonMeterAddressesResponse response) {
      if (response == null) {
        throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("response", response);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("response")) {
        AnonMeterAddressesResponse response = (AnonMeterAddressesResponse) arguments.get("response");
        // The type check tests the class, so the chosen encoding is the same on every call. Null
        // would also take the Parcelable path because Class.cast(null) does not throw.
        if (Parcelable.class.isAssignableFrom(AnonMeterAddressesResponse.class) || response == null) {
          __result.putParcelable("response", Parcelable.class.cast(response));
        } else if (Serializable.class.isAssignableFrom(AnonMeterAddressesResponse.class)) {
          __result.putSerializable("response", Serializable.class.cast(response));
        } else {
          throw new UnsupportedOperationException(AnonMeterAddressesResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Action id for this move in the graph; it takes part in equals and hashCode.
      return R.id.errorToSelectContract;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AnonMeterAddressesResponse getResponse() {
      return (AnonMeterAddressesResponse) arguments.get("response");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ErrorToSelectContract that = (ErrorToSelectContract) object;
      // Key presence is compared before values, so a missing key never matches a present one.
      if (arguments.containsKey("response") != that.arguments.containsKey("response")) {
        return false;
      }
      if (getResponse() != null ? !getResponse().equals(that.getResponse()) : that.getResponse() != null) {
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
      // For a response hash of 5 and an action id of 100: 1 -> 31+5=36 -> 36*31+100=1216.
      result = 31 * result + (getResponse() != null ? getResponse().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ErrorToSelectContract(actionId=" + getActionId() + "){"
          + "response=" + getResponse()
          + "}";
    }
  }
}
