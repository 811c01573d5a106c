/*
 * Holds the single required boolean navigation argument noInternetConnection for the IBAN-failed
 * screen in a private map keyed by the argument name. Instances come from fromBundle or
 * fromSavedStateHandle, which both throw when the key is absent, or from Builder.build, which
 * copies the builder's map. toBundle and toSavedStateHandle write the value back under the same
 * key, so a round trip yields an equal object, and equals, hashCode and toString read the value
 * through getNoInternetConnection.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.ibanfailed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class IbanFailedFragmentArgs implements NavArgs {
    /**
     * Stores the value as a boxed Boolean under "noInternetConnection"; every public way of
     * creating an instance either fills this key or throws, so the getter can unbox it directly.
     */
    private final HashMap arguments = new HashMap();

    private IbanFailedFragmentArgs() {
    }

    /**
     * Used by Builder.build; copying the entries means later builder setter calls do not change an
     * instance already built.
     */
    private IbanFailedFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static IbanFailedFragmentArgs fromBundle(@NonNull Bundle bundle) {
        IbanFailedFragmentArgs ibanFailedFragmentArgs = new IbanFailedFragmentArgs();
        // Points the bundle at this class's loader before any value is read from it.
        bundle.setClassLoader(IbanFailedFragmentArgs.class.getClassLoader());
        // The key must be present even though getBoolean would return false for a missing key, so
        // an absent argument fails here instead of silently defaulting to false.
        if (bundle.containsKey("noInternetConnection")) {
            ibanFailedFragmentArgs.arguments.put("noInternetConnection", Boolean.valueOf(bundle.getBoolean("noInternetConnection")));
            return ibanFailedFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"noInternetConnection\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public static IbanFailedFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        IbanFailedFragmentArgs ibanFailedFragmentArgs = new IbanFailedFragmentArgs();
        if (savedStateHandle.contains("noInternetConnection")) {
            // The stored object is cast and unboxed, so a non-Boolean value under the key ends in
            // ClassCastException and a null one in NullPointerException.
            ibanFailedFragmentArgs.arguments.put("noInternetConnection", Boolean.valueOf(((Boolean) savedStateHandle.get("noInternetConnection")).booleanValue()));
            return ibanFailedFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"noInternetConnection\" is missing and does not have an android:defaultValue");
    }

    public boolean getNoInternetConnection() {
        return ((Boolean) this.arguments.get("noInternetConnection")).booleanValue();
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Writes the key only when the map holds it, leaving the bundle empty otherwise rather
        // than failing.
        if (this.arguments.containsKey("noInternetConnection")) {
            bundle.putBoolean("noInternetConnection", ((Boolean) this.arguments.get("noInternetConnection")).booleanValue());
        }
        return bundle;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("noInternetConnection")) {
            savedStateHandle.set("noInternetConnection", Boolean.valueOf(((Boolean) this.arguments.get("noInternetConnection")).booleanValue()));
        }
        return savedStateHandle;
    }

    public boolean equals(Object om) {
        if (this == om) {
            return true;
        }
        if (om == null || getClass() != om.getClass()) {
            return false;
        }
        IbanFailedFragmentArgs ibanFailedFragmentArgs = (IbanFailedFragmentArgs) om;
        // Key presence is compared first, so an instance holding the key never equals one without
        // it; only then are the values compared.
        if (this.arguments.containsKey("noInternetConnection") != ibanFailedFragmentArgs.arguments.containsKey("noInternetConnection")) {
            return false;
        }
        return getNoInternetConnection() == ibanFailedFragmentArgs.getNoInternetConnection();
    }

    public int hashCode() {
        // Seeds with 31 and adds the flag, so true gives 32 and false gives 31.
        return (getNoInternetConnection() ? 1 : 0) + 31;
    }

    public String toString() {
        return "IbanFailedFragmentArgs{noInternetConnection=" + getNoInternetConnection() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(@NonNull IbanFailedFragmentArgs ibanFailedFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(ibanFailedFragmentArgs.arguments);
        }

        public Builder(boolean noInternetConnection) {
            this.arguments = new HashMap();
            this.arguments.put("noInternetConnection", Boolean.valueOf(noInternetConnection));
        }

        @NonNull
        public IbanFailedFragmentArgs build() {
            return new IbanFailedFragmentArgs(this.arguments);
        }

        @NonNull
        public Builder setNoInternetConnection(boolean noInternetConnection) {
            this.arguments.put("noInternetConnection", Boolean.valueOf(noInternetConnection));
            return this;
        }

        public boolean getNoInternetConnection() {
            return ((Boolean) this.arguments.get("noInternetConnection")).booleanValue();
        }
    }
}
