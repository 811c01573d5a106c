/*
 * Holds two required boolean navigation arguments, bothUpdated and paybackUpdated, for the
 * IBAN-updated screen in a private map keyed by argument name. fromBundle and fromSavedStateHandle
 * read bothUpdated first and paybackUpdated second, throwing IllegalArgumentException for
 * whichever is missing first. Builder either takes both values up front or copies an existing
 * instance. toBundle and toSavedStateHandle write back only the keys that are present, and equals,
 * hashCode and toString read both values through the getters.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.ibanupdated;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class IbanUpdatedFragmentArgs implements NavArgs {
    /**
     * Boxed Boolean values under "bothUpdated" and "paybackUpdated"; both read paths and the
     * two-value Builder constructor always fill both keys.
     */
    private final HashMap arguments = new HashMap();

    private IbanUpdatedFragmentArgs() {
    }

    /**
     * Used by Builder.build; the entries are copied, so later builder setter calls leave this
     * instance unchanged.
     */
    private IbanUpdatedFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static IbanUpdatedFragmentArgs fromBundle(@NonNull Bundle bundle) {
        IbanUpdatedFragmentArgs ibanUpdatedFragmentArgs = new IbanUpdatedFragmentArgs();
        // Points the bundle at this class's loader before anything is read from it.
        bundle.setClassLoader(IbanUpdatedFragmentArgs.class.getClassLoader());
        // The checks are nested, so a bundle missing both keys reports bothUpdated; a bundle
        // holding only bothUpdated reports paybackUpdated, and the half-filled instance is dropped
        // with the exception.
        if (bundle.containsKey("bothUpdated")) {
            ibanUpdatedFragmentArgs.arguments.put("bothUpdated", Boolean.valueOf(bundle.getBoolean("bothUpdated")));
            if (bundle.containsKey("paybackUpdated")) {
                ibanUpdatedFragmentArgs.arguments.put("paybackUpdated", Boolean.valueOf(bundle.getBoolean("paybackUpdated")));
                return ibanUpdatedFragmentArgs;
            }
            throw new IllegalArgumentException("Required argument \"paybackUpdated\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"bothUpdated\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public static IbanUpdatedFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        IbanUpdatedFragmentArgs ibanUpdatedFragmentArgs = new IbanUpdatedFragmentArgs();
        if (savedStateHandle.contains("bothUpdated")) {
            // Each stored object is cast and unboxed, so a non-Boolean value fails with
            // ClassCastException and a null one with NullPointerException.
            ibanUpdatedFragmentArgs.arguments.put("bothUpdated", Boolean.valueOf(((Boolean) savedStateHandle.get("bothUpdated")).booleanValue()));
            if (savedStateHandle.contains("paybackUpdated")) {
                ibanUpdatedFragmentArgs.arguments.put("paybackUpdated", Boolean.valueOf(((Boolean) savedStateHandle.get("paybackUpdated")).booleanValue()));
                return ibanUpdatedFragmentArgs;
            }
            throw new IllegalArgumentException("Required argument \"paybackUpdated\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"bothUpdated\" is missing and does not have an android:defaultValue");
    }

    public boolean getBothUpdated() {
        return ((Boolean) this.arguments.get("bothUpdated")).booleanValue();
    }

    public boolean getPaybackUpdated() {
        return ((Boolean) this.arguments.get("paybackUpdated")).booleanValue();
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Each key is written independently, so a map lacking one key yields a bundle lacking it
        // too, which fromBundle would then reject.
        if (this.arguments.containsKey("bothUpdated")) {
            bundle.putBoolean("bothUpdated", ((Boolean) this.arguments.get("bothUpdated")).booleanValue());
        }
        if (this.arguments.containsKey("paybackUpdated")) {
            bundle.putBoolean("paybackUpdated", ((Boolean) this.arguments.get("paybackUpdated")).booleanValue());
        }
        return bundle;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("bothUpdated")) {
            savedStateHandle.set("bothUpdated", Boolean.valueOf(((Boolean) this.arguments.get("bothUpdated")).booleanValue()));
        }
        if (this.arguments.containsKey("paybackUpdated")) {
            savedStateHandle.set("paybackUpdated", Boolean.valueOf(((Boolean) this.arguments.get("paybackUpdated")).booleanValue()));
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
        IbanUpdatedFragmentArgs ibanUpdatedFragmentArgs = (IbanUpdatedFragmentArgs) om;
        // Any difference in key presence or in value for either argument makes the two objects
        // unequal; bothUpdated is checked before paybackUpdated.
        if (this.arguments.containsKey("bothUpdated") != ibanUpdatedFragmentArgs.arguments.containsKey("bothUpdated")) {
            return false;
        }
        if (getBothUpdated() != ibanUpdatedFragmentArgs.getBothUpdated() || this.arguments.containsKey("paybackUpdated") != ibanUpdatedFragmentArgs.arguments.containsKey("paybackUpdated")) {
            return false;
        }
        return getPaybackUpdated() == ibanUpdatedFragmentArgs.getPaybackUpdated();
    }

    public int hashCode() {
        // Uses the 31-multiplier combination: bothUpdated true with paybackUpdated false gives (1
        // + 31) * 31 + 0 = 992; both false give 961 and both true give 993.
        return (((getBothUpdated() ? 1 : 0) + 31) * 31) + (getPaybackUpdated() ? 1 : 0);
    }

    public String toString() {
        return "IbanUpdatedFragmentArgs{bothUpdated=" + getBothUpdated() + ", paybackUpdated=" + getPaybackUpdated() + "}";
    }

    /**
     * Builds an instance either by copying an existing one's map or from two explicit values; each
     * setter overwrites one key and returns the builder for chaining.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(@NonNull IbanUpdatedFragmentArgs ibanUpdatedFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(ibanUpdatedFragmentArgs.arguments);
        }

        /**
         * Takes both values at once, so an instance built from this constructor always holds both
         * keys.
         */
        public Builder(boolean bothUpdated, boolean paybackUpdated) {
            this.arguments = new HashMap();
            this.arguments.put("bothUpdated", Boolean.valueOf(bothUpdated));
            this.arguments.put("paybackUpdated", Boolean.valueOf(paybackUpdated));
        }

        @NonNull
        public IbanUpdatedFragmentArgs build() {
            return new IbanUpdatedFragmentArgs(this.arguments);
        }

        @NonNull
        public Builder setBothUpdated(boolean bothUpdated) {
            this.arguments.put("bothUpdated", Boolean.valueOf(bothUpdated));
            return this;
        }

        @NonNull
        public Builder setPaybackUpdated(boolean paybackUpdated) {
            this.arguments.put("paybackUpdated", Boolean.valueOf(paybackUpdated));
            return this;
        }

        public boolean getBothUpdated() {
            return ((Boolean) this.arguments.get("bothUpdated")).booleanValue();
        }

        public boolean getPaybackUpdated() {
            return ((Boolean) this.arguments.get("paybackUpdated")).booleanValue();
        }
    }
}
