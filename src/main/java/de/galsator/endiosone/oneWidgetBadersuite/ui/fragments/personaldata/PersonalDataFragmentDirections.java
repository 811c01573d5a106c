/*
 * Safe Args for leaving the personal data page: to the payment page with its URL, or to the error page.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.personaldata;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetBadersuite.R;
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorArgs;

/**
 * Static factories that each pair a navigation action id with a Bundle of its arguments; the
 * Bundle keys are what the receiving side looks up by name, so renaming one here breaks that
 * lookup.
 */
public class PersonalDataFragmentDirections {
    private PersonalDataFragmentDirections() {
    }

    @NonNull
    public static NavDirections toPayment(@NonNull String paymentUrl) {
        // A new Bundle on every call, so repeated navigations never share or overwrite one
        // another's arguments.
        Bundle b = new Bundle();
        b.putString("paymentUrl", paymentUrl);
        return new Action(R.id.toPayment, b);
    }

    @NonNull
    public static NavDirections toError(@NonNull ErrorArgs errorArgs) {
        Bundle b = new Bundle();
        b.putParcelable("errorArgs", errorArgs);
        return new Action(R.id.toError, b);
    }

    /**
     * Keeps the action id and the Bundle exactly as passed and hands back that same Bundle, not a
     * copy.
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
