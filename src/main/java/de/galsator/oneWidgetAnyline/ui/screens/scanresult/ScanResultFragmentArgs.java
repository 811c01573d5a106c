/*
 * Holds the arguments received by the scan result screen: one required ScanningState under the key
 * "scanningState". fromBundle and fromSavedStateHandle rebuild an instance and throw
 * IllegalArgumentException when the key is absent or its value is null. toBundle and
 * toSavedStateHandle write the value back under the same key, so that key must match here and in
 * ScanFragmentDirections. The Builder can start from a state or from existing args, replace the
 * value, and build independent instances. Equality and hash depend only on the state.
 */
package de.galsator.oneWidgetAnyline.ui.screens.scanresult;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.oneWidgetAnyline.ui.screens.scan.ScanningState;

import java.io.Serializable;
import java.util.HashMap;

public class ScanResultFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    /**
     * Used by the two static readers, which fill the map only after their checks pass.
     */
    private ScanResultFragmentArgs() {
    }

    private ScanResultFragmentArgs(HashMap argumentsMap) {
        // Copies the entries into this instance's own map, so later builder setters do not change
        // instances already built.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ScanResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ScanningState scanningState;
        ScanResultFragmentArgs __result = new ScanResultFragmentArgs();
        // Setting the class loader lets the Bundle unmarshal app-defined classes such as
        // ScanningState when the value is read.
        bundle.setClassLoader(ScanResultFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("scanningState")) {
            // This is a class-level type check: if ScanningState is neither Parcelable nor
            // Serializable, the read fails with UnsupportedOperationException before the value is
            // used.
            if (Parcelable.class.isAssignableFrom(ScanningState.class) || Serializable.class.isAssignableFrom(ScanningState.class)) {
                scanningState = (ScanningState) bundle.get("scanningState");
            } else {
                throw new UnsupportedOperationException(ScanningState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // An explicit null under the key counts as an error, just like a missing key, because
            // the argument has no default.
            if (scanningState == null) {
                throw new IllegalArgumentException("Argument \"scanningState\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("scanningState", scanningState);
        } else {
            throw new IllegalArgumentException("Required argument \"scanningState\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public static ScanResultFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        ScanResultFragmentArgs __result = new ScanResultFragmentArgs();
        if (savedStateHandle.contains("scanningState")) {
            // Unlike fromBundle, there is no type check here; a value of another type fails at
            // this cast with ClassCastException.
            ScanningState scanningState = (ScanningState) savedStateHandle.get("scanningState");
            if (scanningState != null) {
                __result.arguments.put("scanningState", scanningState);
            } else {
                throw new IllegalArgumentException("Argument \"scanningState\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"scanningState\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public ScanningState getScanningState() {
        return (ScanningState) this.arguments.get("scanningState");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __outBundle = new Bundle();
        if (this.arguments.containsKey("scanningState")) {
            ScanningState scanningState = (ScanningState) this.arguments.get("scanningState");
            // Parcelable is tried first, decided by the declared type, so a null value would also
            // go to putParcelable.
            if (Parcelable.class.isAssignableFrom(ScanningState.class) || scanningState == null) {
                __outBundle.putParcelable("scanningState", (Parcelable) Parcelable.class.cast(scanningState));
            } else if (Serializable.class.isAssignableFrom(ScanningState.class)) {
                __outBundle.putSerializable("scanningState", (Serializable) Serializable.class.cast(scanningState));
            } else {
                throw new UnsupportedOperationException(ScanningState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle but writes into a new SavedStateHandle, which fromSavedStateHandle can
        // read back.
        SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("scanningState")) {
            ScanningState scanningState = (ScanningState) this.arguments.get("scanningState");
            if (Parcelable.class.isAssignableFrom(ScanningState.class) || scanningState == null) {
                __outSavedStateHandle.set("scanningState", (Parcelable) Parcelable.class.cast(scanningState));
            } else if (Serializable.class.isAssignableFrom(ScanningState.class)) {
                __outSavedStateHandle.set("scanningState", (Serializable) Serializable.class.cast(scanningState));
            } else {
                throw new UnsupportedOperationException(ScanningState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outSavedStateHandle;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ScanResultFragmentArgs that = (ScanResultFragmentArgs) object;
        // Only the state is compared, since args carry no action id.
        if (this.arguments.containsKey("scanningState") != that.arguments.containsKey("scanningState")) {
            return false;
        }
        if (getScanningState() != null) {
            if (!getScanningState().equals(that.getScanningState())) {
                return false;
            }
        } else if (that.getScanningState() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is 31 plus the state's hash; for example, a state hash of 5 gives 36.
        int result = 1 * 31;
        return result + (getScanningState() != null ? getScanningState().hashCode() : 0);
    }

    public String toString() {
        return "ScanResultFragmentArgs{scanningState=" + getScanningState() + "}";
    }

    public static final class Builder {
        /**
         * The Builder's own map, independent of any args it was copied from.
         */
        private final HashMap arguments;

        public Builder(@NonNull ScanningState scanningState) {
            this.arguments = new HashMap();
            if (scanningState == null) {
                throw new IllegalArgumentException("Argument \"scanningState\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("scanningState", scanningState);
        }

        public Builder(@NonNull ScanResultFragmentArgs original) {
            this.arguments = new HashMap();
            // Copies the map entries, so setters on this builder leave the original args
            // unchanged, though the ScanningState object itself is shared.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public ScanResultFragmentArgs build() {
            // The private constructor copies the map, so one builder can produce several
            // independent instances.
            return new ScanResultFragmentArgs(this.arguments);
        }

        @NonNull
        public Builder setScanningState(@NonNull ScanningState scanningState) {
            if (scanningState == null) {
                throw new IllegalArgumentException("Argument \"scanningState\" is marked as non-null but was passed a null value.");
            }
            // Null is rejected first, so a failed call keeps the earlier state.
            this.arguments.put("scanningState", scanningState);
            return this;
        }

        @NonNull
        public ScanningState getScanningState() {
            return (ScanningState) this.arguments.get("scanningState");
        }
    }
}
