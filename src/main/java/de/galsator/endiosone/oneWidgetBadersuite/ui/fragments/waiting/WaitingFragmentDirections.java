/*
 * Safe Args for leaving the waiting page: payment succeeded, still pending, or failed.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.waiting;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetBadersuite.R;
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorArgs;

/**
 * Success and pending carry no arguments and use ActionOnlyNavDirections; only the error direction
 * needs a payload, the ErrorArgs under "errorArgs", wrapped in the private Action.
 */
public class WaitingFragmentDirections {
    private WaitingFragmentDirections() {
    }

    @NonNull
    public static NavDirections toSuccess() {
        return new ActionOnlyNavDirections(R.id.toSuccess);
    }

    @NonNull
    public static NavDirections toPending() {
        return new ActionOnlyNavDirections(R.id.toPending);
    }

    @NonNull
    public static NavDirections toError(@NonNull ErrorArgs errorArgs) {
        // A new Bundle per call keeps separate error navigations from sharing arguments.
        Bundle b = new Bundle();
        // Same key and action id as the personal data and bought tickets pages use for their error
        // direction.
        b.putParcelable("errorArgs", errorArgs);
        return new Action(R.id.toError, b);
    }

    /**
     * Returns the Bundle it was built with, the same instance each time; nothing copies or checks
     * it.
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
