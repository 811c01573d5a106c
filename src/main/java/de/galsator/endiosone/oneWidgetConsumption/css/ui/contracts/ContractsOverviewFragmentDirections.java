/*
 * Builds the navigation action from the contracts overview screen to the meters overview screen,
 * carrying a non-null title and a popBackStack flag. The static factory is the only way to get a
 * NavToMetersOverviewFragment, because its constructor is private. Either setter may replace a
 * value before the object is handed to navigation. getArguments turns the map into a Bundle with
 * the keys navBarTitle and popBackStack, which the receiving side must read by those names, and
 * getActionId gives the action resource that the navigation graph resolves.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.contracts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetConsumption.css.R;

import java.util.HashMap;

public class ContractsOverviewFragmentDirections {
    private ContractsOverviewFragmentDirections() {
    }

    @NonNull
    public static NavToMetersOverviewFragment navToMetersOverviewFragment(
            @NonNull String navBarTitle, boolean popBackStack) {
        return new NavToMetersOverviewFragment(navBarTitle, popBackStack);
    }

    /**
     * Holds the two arguments in a raw map, and the setters return this so calls can be chained.
     * getArguments builds a new Bundle on each call, so a setter used after one call affects only
     * later calls.
     */
    public static class NavToMetersOverviewFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private NavToMetersOverviewFragment(@NonNull String navBarTitle, boolean popBackStack) {
            // Rejects null before storing, so getArguments always emits a title for an action made
            // through the factory.
            if (navBarTitle == null) {
                throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("navBarTitle", navBarTitle);
            this.arguments.put("popBackStack", popBackStack);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public NavToMetersOverviewFragment setNavBarTitle(@NonNull String navBarTitle) {
            if (navBarTitle == null) {
                throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("navBarTitle", navBarTitle);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public NavToMetersOverviewFragment setPopBackStack(boolean popBackStack) {
            this.arguments.put("popBackStack", popBackStack);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Only keys present in the map are copied; the constructor stores both and nothing
            // removes them, so both are always written.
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

        @Override
        public int getActionId() {
            // Resource id of this action in the navigation graph.
            return R.id.navToMetersOverviewFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getNavBarTitle() {
            return (String) arguments.get("navBarTitle");
        }

        @SuppressWarnings("unchecked")
        public boolean getPopBackStack() {
            return (boolean) arguments.get("popBackStack");
        }

        /**
         * Compares key presence, then values, then the action id; given the exact class check, the
         * id is the same constant on both sides.
         */
        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            NavToMetersOverviewFragment that = (NavToMetersOverviewFragment) object;
            if (arguments.containsKey("navBarTitle") != that.arguments.containsKey("navBarTitle")) {
                return false;
            }
            if (getNavBarTitle() != null ? !getNavBarTitle().equals(that.getNavBarTitle()) : that.getNavBarTitle() != null) {
                return false;
            }
            if (arguments.containsKey("popBackStack") != that.arguments.containsKey("popBackStack")) {
                return false;
            }
            if (getPopBackStack() != that.getPopBackStack()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Three terms folded with 31: 31*(31*(31+h)+b)+id, with h the title hash, b either 1
            // or 0, and id the action id.
            int result = 1;
            result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
            result = 31 * result + (getPopBackStack() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "NavToMetersOverviewFragment(actionId=" + getActionId() + "){"
                    + "navBarTitle=" + getNavBarTitle()
                    + ", popBackStack=" + getPopBackStack()
                    + "}";
        }
    }
}
