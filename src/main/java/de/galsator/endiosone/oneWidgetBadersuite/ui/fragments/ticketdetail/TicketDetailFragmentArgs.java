/*
 * Safe Args for a ticket's detail page: the bought ticket shown.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.ticketdetail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.BadersuiteOrder;

/**
 * Built only through fromBundle from the destination's argument Bundle; the "order" key matches
 * the one PurchasedTicketsFragmentDirections.toTicketDetail writes.
 */
public class TicketDetailFragmentArgs implements NavArgs {
    private final BadersuiteOrder order;

    private TicketDetailFragmentArgs(BadersuiteOrder order) {
        this.order = order;
    }

    @NonNull
    @SuppressWarnings("deprecation")
    public static TicketDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // The class loader is set before reading the Parcelable so the Bundle can find
        // BadersuiteOrder when it unparcels it; without it unmarshalling can fail with
        // ClassNotFoundException.
        bundle.setClassLoader(TicketDetailFragmentArgs.class.getClassLoader());
        return new TicketDetailFragmentArgs(bundle.getParcelable("order"));
    }

    @NonNull
    public BadersuiteOrder getOrder() {
        return order;
    }
}
