/*
 * Builds the directions that leave the send-result screen: a plain action to the readings screen,
 * the shared menu action, and FinalToHelp, which carries a widgetId. FinalToHelp keeps the ID in a
 * private map, lets a chained setter replace it, and writes it to a Bundle as a long when
 * getArguments is called.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.sendresult;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetCssMeter.CssMeterMainNavGraphDirections;
import de.galsator.oneWidgetCssMeter.R;

import java.util.HashMap;

public class SendResultFragmentDirections {
    private SendResultFragmentDirections() {}

    public static NavDirections finalToGetReadings() {
        return new ActionOnlyNavDirections(R.id.finalToGetReadings);
    }

    public static FinalToHelp finalToHelp(long widgetId) {
        return new FinalToHelp(widgetId);
    }

    /**
     * Delegates to the main graph so the menu action ID is shared by every screen.
     */
    public static NavDirections actionToMenuFragment() {
        return CssMeterMainNavGraphDirections.actionToMenuFragment();
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static class FinalToHelp implements NavDirections {
        // Holds the boxed widgetId; the constructor always sets it, so getWidgetId never unboxes a
        // missing value.
        private final HashMap arguments = new HashMap();

        private FinalToHelp(long widgetId) {
            this.arguments.put("widgetId", widgetId);

        }

        @SuppressWarnings("unchecked")
        @NonNull
        public FinalToHelp setWidgetId(long widgetId) {
            // Replaces the ID and returns this object for chaining.
            this.arguments.put("widgetId", widgetId);
            return this;

        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("widgetId")) {
                // The value was boxed as a Long when stored, so the cast back to long matches.
                long widgetId = (long) arguments.get("widgetId");
                __result.putLong("widgetId", widgetId);
            }

            return __result;

        }

        @Override
        public int getActionId() {
            return R.id.finalToHelp;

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

            FinalToHelp that = (FinalToHelp) object;
            // Presence of the key is compared before the values themselves.
            if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
                return false;

            }

            if (getWidgetId() != that.getWidgetId()) {
                return false;

            }

            // The same widgetId under a different action ID does not compare equal.
            if (getActionId() != that.getActionId()) {
                return false;

            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the upper 32 bits into the lower ones so both halves affect the hash; widgetId
            // 5 yields 5 and 1L << 32 yields 1, giving 31 * 1 + 5 = 36 before the action ID is
            // mixed in.
            result = 31 * result + (int) (getWidgetId() ^ (getWidgetId() >>> 32));
            result = 31 * result + getActionId();
            return result;

        }

        @Override
        public String toString() {
            return "FinalToHelp(actionId=" + getActionId() + "){" + "widgetId=" + getWidgetId()
                    + "}";

        }

    }
}
