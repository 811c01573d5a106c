/*
 * Safe Args for leaving the bought tickets: a ticket's detail, the pool or date choice, or the error page.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.purchasedtickets;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetBadersuite.R;
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.BadersuiteOrder;
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorArgs;

/**
 * Two kinds of directions: toSelectPool and toSelectDate carry no arguments and use
 * ActionOnlyNavDirections, whose Bundle is empty; toTicketDetail and toError need a payload and
 * use the private Action with a filled Bundle.
 */
public class PurchasedTicketsFragmentDirections {
    private PurchasedTicketsFragmentDirections() {
    }

    @NonNull
    public static NavDirections toTicketDetail(@NonNull BadersuiteOrder order) {
        Bundle b = new Bundle();
        // The order goes in under "order", the key TicketDetailFragmentArgs.fromBundle reads back
        // with getParcelable, so both sides must keep it; BadersuiteOrder is Parcelable for this.
        b.putParcelable("order", order);
        return new Action(R.id.toTicketDetail, b);
    }

    @NonNull
    public static NavDirections toSelectPool() {
        return new ActionOnlyNavDirections(R.id.toSelectPool);
    }

    @NonNull
    public static NavDirections toSelectDate() {
        return new ActionOnlyNavDirections(R.id.toSelectDate);
    }

    @NonNull
    public static NavDirections toError(@NonNull ErrorArgs errorArgs) {
        Bundle b = new Bundle();
        // The same "errorArgs" key and R.id.toError that the personal data and waiting pages use
        // for their error direction.
        b.putParcelable("errorArgs", errorArgs);
        return new Action(R.id.toError, b);
    }

    /**
     * Stores the action id and the Bundle as given and returns that same Bundle instance on every
     * call.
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
