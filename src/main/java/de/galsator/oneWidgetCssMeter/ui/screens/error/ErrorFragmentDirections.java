/*
 * Defines where the error screen can navigate: to contract selection with a
 * CssMeterAddressesResponse, or to the menu through the navigation graph's shared action.
 * ErrorToSelectContract keeps the response in a map and rejects null both on creation and in
 * setResponse. getArguments turns the response into a Bundle, choosing Parcelable or Serializable
 * form from the response type.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.error;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetCssMeter.CssMeterMainNavGraphDirections;
import de.galsator.oneWidgetCssMeter.R;
import de.galsator.oneWidgetCssMeter.data.network.response.CssMeterAddressesResponse;

import java.io.Serializable;
import java.util.HashMap;

public class ErrorFragmentDirections {
  private ErrorFragmentDirections() {
  }

  @NonNull
  public static ErrorFragmentDirections.ErrorToSelectContract errorToSelectContract(
      @NonNull CssMeterAddressesResponse response) {
    // The constructor rejects a null response, so this throws IllegalArgumentException rather than
    // returning a direction without one.
    return new ErrorFragmentDirections.ErrorToSelectContract(response);
  }

  @NonNull
  public static NavDirections actionToMenuFragment() {
    return CssMeterMainNavGraphDirections.actionToMenuFragment();
  }

  @SuppressWarnings("CanBeFinal")
  public static class ErrorToSelectContract implements NavDirections {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    private ErrorToSelectContract(@NonNull CssMeterAddressesResponse response) {
      // Enforces the non-null annotation at run time, so getResponse never returns null for an
      // instance built through this class.
      if (response == null) {
        throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("response", response);
    }

    @SuppressWarnings("CanBeFinal")
    @NonNull
    public ErrorFragmentDirections.ErrorToSelectContract setResponse(
        @NonNull CssMeterAddressesResponse response) {
      if (response == null) {
        throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("response", response);
      return this;
    }

    @Override
    @SuppressWarnings("CanBeFinal")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("response")) {
        CssMeterAddressesResponse response = (CssMeterAddressesResponse) arguments.get("response");
        // Chooses the form from the response type: Parcelable when CssMeterAddressesResponse
        // implements it, otherwise Serializable. If it implements neither,
        // UnsupportedOperationException is thrown when the bundle is built, not when the direction
        // is created.
        if (Parcelable.class.isAssignableFrom(CssMeterAddressesResponse.class) || response == null) {
          __result.putParcelable("response", (Parcelable) Parcelable.class.cast(response));
        } else if (Serializable.class.isAssignableFrom(CssMeterAddressesResponse.class)) {
          __result.putSerializable("response", (Serializable) Serializable.class.cast(response));
        } else {
          throw new UnsupportedOperationException(CssMeterAddressesResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Constant id of the contract-selection action, which NavController resolves in the
      // navigation graph.
      return R.id.errorToSelectContract;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CssMeterAddressesResponse getResponse() {
      return (CssMeterAddressesResponse) arguments.get("response");
    }

    @Override
    @SuppressWarnings("CanBeFinal")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ErrorFragmentDirections.ErrorToSelectContract that = (ErrorFragmentDirections.ErrorToSelectContract) object;
      if (arguments.containsKey("response") != that.arguments.containsKey("response")) {
        return false;
      }
      // Relies on the response's own equals, so two directions are equal only if both responses
      // compare equal.
      if (getResponse() != null ? !getResponse().equals(that.getResponse()) : that.getResponse() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("CanBeFinal")
    public int hashCode() {
      int result = 1;
      // Mixes the response hash and the action id in the same order equals compares them, so equal
      // directions get equal hashes.
      result = 31 * result + (getResponse() != null ? getResponse().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("CanBeFinal")
    public String toString() {
      return "ErrorToSelectContract(actionId=" + getActionId() + "){"
          + "response=" + getResponse()
          + "}";
    }
  }
}
