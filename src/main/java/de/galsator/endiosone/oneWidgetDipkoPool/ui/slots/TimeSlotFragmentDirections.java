/*
 * Safe Args for leaving the time slots.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.slots;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.app.R;
import de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.models.TimeSlotModel;

public class TimeSlotFragmentDirections {
    private TimeSlotFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionTimeSlotFragmentToTicketsPickerFragment(String title, TimeSlotModel timeSlotData) {
        // "title" and "timeSlotData" are the keys TicketsPickerFragmentArgs.fromBundle reads back.
        Bundle b = new Bundle();
        b.putString("title", title);
        // Because the slot goes in with putParcelable, TimeSlotModel has to be Parcelable. The
        // receiver gets an unparcelled object, not this instance, when the Bundle is parcelled.
        b.putParcelable("timeSlotData", timeSlotData);
        return new Action(R.id.action_timeSlotFragment_to_ticketsPickerFragment, b);
    }

    /**
     * Holds the action id and its Bundle; getArguments returns that same Bundle, not a copy.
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
