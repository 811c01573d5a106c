/*
 * Safe Args for the count dialogue: the ticket type.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets.model.TicketSelectedModel;

/**
 * Carries one Parcelable argument under the key "data".
 */
public class TicketsPickerDialogueArgs implements NavArgs {
    private final TicketSelectedModel data;

    private TicketsPickerDialogueArgs(TicketSelectedModel data) {
        this.data = data;
    }

    @NonNull
    @SuppressWarnings("deprecation")
    public static TicketsPickerDialogueArgs fromBundle(@NonNull Bundle bundle) {
        // getParcelable must create a TicketSelectedModel, so the Bundle needs a class loader that
        // can find that class.
        bundle.setClassLoader(TicketsPickerDialogueArgs.class.getClassLoader());
        // This uses the untyped, deprecated getParcelable, hence the suppression and the cast. A
        // missing key gives null.
        return new TicketsPickerDialogueArgs((TicketSelectedModel) bundle.getParcelable("data"));
    }

    @NonNull
    public Bundle toBundle() {
        Bundle b = new Bundle();
        b.putParcelable("data", data);
        return b;
    }

    public TicketSelectedModel getData() {
        return data;
    }

}
