/*
 * Safe Args for the waiting page: the order whose payment is polled and the jwt the checkout returned.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.waiting;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

public class WaitingFragmentArgs implements NavArgs {
    private final long orderId;
    private final String token;

    private WaitingFragmentArgs(long orderId, String token) {
        this.orderId = orderId;
        this.token = token;
    }

    @NonNull
    public static WaitingFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(WaitingFragmentArgs.class.getClassLoader());
        return new WaitingFragmentArgs(bundle.getLong("orderId"), bundle.getString("token"));
    }

    public long getOrderId() {
        return orderId;
    }

    @NonNull
    public String getToken() {
        return token;
    }
}
