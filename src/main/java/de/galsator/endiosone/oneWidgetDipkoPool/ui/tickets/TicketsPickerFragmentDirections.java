/*
 * Builds the navigation action that moves from the tickets picker to the personalization screen
 * and carries a required title string. The static factory creates the action and setTitle can
 * replace the title. The navigation library reads getActionId and getArguments to perform the
 * move. Equality and hashing compare the title and the action id, so two actions with the same
 * title are interchangeable.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.app.R;

import java.util.HashMap;

public class TicketsPickerFragmentDirections {
    /**
     * Private, so the class serves only as a holder for the static factory.
     */
    private TicketsPickerFragmentDirections() {
    }

    @NonNull
    public static ActionTicketsPickerFragmentToPersonalizationFragment actionTicketsPickerFragmentToPersonalizationFragment(@NonNull String title) {
        return new ActionTicketsPickerFragmentToPersonalizationFragment(title);
    }

    public static class ActionTicketsPickerFragmentToPersonalizationFragment implements NavDirections {
        /**
         * Raw map keyed by argument name; the constructor always stores the title, so
         * containsKey("title") is true for every instance this code creates.
         */
        private final HashMap arguments = new HashMap();

        private ActionTicketsPickerFragmentToPersonalizationFragment(@NonNull String title) {
            this.arguments.put("title", title);
        }

        @NonNull
        public ActionTicketsPickerFragmentToPersonalizationFragment setTitle(@NonNull String title) {
            this.arguments.put("title", title);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle outBundle = new Bundle();
            // Copies only keys present in the map into a fresh Bundle, so each call returns a new
            // Bundle that later setTitle calls do not change.
            if (this.arguments.containsKey("title")) {
                String title = (String) this.arguments.get("title");
                outBundle.putString("title", title);
            }

            return outBundle;
        }

        public int getActionId() {
            return R.id.action_ticketsPickerFragment_to_personalizationFragment;
        }

        @NonNull
        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                TicketsPickerFragmentDirections.ActionTicketsPickerFragmentToPersonalizationFragment that = (TicketsPickerFragmentDirections.ActionTicketsPickerFragmentToPersonalizationFragment) object;
                // Two instances differ if only one of them holds a title key; otherwise titles are
                // compared null-safely and then action ids are compared.
                if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                    return false;
                } else {
                    if (this.getTitle() != null) {
                        if (!this.getTitle().equals(that.getTitle())) {
                            return false;
                        }
                    } else if (that.getTitle() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getTitle() != null ? this.getTitle().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionTicketsPickerFragmentToPersonalizationFragment(actionId=" + this.getActionId() + "){title=" + this.getTitle() + "}";
        }
    }
}
