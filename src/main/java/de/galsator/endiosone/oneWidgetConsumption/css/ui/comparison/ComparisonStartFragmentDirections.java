/*
 * Defines the three navigation actions that leave the comparison start screen. One goes to the
 * number-of-people step with a title, one to the single-tariff screen with a title and two flags,
 * and one to the no-data screen with a title and one flag. Each static factory builds a
 * NavDirections object whose constructor rejects a null title and records every argument in a
 * HashMap, and whose fluent setters replace single values. The navigation library reads
 * getActionId to pick the destination and getArguments to get a new Bundle under the same keys. A
 * key renamed here must also be renamed wherever the destination reads it. equals, hashCode and
 * toString all read through the getters, so they agree on the same values.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetConsumption.css.R;

import java.util.HashMap;

public class ComparisonStartFragmentDirections {
    /**
     * Private, so the class is never instantiated and only its static factories are used.
     */
    private ComparisonStartFragmentDirections() {
    }

    @NonNull
    public static NavToComparisonNumberOfPeopleFragment navToComparisonNumberOfPeopleFragment(
            @NonNull String navTitle) {
        return new NavToComparisonNumberOfPeopleFragment(navTitle);
    }

    /**
     * Both flags are primitives and so can never be null. Only the title needs the null check the
     * constructor performs.
     */
    @NonNull
    public static NavToSingleTariffFragment navToSingleTariffFragment(@NonNull String navBarTitle,
            boolean fromPatchCall, boolean popBackStack) {
        return new NavToSingleTariffFragment(navBarTitle, fromPatchCall, popBackStack);
    }

    @NonNull
    public static NavToNoDataFragment navToNoDataFragment(@NonNull String navBarTitle,
            boolean popBackStack) {
        return new NavToNoDataFragment(navBarTitle, popBackStack);
    }

    public static class NavToSingleTariffFragment implements NavDirections {
        /**
         * Filled with all three keys by the constructor. The boolean getters unbox these entries
         * and so rely on the keys being present.
         */
        private final HashMap arguments;

        private NavToSingleTariffFragment(@NonNull String navBarTitle, boolean fromPatchCall,
                boolean popBackStack) {
            this.arguments = new HashMap();
            // The title is checked before anything else is stored. A null throws
            // IllegalArgumentException, so no half-filled action is ever returned.
            if (navBarTitle != null) {
                this.arguments.put("navBarTitle", navBarTitle);
                this.arguments.put("fromPatchCall", fromPatchCall);
                this.arguments.put("popBackStack", popBackStack);
                return;
            }
            throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public NavToSingleTariffFragment setNavBarTitle(@NonNull String navBarTitle) {
            if (navBarTitle != null) {
                this.arguments.put("navBarTitle", navBarTitle);
                return this;
            }
            throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public NavToSingleTariffFragment setFromPatchCall(boolean fromPatchCall) {
            // Autoboxes the primitive into a Boolean, which getArguments and getFromPatchCall
            // later unbox again.
            this.arguments.put("fromPatchCall", fromPatchCall);
            return this;
        }

        @NonNull
        public NavToSingleTariffFragment setPopBackStack(boolean popBackStack) {
            this.arguments.put("popBackStack", popBackStack);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            // Builds a new Bundle on every call. Each key is copied only if present, with the
            // booleans stored as primitives under the same names a receiver must read.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("navBarTitle")) {
                __result.putString("navBarTitle", (String) this.arguments.get("navBarTitle"));
            }
            if (this.arguments.containsKey("fromPatchCall")) {
                __result.putBoolean("fromPatchCall",
                        ((Boolean) this.arguments.get("fromPatchCall")).booleanValue());
            }
            if (this.arguments.containsKey("popBackStack")) {
                __result.putBoolean("popBackStack",
                        ((Boolean) this.arguments.get("popBackStack")).booleanValue());
            }
            return __result;
        }

        public int getActionId() {
            // A fixed resource id per class, which is also part of equals and hashCode.
            return R.id.navToSingleTariffFragment;
        }

        @NonNull
        public String getNavBarTitle() {
            return (String) this.arguments.get("navBarTitle");
        }

        public boolean getFromPatchCall() {
            // Unboxing would throw NullPointerException if the key were missing, but the
            // constructor always sets it.
            return ((Boolean) this.arguments.get("fromPatchCall")).booleanValue();
        }

        public boolean getPopBackStack() {
            return ((Boolean) this.arguments.get("popBackStack")).booleanValue();
        }

        /**
         * Compares key presence, then each value, then the action id. The first mismatch returns
         * false, so two actions differing only in popBackStack are unequal.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            NavToSingleTariffFragment that = (NavToSingleTariffFragment) object;
            if (this.arguments.containsKey("navBarTitle") != that.arguments.containsKey("navBarTitle")) {
                return false;
            }
            if (getNavBarTitle() != null ? !getNavBarTitle().equals(that.getNavBarTitle()) : that
                    .getNavBarTitle() != null) {
                return false;
            }
            if (this.arguments.containsKey("fromPatchCall") != that.arguments.containsKey("fromPatchCall")) {
                return false;
            }
            if (getFromPatchCall() != that.getFromPatchCall()) {
                return false;
            }
            if (this.arguments.containsKey("popBackStack") != that.arguments.containsKey("popBackStack")) {
                return false;
            }
            if (getPopBackStack() != that.getPopBackStack()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = 1 * 31;
            // Example: a title hash of 65, fromPatchCall true and popBackStack false give (((31 +
            // 65) * 31 + 1) * 31 + 0) * 31 + id = 2860897 + id, wrapping on int overflow.
            return (((((result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0)) * 31) + (getFromPatchCall() ? 1 : 0)) * 31) + (
                    getPopBackStack() ? 1 : 0)) * 31 + getActionId();
        }

        public String toString() {
            return "NavToSingleTariffFragment(actionId=" + getActionId() + "){navBarTitle=" +
                    getNavBarTitle() + ", fromPatchCall=" + getFromPatchCall() +
                    ", popBackStack=" + getPopBackStack() + "}";
        }
    }

    public static class NavToNoDataFragment implements NavDirections {
        private final HashMap arguments;

        /**
         * Stores only the title and one flag. Unlike the single-tariff action, there is no
         * fromPatchCall entry, so its Bundle never contains that key.
         */
        private NavToNoDataFragment(@NonNull String navBarTitle, boolean popBackStack) {
            this.arguments = new HashMap();
            if (navBarTitle != null) {
                this.arguments.put("navBarTitle", navBarTitle);
                this.arguments.put("popBackStack", popBackStack);
                return;
            }
            throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public NavToNoDataFragment setNavBarTitle(@NonNull String navBarTitle) {
            if (navBarTitle != null) {
                this.arguments.put("navBarTitle", navBarTitle);
                return this;
            }
            throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public NavToNoDataFragment setPopBackStack(boolean popBackStack) {
            // Replaces the flag and returns this for chaining. The title stays as set.
            this.arguments.put("popBackStack", popBackStack);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            // Builds a new Bundle on each call, copying the title as a string and the flag as a
            // primitive boolean.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("navBarTitle")) {
                __result.putString("navBarTitle", (String) this.arguments.get("navBarTitle"));
            }
            if (this.arguments.containsKey("popBackStack")) {
                __result.putBoolean("popBackStack",
                        ((Boolean) this.arguments.get("popBackStack")).booleanValue());
            }
            return __result;
        }

        public int getActionId() {
            // The destination is chosen by this constant, not by the arguments.
            return R.id.nav_to_noDataFragment;
        }

        @NonNull
        public String getNavBarTitle() {
            return (String) this.arguments.get("navBarTitle");
        }

        public boolean getPopBackStack() {
            return ((Boolean) this.arguments.get("popBackStack")).booleanValue();
        }

        /**
         * Equal only when titles, flags and the action id all match. Key presence is checked first
         * so a missing entry is treated as a difference.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            NavToNoDataFragment that = (NavToNoDataFragment) object;
            if (this.arguments.containsKey("navBarTitle") != that.arguments.containsKey("navBarTitle")) {
                return false;
            }
            if (getNavBarTitle() != null ? !getNavBarTitle().equals(that.getNavBarTitle()) : that
                    .getNavBarTitle() != null) {
                return false;
            }
            if (this.arguments.containsKey("popBackStack") != that.arguments.containsKey("popBackStack")) {
                return false;
            }
            if (getPopBackStack() != that.getPopBackStack()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = 1 * 31;
            // Example: a title hash of 65 and popBackStack true give ((31 + 65) * 31 + 1) * 31 +
            // id = 92287 + id.
            return ((((result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0)) * 31) + (
                    getPopBackStack() ? 1 : 0)) * 31) + getActionId();
        }

        public String toString() {
            return "NavToNoDataFragment(actionId=" + getActionId() + "){navBarTitle=" +
                    getNavBarTitle() + ", popBackStack=" + getPopBackStack() + "}";
        }
    }

    /**
     * Carries only a title, stored under navTitle rather than the navBarTitle key the other two
     * actions use. The receiving screen must read navTitle.
     */
    public static class NavToComparisonNumberOfPeopleFragment implements NavDirections {
        private final HashMap arguments;

        /**
         * A null title throws IllegalArgumentException before the map gets any entry.
         */
        private NavToComparisonNumberOfPeopleFragment(@NonNull String navTitle) {
            this.arguments = new HashMap();
            if (navTitle != null) {
                this.arguments.put("navTitle", navTitle);
                return;
            }
            throw new IllegalArgumentException("Argument \"navTitle\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public NavToComparisonNumberOfPeopleFragment setNavTitle(@NonNull String navTitle) {
            if (navTitle != null) {
                this.arguments.put("navTitle", navTitle);
                return this;
            }
            throw new IllegalArgumentException("Argument \"navTitle\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public Bundle getArguments() {
            // Returns an empty Bundle only if the title key is absent, which the constructor never
            // allows.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("navTitle")) {
                __result.putString("navTitle", (String) this.arguments.get("navTitle"));
            }
            return __result;
        }

        public int getActionId() {
            return R.id.nav_to_comparisonNumberOfPeopleFragment;
        }

        @NonNull
        public String getNavTitle() {
            return (String) this.arguments.get("navTitle");
        }

        /**
         * Equal when the titles match and the action ids match. With a single key, the presence
         * check and the value check together decide the result.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            NavToComparisonNumberOfPeopleFragment that = (NavToComparisonNumberOfPeopleFragment) object;
            if (this.arguments.containsKey("navTitle") != that.arguments.containsKey("navTitle")) {
                return false;
            }
            if (getNavTitle() != null ? !getNavTitle().equals(that.getNavTitle()) : that
                    .getNavTitle() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = 1 * 31;
            // Example: a title hash of 65 gives (31 + 65) * 31 + id = 2976 + id.
            return ((result + (getNavTitle() != null ? getNavTitle().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            // Includes the action id so log output tells this action apart from the other two,
            // which may carry the same title.
            return "NavToComparisonNumberOfPeopleFragment(actionId=" + getActionId() + "){navTitle=" + getNavTitle() + "}";
        }
    }
}
