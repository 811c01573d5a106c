/*
 * Safe Args for leaving the payment page.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.payment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.app.R;

/**
 * Holds the payment page's only exit. It cannot be created, because its constructor is private.
 */
public class PaymentFragmentDirections {
    private PaymentFragmentDirections() {
    }

    /**
     * "purchaseId" is stored as an int with putInt, and PurchaseStatusFragmentArgs.fromBundle
     * reads it with getInt under the same key. "title" and "url" are passed as given.
     */
    @NonNull
    public static NavDirections actionPaymentFragmentToPurchaseStatusFragment(String title, int purchaseId, String url) {
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putInt("purchaseId", purchaseId);
        b.putString("url", url);
        return new Action(R.id.action_paymentFragment_to_purchaseStatusFragment, b);
    }

    /**
     * Holds the action id and its arguments and returns the same Bundle on every call.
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
