/*
 * Adds up the app's foreground time in preferences across sessions. `onStart` stores the session
 * start time, and `onStop` adds the elapsed time to the running total. `onCreate` seeds the total
 * with zero once, so later reads find a stored value.
 */
package de.galsator.endionsone.foundation.onecoreapprating.internal

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import de.galsator.endiosone.foundation.preferences.OnePreferences
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.koin.mp.KoinPlatformTools

internal class AppRatingLifecycleObserver : DefaultLifecycleObserver {
    // Resolved lazily from Koin's root scope
    private val prefService: OnePreferences by run {
        val qualifier = named("PREFS_FOUNDATION_TYPE")
        // `GlobalContext.get()` runs when the observer is constructed, so Koin must already be
        // started then. Only the `OnePreferences` lookup waits until first use.
        val koin = GlobalContext.get()
        lazy(KoinPlatformTools.defaultLazyMode()) { koin.get<OnePreferences>(qualifier) }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Checking `contains` keeps an existing total from being reset when the observer is
        // created again.
        if (!prefService.contains(PREF_KEY_TOTAL_ACCUMULATED_SCREEN_TIME_MILLIS)) {
            prefService.setLong(PREF_KEY_TOTAL_ACCUMULATED_SCREEN_TIME_MILLIS, 0L)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        prefService.setLong(PREF_KEY_CURRENT_SESSION_START_TIME_MILLIS, System.currentTimeMillis())
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        val total = prefService.getLong(PREF_KEY_TOTAL_ACCUMULATED_SCREEN_TIME_MILLIS, 0L)
        val start =
            prefService.getLong(PREF_KEY_CURRENT_SESSION_START_TIME_MILLIS, 0L)
        // Example: with a total of 60000, a start of 1000 and a current time of 31000, the new
        // total is 90000.
        val newTotal = (total + (System.currentTimeMillis() - start))
        prefService.setLong(PREF_KEY_TOTAL_ACCUMULATED_SCREEN_TIME_MILLIS, newTotal)
    }
}
