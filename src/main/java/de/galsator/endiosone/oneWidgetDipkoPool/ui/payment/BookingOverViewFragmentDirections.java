/*
 * Safe Args for leaving the booking review.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.payment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.app.R;

/**
 * Holds the review screen's two exits. Each exit is an action id with a Bundle of strings.
 */
public class BookingOverViewFragmentDirections {
    private BookingOverViewFragmentDirections() {
    }

    /**
     * Goes back to the day picker with only "title". That is the single argument the picker
     * receives from here.
     */
    @NonNull
    public static NavDirections actionBookingOverViewFragmentToDatePickerFragment(String title) {
        Bundle b = new Bundle();
        b.putString("title", title);
        return new Action(R.id.action_bookingOverViewFragment_to_datePickerFragment, b);
    }

    /**
     * The "title" and "url" keys are the ones PaymentFragmentArgs.fromBundle reads. Either value
     * may be null.
     */
    @NonNull
    public static NavDirections actionBookingOverViewFragmentToPaymentFragment(String title, String url) {
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("url", url);
        return new Action(R.id.action_bookingOverViewFragment_to_paymentFragment, b);
    }

    /**
     * Holds the id and the Bundle filled by the factory and returns them unchanged.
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
