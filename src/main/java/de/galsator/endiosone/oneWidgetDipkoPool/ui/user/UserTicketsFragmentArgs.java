/*
 * Safe Args for my tickets: the navigation bar title.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.user;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;


/**
 * Receives "navigationBarTitle", which both PurchaseStatusFragmentDirections and
 * WelcomeFragmentDirections put under that key.
 */
public class UserTicketsFragmentArgs implements NavArgs {
    private final String navigationBarTitle;

    private UserTicketsFragmentArgs(String navigationBarTitle) {
        this.navigationBarTitle = navigationBarTitle;
    }

    @NonNull
    @SuppressWarnings("deprecation")
    public static UserTicketsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(UserTicketsFragmentArgs.class.getClassLoader());
        // A missing key gives a null title.
        return new UserTicketsFragmentArgs(bundle.getString("navigationBarTitle"));
    }

    @NonNull
    public Bundle toBundle() {
        Bundle b = new Bundle();
        b.putString("navigationBarTitle", navigationBarTitle);
        return b;
    }

    public String getNavigationBarTitle() {
        return navigationBarTitle;
    }

    /**
     * Builds the args in the constructor; build returns that one instance, so repeated calls give
     * the same object.
     */
    public static class Builder {
        private final UserTicketsFragmentArgs args;

        public Builder(String navigationBarTitle) {
            args = new UserTicketsFragmentArgs(navigationBarTitle);
        }

        @NonNull
        public UserTicketsFragmentArgs build() {
            return args;
        }
    }
}
