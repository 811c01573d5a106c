/*
 * Holds the single required argument of a contract-selection screen, an
 * AnonMeterAddressesResponse, and converts it between a Bundle, a SavedStateHandle and this
 * object. fromBundle and fromSavedStateHandle read the "response" key and throw
 * IllegalArgumentException when it is missing or null, so an instance they return always has a
 * non-null response. toBundle and toSavedStateHandle write it back under the same key, using
 * Parcelable storage when the type is Parcelable and Serializable storage otherwise. The nested
 * Builder creates instances from a response or copies an existing one, and it also refuses null.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.selectcontract;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeterAddressesResponse;

import java.io.Serializable;
import java.util.HashMap;

public class SelectContractFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value; it is private and filled only through the constructors,
     * the static readers and the Builder.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by fromBundle and fromSavedStateHandle, which put the response into the map right
     * after.
     */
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
        // Sets the class loader so the Bundle can recreate the AnonMeterAddressesResponse instance
        // when it is read back.
        bundle.setClassLoader(SelectContractFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("response")) {
            AnonMeterAddressesResponse response;
            // The check is on the declared class, not on the instance, so it has the same outcome
            // on every call. A type that was neither Parcelable nor Serializable would make every
            // call throw.
            if (Parcelable.class.isAssignableFrom(AnonMeterAddressesResponse.class) || Serializable.class.isAssignableFrom(AnonMeterAddressesResponse.class)) {
                response = (AnonMeterAddressesResponse) bundle.get("response");
            } else {
                throw new UnsupportedOperationException(AnonMeterAddressesResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (response == null) {
                throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("response", response);
        } else {
            throw new IllegalArgumentException("Required argument \"response\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SelectContractFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        SelectContractFragmentArgs __result = new SelectContractFragmentArgs();
        // Unlike fromBundle, there is no class-loader step and no type check here; the value is
        // taken as stored in the handle, and only presence and null are checked.
        if (savedStateHandle.contains("response")) {
            AnonMeterAddressesResponse response;
            response = savedStateHandle.get("response");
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
    public AnonMeterAddressesResponse getResponse() {
        return (AnonMeterAddressesResponse) arguments.get("response");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __outBundle = new Bundle();
        if (this.arguments.containsKey("response")) {
            AnonMeterAddressesResponse response = (AnonMeterAddressesResponse) this.arguments.get("response");
            // Parcelable is tested first. The response == null clause sends a null value to
            // putParcelable, which stores null under the key.
            if (Parcelable.class.isAssignableFrom(AnonMeterAddressesResponse.class)
                    || response == null) {
                __outBundle.putParcelable("response", (Parcelable) Parcelable.class.cast(response));
            } else if (Serializable.class.isAssignableFrom(AnonMeterAddressesResponse.class)) {
                __outBundle.putSerializable("response", (Serializable) Serializable.class.cast(response));
            } else {
                throw new UnsupportedOperationException(AnonMeterAddressesResponse.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle but writes into a new SavedStateHandle under the same key, so
        // fromSavedStateHandle can read it back.
        SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("response")) {
            AnonMeterAddressesResponse response = (AnonMeterAddressesResponse) this.arguments.get("response");
            if (Parcelable.class.isAssignableFrom(AnonMeterAddressesResponse.class)
                    || response == null) {
                __outSavedStateHandle.set("response", (Parcelable) Parcelable.class.cast(response));
            } else if (Serializable.class.isAssignableFrom(AnonMeterAddressesResponse.class)) {
                __outSavedStateHandle.set("response", (Serializable) Serializable.class.cast(response));
            } else {
                throw new UnsupportedOperationException(AnonMeterAddressesResponse.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outSavedStateHandle;
    }

    @SuppressWarnings("unchecked")
    @Override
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
        if (getResponse() != null ? !getResponse().equals(that.getResponse()) : that.getResponse() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A response with hash h gives 31 + h; a missing response gives 31.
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
     * Collects arguments in its own mutable map; build copies that map into a new args object, so
     * one Builder can produce several independent instances.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull AnonMeterAddressesResponse response) {
            if (response == null) {
                throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("response", response);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull SelectContractFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public SelectContractFragmentArgs build() {
            SelectContractFragmentArgs result = new SelectContractFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setResponse(@NonNull AnonMeterAddressesResponse response) {
            if (response == null) {
                throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("response", response);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public AnonMeterAddressesResponse getResponse() {
            return (AnonMeterAddressesResponse) arguments.get("response");
        }
    }
}
