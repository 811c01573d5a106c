/*
 * Builds the directions that leave the tutorial screen: a plain action to the meter-number screen,
 * the shared menu action, and TutorialToHelp, which carries a widgetId. TutorialToHelp stores the
 * ID in a private map, lets a chained setter replace it, and copies it to a Bundle as a long when
 * getArguments is called; equals and hashCode cover both the ID and the action ID.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.tutorial;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetCssMeter.CssMeterMainNavGraphDirections;
import de.galsator.oneWidgetCssMeter.R;

import java.util.HashMap;

public class TutorialFragmentDirections {
    private TutorialFragmentDirections() {}

    public static NavDirections tutorialToMeterNumber() {
        return new ActionOnlyNavDirections(R.id.tutorialToMeterNumber);
    }

    public static TutorialToHelp tutorialToHelp(long widgetId) {
        return new TutorialToHelp(widgetId);
    }

    /**
     * Reuses the main graph's menu action instead of defining a separate one for this screen.
     */
    public static NavDirections actionToMenuFragment() {
        return CssMeterMainNavGraphDirections.actionToMenuFragment();
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static class TutorialToHelp implements NavDirections {
        // Holds the boxed widgetId; only the constructor and setter write it, and both always
        // store a value.
        private final HashMap arguments = new HashMap();

        private TutorialToHelp(long widgetId) {
            this.arguments.put("widgetId", widgetId);

        }

        @SuppressWarnings("unchecked")
        @NonNull
        public TutorialToHelp setWidgetId(long widgetId) {
            // Overwrites the stored ID and returns the same object, so it can be adjusted before
            // navigating.
            this.arguments.put("widgetId", widgetId);
            return this;

        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Only a present key is written, so the Bundle holds exactly what the map holds.
            if (arguments.containsKey("widgetId")) {
                long widgetId = (long) arguments.get("widgetId");
                __result.putLong("widgetId", widgetId);
            }

            return __result;

        }

        @Override
        public int getActionId() {
            return R.id.tutorialToHelp;

        }

        @SuppressWarnings("unchecked")
        public long getWidgetId() {
            return (long) arguments.get("widgetId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }

            if (object == null) {
                return false;
            }

            if (getClass() != object.getClass()) {
                return false;
            }

            TutorialToHelp that = (TutorialToHelp) object;
            // Compares key presence first, then the ID, then the action ID.
            if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
                return false;

            }

            if (getWidgetId() != that.getWidgetId()) {
                return false;

            }

            if (getActionId() != that.getActionId()) {
                return false;

            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Splits the long into two 32-bit halves and XORs them; widgetId 7 gives 7, so the
            // result is 31 * (31 + 7) plus the action ID.
            result = 31 * result + (int) (getWidgetId() ^ (getWidgetId() >>> 32));
            result = 31 * result + getActionId();
            return result;

        }

        @Override
        public String toString() {
            return "TutorialToHelp(actionId=" + getActionId() + "){" + "widgetId=" + getWidgetId()
                    + "}";

        }

    }
}
