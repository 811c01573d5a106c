/*
 * Safe Args for the ticket counts: title and the chosen slot.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.models.TimeSlotModel;

/**
 * Reads exactly the two keys that
 * TimeSlotFragmentDirections.actionTimeSlotFragmentToTicketsPickerFragment writes.
 */
public class TicketsPickerFragmentArgs implements NavArgs {
    private final String title;
    private final TimeSlotModel timeSlotData;

    private TicketsPickerFragmentArgs(String title, TimeSlotModel timeSlotData) {
        this.title = title;
        this.timeSlotData = timeSlotData;
    }

    @NonNull
    @SuppressWarnings("deprecation")
    public static TicketsPickerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(TicketsPickerFragmentArgs.class.getClassLoader());
        // A missing "title" or "timeSlotData" gives null. The slot is cast from the untyped,
        // deprecated getParcelable.
        return new TicketsPickerFragmentArgs(bundle.getString("title"), (TimeSlotModel) bundle.getParcelable("timeSlotData"));
    }

    @NonNull
    public Bundle toBundle() {
        // Each call builds a fresh Bundle with the same keys, so fromBundle(toBundle()) gives back
        // the same title and slot.
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putParcelable("timeSlotData", timeSlotData);
        return b;
    }

    public String getTitle() {
        return title;
    }

    public TimeSlotModel getTimeSlotData() {
        return timeSlotData;
    }

}
