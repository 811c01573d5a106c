/*
 * Safe Args for leaving the welcome.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.user;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.app.R;

/**
 * The welcome screen's only exit here leads to the user's tickets, with the bar title as its
 * argument.
 */
public class WelcomeFragmentDirections {
    private WelcomeFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionWelcomeFragmentToUserTicketsFragment(String navigationBarTitle) {
        Bundle b = new Bundle();
        // The key matches what UserTicketsFragmentArgs.fromBundle reads.
        b.putString("navigationBarTitle", navigationBarTitle);
        return new Action(R.id.action_welcomeFragment_to_userTicketsFragment, b);
    }

    /**
     * Holds the action id and its Bundle; getArguments returns the stored Bundle, not a copy.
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
