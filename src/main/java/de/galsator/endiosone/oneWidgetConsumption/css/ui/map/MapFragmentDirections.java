/*
 * Builds the two navigation actions that leave the map screen, one to the contracts overview and
 * one to a no-data screen, each carrying a non-null title and a popBackStack flag. Because the
 * nested constructors are private, callers get an action only from navToContractsOverviewFragment
 * or navToNoDataFragment. They may then adjust it through chaining setters before passing it to
 * navigation. Both classes keep their values in a raw map and turn it into a new Bundle in
 * getArguments under the keys navBarTitle and popBackStack, the two keys that
 * ContractsOverviewFragmentArgs.fromBundle requires. The classes differ in behaviour only in the
 * action resource that getActionId returns.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.map;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetConsumption.css.R;

import java.util.HashMap;

public class MapFragmentDirections {
    private MapFragmentDirections() {
    }

    /**
     * Both values are required by ContractsOverviewFragmentArgs.fromBundle, which reads the same
     * two keys.
     */
    @NonNull
    public static NavToContractsOverviewFragment navToContractsOverviewFragment(
            @NonNull String navBarTitle, boolean popBackStack) {
        return new NavToContractsOverviewFragment(navBarTitle, popBackStack);
    }

    /**
     * Entry point for the no-data action with the same two arguments; only the action id differs
     * from the contracts action.
     */
    @NonNull
    public static NavToNoDataFragment navToNoDataFragment(@NonNull String navBarTitle,
                                                          boolean popBackStack) {
        return new NavToNoDataFragment(navBarTitle, popBackStack);
    }

    /**
     * Keeps its arguments in a raw map filled by the private constructor, so both keys are always
     * present and the setters only replace values.
     */
    public static class NavToContractsOverviewFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private NavToContractsOverviewFragment(@NonNull String navBarTitle, boolean popBackStack) {
            // A null title is rejected here and in setNavBarTitle, so getArguments never writes a
            // null title into the Bundle.
            if (navBarTitle == null) {
                throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("navBarTitle", navBarTitle);
            this.arguments.put("popBackStack", popBackStack);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public NavToContractsOverviewFragment setNavBarTitle(@NonNull String navBarTitle) {
            if (navBarTitle == null) {
                throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("navBarTitle", navBarTitle);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public NavToContractsOverviewFragment setPopBackStack(boolean popBackStack) {
            this.arguments.put("popBackStack", popBackStack);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A new Bundle on every call; for title "Map" and false it holds navBarTitle="Map" and
            // popBackStack=false.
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
            // Resource id of the action leading to the contracts overview in the navigation graph.
            return R.id.nav_to_ContractsOverviewFragment;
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
         * Compares key presence and the values of both arguments, then the action id, which the
         * exact class check already makes the same constant.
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
            NavToContractsOverviewFragment that = (NavToContractsOverviewFragment) object;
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
            // Folds the title hash h, the flag b as 1 or 0, and the action id into
            // 31*(31*(31+h)+b)+id, matching the fields that equals compares.
            int result = 1;
            result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
            result = 31 * result + (getPopBackStack() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "NavToContractsOverviewFragment(actionId=" + getActionId() + "){"
                    + "navBarTitle=" + getNavBarTitle()
                    + ", popBackStack=" + getPopBackStack()
                    + "}";
        }
    }

    /**
     * Same structure as NavToContractsOverviewFragment; being a separate class keeps the two
     * actions unequal, since equals demands the exact class.
     */
    public static class NavToNoDataFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private NavToNoDataFragment(@NonNull String navBarTitle, boolean popBackStack) {
            // Same null rule as the contracts action, applied here and in setNavBarTitle.
            if (navBarTitle == null) {
                throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("navBarTitle", navBarTitle);
            this.arguments.put("popBackStack", popBackStack);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public NavToNoDataFragment setNavBarTitle(@NonNull String navBarTitle) {
            if (navBarTitle == null) {
                throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("navBarTitle", navBarTitle);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public NavToNoDataFragment setPopBackStack(boolean popBackStack) {
            this.arguments.put("popBackStack", popBackStack);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Emits the same two keys as the contracts action, built fresh on each call.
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
            // The only value that separates this action's behaviour from the contracts one.
            return R.id.navToNoDataFragment;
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
         * An action of the contracts class with an equal title and flag never equals this one,
         * because the class check fails first.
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
            NavToNoDataFragment that = (NavToNoDataFragment) object;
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
            // Same three-term fold as the contracts action; the action id term is where it departs
            // from a contracts action with equal arguments.
            int result = 1;
            result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
            result = 31 * result + (getPopBackStack() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "NavToNoDataFragment(actionId=" + getActionId() + "){"
                    + "navBarTitle=" + getNavBarTitle()
                    + ", popBackStack=" + getPopBackStack()
                    + "}";
        }
    }
}
