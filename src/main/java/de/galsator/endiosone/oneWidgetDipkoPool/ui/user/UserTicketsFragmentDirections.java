/*
 * Safe Args for leaving my tickets.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.user;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.app.R;

public class UserTicketsFragmentDirections {
    private UserTicketsFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionUserTicketsFragmentToWelcomeFragment(String title) {
        // "title" is the argument key the welcome destination reads; a null title is stored as
        // null.
        Bundle b = new Bundle();
        b.putString("title", title);
        return new Action(R.id.action_userTicketsFragment_to_welcomeFragment, b);
    }

    /**
     * Holds the action id and its Bundle; getArguments returns that same Bundle.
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
