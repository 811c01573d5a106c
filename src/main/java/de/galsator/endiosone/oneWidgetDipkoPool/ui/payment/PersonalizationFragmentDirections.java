/*
 * Safe Args for leaving the participant data.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.payment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.app.R;

/**
 * Holds the single exit from the participant data screen to the booking review.
 */
public class PersonalizationFragmentDirections {
    private PersonalizationFragmentDirections() {
    }

    /**
     * Passes only the title on to the booking review. That screen's own exits put the same "title"
     * key again.
     */
    @NonNull
    public static NavDirections actionPersonalizationFragmentToBookingOverViewFragment(String title) {
        Bundle b = new Bundle();
        b.putString("title", title);
        return new Action(R.id.action_personalizationFragment_to_bookingOverViewFragment, b);
    }

    /**
     * Pairs the action id with the Bundle filled by the factory and returns both unchanged.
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
