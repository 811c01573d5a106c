/*
 * Holds the single required argument of the contract-selection screen, a
 * CssMeterAddressesResponse, and converts it between this object and the two carriers the
 * navigation library uses, a Bundle and a SavedStateHandle. The screen reads the argument through
 * fromBundle or fromSavedStateHandle, and both reject a missing or null value. A Builder lets
 * callers create or copy arguments and then produce a carrier with toBundle or toSavedStateHandle.
 * Every path works through one raw map keyed by the argument name.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.selectcontract;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.oneWidgetCssMeter.data.network.response.CssMeterAddressesResponse;

import java.io.Serializable;
import java.util.HashMap;

public class SelectContractFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. The only key ever stored is "response".
   */
  private final HashMap arguments = new HashMap();

  private SelectContractFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SelectContractFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelectContractFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelectContractFragmentArgs __result = new SelectContractFragmentArgs();
    // The class loader is set before reading so the Bundle can rebuild the app's own class when it
    // unparcels the value.
    bundle.setClassLoader(SelectContractFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("response")) {
      CssMeterAddressesResponse response;
      // This type check depends only on the class, so for a given build it always takes the same
      // branch. The exception fires only when the response type is neither Parcelable nor
      // Serializable.
      if (Parcelable.class.isAssignableFrom(CssMeterAddressesResponse.class) || Serializable.class.isAssignableFrom(CssMeterAddressesResponse.class)) {
        response = (CssMeterAddressesResponse) bundle.get("response");
      } else {
        throw new UnsupportedOperationException(CssMeterAddressesResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (response == null) {
        throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("response", response);
    } else {
      // The argument has no default, so a missing key is an error rather than a fallback.
      throw new IllegalArgumentException("Required argument \"response\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelectContractFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SelectContractFragmentArgs __result = new SelectContractFragmentArgs();
    if (savedStateHandle.contains("response")) {
      CssMeterAddressesResponse response;
      // No type check here: the handle returns whatever was stored, and the cast throws
      // ClassCastException if the value is some other type.
      response = (CssMeterAddressesResponse) savedStateHandle.get("response");
      if (response == null) {
        throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("response", response);
    } else {
      throw new IllegalArgumentException("Required argument \"response\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CssMeterAddressesResponse getResponse() {
    // Never null for instances made by fromBundle, fromSavedStateHandle or a Builder, because each
    // of those paths rejects null.
    return (CssMeterAddressesResponse) arguments.get("response");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("response")) {
      CssMeterAddressesResponse response = (CssMeterAddressesResponse) arguments.get("response");
      // A null value goes to putParcelable whatever its type, which writes the key with null.
      // Otherwise the class decides the storage, with Parcelable preferred over Serializable.
      if (Parcelable.class.isAssignableFrom(CssMeterAddressesResponse.class) || response == null) {
        __outBundle.putParcelable("response", (Parcelable) Parcelable.class.cast(response));
      } else if (Serializable.class.isAssignableFrom(CssMeterAddressesResponse.class)) {
        __outBundle.putSerializable("response", (Serializable) Serializable.class.cast(response));
      } else {
        throw new UnsupportedOperationException(CssMeterAddressesResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, storing the value in a fresh handle under the same key so that
    // fromSavedStateHandle can read it back.
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("response")) {
      CssMeterAddressesResponse response = (CssMeterAddressesResponse) arguments.get("response");
      if (Parcelable.class.isAssignableFrom(CssMeterAddressesResponse.class) || response == null) {
        __outSavedStateHandle.set("response", (Parcelable) Parcelable.class.cast(response));
      } else if (Serializable.class.isAssignableFrom(CssMeterAddressesResponse.class)) {
        __outSavedStateHandle.set("response", (Serializable) Serializable.class.cast(response));
      } else {
        throw new UnsupportedOperationException(CssMeterAddressesResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outSavedStateHandle;
  }

  @Override
  @SuppressWarnings("RedundantIfStatement")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }

    SelectContractFragmentArgs that = (SelectContractFragmentArgs) object;
    if (arguments.containsKey("response") != that.arguments.containsKey("response")) {
      return false;
    }
    // Equality relies on the response's own equals, so two argument sets are equal only as far as
    // that class defines equality.
    if (getResponse() != null ? !getResponse().equals(that.getResponse()) : that.getResponse() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getResponse() != null ? getResponse().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectContractFragmentArgs{"
        + "response=" + getResponse()
        + "}";
  }

  /**
   * Mutable staging area for arguments. Because build copies the map, one Builder can produce
   * several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SelectContractFragmentArgs original) {
      // Copies the original's entries, so edits made here leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CssMeterAddressesResponse response) {
      // The annotation alone does not stop a null at runtime, so the value is checked here and
      // rejected with the same message used elsewhere.
      if (response == null) {
        throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("response", response);
    }

    @NonNull
    public SelectContractFragmentArgs build() {
      SelectContractFragmentArgs result = new SelectContractFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setResponse(@NonNull CssMeterAddressesResponse response) {
      if (response == null) {
        throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("response", response);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CssMeterAddressesResponse getResponse() {
      return (CssMeterAddressesResponse) arguments.get("response");
    }
  }
}
