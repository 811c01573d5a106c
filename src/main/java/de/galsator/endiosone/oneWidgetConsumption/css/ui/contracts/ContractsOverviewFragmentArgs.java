/*
 * Holds the two arguments the contracts overview screen receives: a non-null title string under
 * the key navBarTitle and a boolean under popBackStack, both kept in one raw map that every
 * accessor reads. Both constructors are private, so instances come only from fromBundle,
 * fromSavedStateHandle or the nested Builder. The two factory methods throw
 * IllegalArgumentException when the title is missing, the title is null or popBackStack is
 * missing. toBundle and toSavedStateHandle write back exactly the keys present, so a round trip
 * through either form gives back the same values, and equals, hashCode and toString work on those
 * two values.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.contracts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ContractsOverviewFragmentArgs implements NavArgs {
    public String getNavBarTitle() {
        return (String) arguments.get("navBarTitle");
    }

    /**
     * Raw map keyed by argument name, holding a String under navBarTitle and a boxed Boolean under
     * popBackStack; the getters cast back to those types, so any other type stored under these
     * keys would only fail when read.
     */
    private final HashMap arguments = new HashMap();
    private ContractsOverviewFragmentArgs() {
    }

    /**
     * Used only by Builder.build; putAll copies the entries, so later Builder setter calls leave
     * an instance that is already built unchanged.
     */
    private ContractsOverviewFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static ContractsOverviewFragmentArgs fromBundle(Bundle bundle) {
        ContractsOverviewFragmentArgs __result = new ContractsOverviewFragmentArgs();
        // The class loader is set before the first read, because a Bundle unparcels its contents
        // lazily on first access.
        bundle.setClassLoader(ContractsOverviewFragmentArgs.class.getClassLoader());
        String navBarTitle;
        // containsKey separates an absent title, reported as missing, from a present one whose
        // getString result is null, reported as a null value; getString also yields null when the
        // stored value is not a String.
        if (bundle.containsKey("navBarTitle")) {
            navBarTitle = bundle.getString("navBarTitle");
            if (navBarTitle == null) {
                throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("navBarTitle", navBarTitle);
                // popBackStack is checked only after the title is stored and has no default, so an
                // absent key throws and no partly filled instance is ever returned.
                if (bundle.containsKey("popBackStack")) {
                    boolean popBackStack = bundle.getBoolean("popBackStack");
                    __result.arguments.put("popBackStack", popBackStack);
                    return __result;
                } else {
                    throw new IllegalArgumentException("Required argument \"popBackStack\" is missing and does not have an android:defaultValue");
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"navBarTitle\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * Same order of checks as fromBundle but reading from a SavedStateHandle, which needs no class
     * loader step.
     */
    public static ContractsOverviewFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        ContractsOverviewFragmentArgs __result = new ContractsOverviewFragmentArgs();
        String navBarTitle;
        if (savedStateHandle.contains("navBarTitle")) {
            navBarTitle = savedStateHandle.get("navBarTitle");
            if (navBarTitle == null) {
                throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("navBarTitle", navBarTitle);
                if (savedStateHandle.contains("popBackStack")) {
                    boolean popBackStack = savedStateHandle.<Boolean>get("popBackStack");
                    __result.arguments.put("popBackStack", popBackStack);
                    return __result;
                } else {
                    throw new IllegalArgumentException("Required argument \"popBackStack\" is missing and does not have an android:defaultValue");
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"navBarTitle\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * Every instance from the factories or from the two-argument Builder holds this key; the
     * stored Boolean is unboxed on return.
     */
    public boolean getPopBackStack() {
        return (boolean) arguments.get("popBackStack");
    }

    /**
     * Writes only keys that are present, so parsing the result with fromBundle gives an equal
     * instance; title "Contracts" with true gives a Bundle of navBarTitle="Contracts" and
     * popBackStack=true.
     */
    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("navBarTitle")) {
            String navBarTitle = (String) arguments.get("navBarTitle");
            __result.putString("navBarTitle", navBarTitle);
        }
        if (arguments.containsKey("popBackStack")) {
            boolean popBackStack = (boolean) arguments.get("popBackStack");
            __result.putBoolean("popBackStack", popBackStack);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("navBarTitle")) {
            String navBarTitle = (String) arguments.get("navBarTitle");
            __result.set("navBarTitle", navBarTitle);
        }
        if (arguments.containsKey("popBackStack")) {
            boolean popBackStack = (boolean) arguments.get("popBackStack");
            __result.set("popBackStack", popBackStack);
        }
        return __result;
    }

    /**
     * Equal means the same keys are present and each pair of values is equal; presence is compared
     * before values, so an absent entry is never matched against a stored one.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null || getClass() != object.getClass())
            return false;
        ContractsOverviewFragmentArgs that = (ContractsOverviewFragmentArgs) object;
        if (arguments.containsKey("navBarTitle") != that.arguments.containsKey("navBarTitle")) {
            return false;
        }
        if (getNavBarTitle() != null ? !getNavBarTitle().equals(that.getNavBarTitle()) : that.getNavBarTitle() != null) {
            return false;
        }
        if (arguments.containsKey("popBackStack") != that.arguments.containsKey("popBackStack")) {
            return false;
        }
        return getPopBackStack() == that.getPopBackStack();
    }

    @Override
    public int hashCode() {
        // Folds the title hash and 1 or 0 for the flag with factor 31, matching what equals
        // compares; a null title with true gives 31*(31*1+0)+1 = 962.
        int result = 1;
        result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
        result = 31 * result + (getPopBackStack() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ContractsOverviewFragmentArgs{" +
                "navBarTitle=" + getNavBarTitle() +
                ", popBackStack=" + getPopBackStack() +
                "}";
    }

    /**
     * Mutable helper for producing an instance: start from an existing one or from fresh values,
     * change either value, then call build, which copies the map.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();
        public Builder(ContractsOverviewFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(String navBarTitle, boolean popBackStack) {
            if (navBarTitle == null) {
                throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("navBarTitle", navBarTitle);
            this.arguments.put("popBackStack", popBackStack);
        }

        @NonNull
        public ContractsOverviewFragmentArgs build() {
            ContractsOverviewFragmentArgs result = new ContractsOverviewFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setNavBarTitle(@NonNull String navBarTitle) {
            if (navBarTitle == null) {
                throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("navBarTitle", navBarTitle);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setPopBackStack(boolean popBackStack) {
            this.arguments.put("popBackStack", popBackStack);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getNavBarTitle() {
            return (String) arguments.get("navBarTitle");
        }

        @SuppressWarnings("unchecked")
        public boolean getPopBackStack() {
            return (boolean) arguments.get("popBackStack");
        }
    }
}
