/*
 * Provides the navigation action from the help list to the help detail screen. The static factory
 * builds a NavToConsumptionCssHelpDetailFragment that holds the two non-null arguments under the
 * keys "navTitle" and "answer", the same keys ConsumptionCssHelpDetailFragmentArgs.fromBundle
 * reads. getArguments packs them into a Bundle that travels with the id from getActionId. Setters
 * can replace either argument after creation, still rejecting null.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpAnswerViewState;
import de.galsator.endiosone.oneWidgetConsumption.css.R;

import java.io.Serializable;
import java.util.HashMap;

public class ConsumptionCssHelpListFragmentDirections {
    /**
     * Never instantiated; only the static factory is used.
     */
    private ConsumptionCssHelpListFragmentDirections() {
    }

    /**
     * Both arguments are required because the detail args have no default values; passing null to
     * either throws IllegalArgumentException.
     */
    @NonNull
    public static NavToConsumptionCssHelpDetailFragment navToConsumptionCssHelpDetailFragment(
            @NonNull String navTitle, @NonNull OneHelpAnswerViewState answer) {
        return new NavToConsumptionCssHelpDetailFragment(navTitle, answer);
    }

    public static class NavToConsumptionCssHelpDetailFragment implements NavDirections {
        /**
         * Changed through setNavTitle and setAnswer, so getArguments reflects the values held at
         * the moment it is called.
         */
        private final HashMap arguments = new HashMap();

        private NavToConsumptionCssHelpDetailFragment(@NonNull String navTitle,
                                                      @NonNull OneHelpAnswerViewState answer) {
            // A null navTitle throws before answer is checked, so the exception message always
            // names the first bad argument.
            if (navTitle == null) {
                throw new IllegalArgumentException("Argument \"navTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("navTitle", navTitle);
            if (answer == null) {
                throw new IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("answer", answer);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public NavToConsumptionCssHelpDetailFragment setNavTitle(@NonNull String navTitle) {
            if (navTitle == null) {
                throw new IllegalArgumentException("Argument \"navTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("navTitle", navTitle);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public NavToConsumptionCssHelpDetailFragment setAnswer(@NonNull OneHelpAnswerViewState answer) {
            if (answer == null) {
                throw new IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("answer", answer);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Builds a fresh Bundle on each call, so changes to a returned Bundle do not feed back
            // into this object.
            Bundle __result = new Bundle();
            if (arguments.containsKey("navTitle")) {
                String navTitle = (String) arguments.get("navTitle");
                __result.putString("navTitle", navTitle);
            }
            if (arguments.containsKey("answer")) {
                OneHelpAnswerViewState answer = (OneHelpAnswerViewState) arguments.get("answer");
                // Makes the same Parcelable-first choice as the detail args' toBundle, so the way
                // the value is written matches how fromBundle reads it back.
                if (Parcelable.class.isAssignableFrom(OneHelpAnswerViewState.class) || answer == null) {
                    __result.putParcelable("answer", Parcelable.class.cast(answer));
                } else if (Serializable.class.isAssignableFrom(OneHelpAnswerViewState.class)) {
                    __result.putSerializable("answer", Serializable.class.cast(answer));
                } else {
                    throw new UnsupportedOperationException(OneHelpAnswerViewState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The navigation graph resolves this id to the detail destination; it is the same for
            // every instance of this class.
            return R.id.nav_to_consumptionCssHelpDetailFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getNavTitle() {
            return (String) arguments.get("navTitle");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public OneHelpAnswerViewState getAnswer() {
            return (OneHelpAnswerViewState) arguments.get("answer");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            NavToConsumptionCssHelpDetailFragment that = (NavToConsumptionCssHelpDetailFragment) object;
            if (arguments.containsKey("navTitle") != that.arguments.containsKey("navTitle")) {
                return false;
            }
            if (getNavTitle() != null ? !getNavTitle().equals(that.getNavTitle()) : that.getNavTitle() != null) {
                return false;
            }
            if (arguments.containsKey("answer") != that.arguments.containsKey("answer")) {
                return false;
            }
            if (getAnswer() != null ? !getAnswer().equals(that.getAnswer()) : that.getAnswer() != null) {
                return false;
            }
            // The action id is checked after both arguments; because it is constant within this
            // class, equality here rests on the arguments alone.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int __result = 1;
            __result = 31 * __result + (getNavTitle() != null ? getNavTitle().hashCode() : 0);
            __result = 31 * __result + (getAnswer() != null ? getAnswer().hashCode() : 0);
            // Adds the action id as a third term after the two argument hashes, matching the
            // fields equals compares.
            __result = 31 * __result + getActionId();
            return __result;
        }

        @Override
        public String toString() {
            return "NavToConsumptionCssHelpDetailFragment(actionId=" + getActionId() + "){"
                    + "navTitle=" + getNavTitle()
                    + ", answer=" + getAnswer()
                    + "}";
        }
    }
}
