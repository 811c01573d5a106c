/*
 * Builds the navigation action that moves from the number-of-people comparison step to the
 * house-situation step, carrying a title string and a ComparisonModel. The static factory creates
 * a NavToComparisonHouseSituationFragment. Its constructor and setters reject nulls and store both
 * values in one HashMap keyed by argument name. When navigation runs, the NavDirections contract
 * reads getActionId to choose the destination and getArguments to get a new Bundle built from that
 * map. The map keys therefore double as the Bundle keys the receiving side must look up.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetConsumption.css.R;
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.model.ComparisonModel;

import java.io.Serializable;
import java.util.HashMap;

public class ComparisonNumberOfPeopleFragmentDirections {
    /**
     * Private, so the class is never instantiated and serves only as a holder for the static
     * factory.
     */
    private ComparisonNumberOfPeopleFragmentDirections() {
    }

    public static NavToComparisonHouseSituationFragment navToComparisonHouseSituationFragment(
            @NonNull String navTitle, @NonNull ComparisonModel comparisonModel) {
        return new NavToComparisonHouseSituationFragment(navTitle, comparisonModel);
    }

    public static class NavToComparisonHouseSituationFragment implements NavDirections {
        /**
         * Maps argument name to value. Both keys are present after construction, because the
         * constructor fills them and no method here removes them.
         */
        private final HashMap arguments = new HashMap();

        private NavToComparisonHouseSituationFragment(@NonNull String navTitle,
                @NonNull ComparisonModel comparisonModel) {
            // The checks repeat the @NonNull contract at run time, since the annotation alone does
            // not stop a Java caller from passing null. A null title throws
            // IllegalArgumentException before anything is stored.
            if (navTitle == null) {
                throw new IllegalArgumentException("Argument \"navTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("navTitle", navTitle);
            if (comparisonModel == null) {
                throw new IllegalArgumentException("Argument \"comparisonModel\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("comparisonModel", comparisonModel);
        }

        /**
         * Overwrites the stored title and returns this, so setter calls can be chained before
         * navigating.
         */
        public NavToComparisonHouseSituationFragment setNavTitle(@NonNull String navTitle) {
            if (navTitle == null) {
                throw new IllegalArgumentException("Argument \"navTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("navTitle", navTitle);
            return this;
        }

        public NavToComparisonHouseSituationFragment setComparisonModel(
                @NonNull ComparisonModel comparisonModel) {
            if (comparisonModel == null) {
                throw new IllegalArgumentException("Argument \"comparisonModel\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("comparisonModel", comparisonModel);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on every call, so changes to the returned Bundle never reach
            // this action's map.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("navTitle")) {
                bundle.putString("navTitle", (String) this.arguments.get("navTitle"));
            }
            if (this.arguments.containsKey("comparisonModel")) {
                ComparisonModel comparisonModel = (ComparisonModel) this.arguments.get("comparisonModel");
                // Chooses how to store the model from the type ComparisonModel declares.
                // Parcelable is tried first, then Serializable. A type implementing neither throws
                // UnsupportedOperationException here, at navigation time, not when the action is
                // built. The null arm would store a null Parcelable, but the constructor and
                // setter never let a null model in.
                if (Parcelable.class.isAssignableFrom(ComparisonModel.class) || comparisonModel == null) {
                    bundle.putParcelable("comparisonModel", Parcelable.class.cast(comparisonModel));
                } else if (Serializable.class.isAssignableFrom(ComparisonModel.class)) {
                    bundle.putSerializable("comparisonModel", Serializable.class.cast(comparisonModel));
                } else {
                    throw new UnsupportedOperationException(ComparisonModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        public int getActionId() {
            return R.id.nav_to_comparisonHouseSituationFragment;
        }

        public String getNavTitle() {
            return (String) this.arguments.get("navTitle");
        }

        public ComparisonModel getComparisonModel() {
            return (ComparisonModel) this.arguments.get("comparisonModel");
        }

        /**
         * Two actions are equal when they hold the same keys, equal titles and models by their own
         * equals, and the same action id. The id is a class constant, so it never differs between
         * two instances of this class.
         */
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            NavToComparisonHouseSituationFragment that = (NavToComparisonHouseSituationFragment) o;
            if (this.arguments.containsKey("navTitle") != that.arguments.containsKey("navTitle")) {
                return false;
            }
            if (getNavTitle() != null ? !getNavTitle().equals(that.getNavTitle()) : that.getNavTitle() != null) {
                return false;
            }
            if (this.arguments.containsKey("comparisonModel") != that.arguments.containsKey("comparisonModel")) {
                return false;
            }
            if (getComparisonModel() != null ? !getComparisonModel().equals(that.getComparisonModel()) : that.getComparisonModel() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Mixes title hash, model hash and action id with multiplier 31. Example: title hash
            // 65 and model hash 2 give ((31 + 65) * 31 + 2) * 31 + id = 92318 + id, with int
            // overflow wrapping silently.
            int result = 1 * 31;
            return ((((result + (getNavTitle() != null ? getNavTitle().hashCode() : 0)) * 31) + (getComparisonModel() != null ? getComparisonModel().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            return "NavToComparisonHouseSituationFragment(actionId=" + getActionId() + "){navTitle=" + getNavTitle() + ", comparisonModel=" + getComparisonModel() + "}";
        }
    }
}
