/*
 * Safe Args for leaving the day picker.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.date;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.app.R;

/**
 * Has one factory and cannot be created, because its constructor is private.
 */
public class DatePickerFragmentDirections {
    private DatePickerFragmentDirections() {
    }

    /**
     * Stores the title and the chosen day as a long under "title" and "dateMs". A null title is
     * stored as null, and the time slot screen reads it that way.
     */
    @NonNull
    public static NavDirections actionDatePickerFragmentToTimeSlotFragment(String title, long dateMs) {
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putLong("dateMs", dateMs);
        return new Action(R.id.action_datePickerFragment_to_timeSlotFragment, b);
    }

    /**
     * Holds the action id and the Bundle built by the factory, returning both unchanged.
     */
    private static class Action implements NavDirections {
        private final int actionId;
        private final Bundle arguments;

        private Action(int actionId, Bundle arguments) {
            this.actionId = actionId;
            this.arguments = arguments;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }
}
