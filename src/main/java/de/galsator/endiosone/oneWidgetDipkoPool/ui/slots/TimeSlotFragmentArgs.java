/*
 * Safe Args for the time slots: title and the chosen day.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.slots;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;


/**
 * fromBundle reads the destination's argument Bundle, and toBundle writes the same two keys back.
 */
public class TimeSlotFragmentArgs implements NavArgs {
    private final String title;
    private final long dateMs;

    private TimeSlotFragmentArgs(String title, long dateMs) {
        this.title = title;
        this.dateMs = dateMs;
    }

    @NonNull
    @SuppressWarnings("deprecation")
    public static TimeSlotFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // The class loader lets the Bundle unparcel values with the app's classes.
        bundle.setClassLoader(TimeSlotFragmentArgs.class.getClassLoader());
        // A missing "title" gives null, and a missing "dateMs" gives 0L.
        return new TimeSlotFragmentArgs(bundle.getString("title"), bundle.getLong("dateMs"));
    }

    @NonNull
    public Bundle toBundle() {
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putLong("dateMs", dateMs);
        return b;
    }

    public String getTitle() {
        return title;
    }

    public long getDateMs() {
        return dateMs;
    }

}
