/*
 * Safe Args for leaving the purchase result.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.payment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.app.R;

/**
 * Static factories that each pair a navigation action id with a Bundle of that action's arguments.
 * A NavController given the returned NavDirections hands this Bundle to the destination.
 */
public class PurchaseStatusFragmentDirections {
    /**
     * The private constructor stops instances; only the static factories are used.
     */
    private PurchaseStatusFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionPurchaseStatusFragmentToUserTicketsFragment(String navigationBarTitle) {
        Bundle b = new Bundle();
        // The key must match what UserTicketsFragmentArgs.fromBundle reads. A null title is stored
        // as null.
        b.putString("navigationBarTitle", navigationBarTitle);
        return new Action(R.id.action_purchaseStatusFragment_to_userTicketsFragment, b);
    }

    @NonNull
    public static NavDirections actionPurchaseStatusFragmentToPaymentFragment(String title, String url) {
        Bundle b = new Bundle();
        // "title" and "url" must match the argument names the payment destination reads.
        b.putString("title", title);
        b.putString("url", url);
        return new Action(R.id.action_purchaseStatusFragment_to_paymentFragment, b);
    }

    /**
     * An immutable id-and-Bundle pair. getArguments returns the stored Bundle itself, so a change
     * to it after creation reaches the navigation.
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
