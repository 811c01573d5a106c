/*
 * Preference keys for the running screen-time total, the current session start and the last
 * feedback given.
 */
package de.galsator.endionsone.foundation.onecoreapprating.internal

internal const val PREF_KEY_TOTAL_ACCUMULATED_SCREEN_TIME_MILLIS =
    "totalAccumulatedScreenTimeMillis"

internal const val PREF_KEY_CURRENT_SESSION_START_TIME_MILLIS = "currentSessionStartTimeMillis"

internal const val PREF_KEY_LAST_USER_FEEDBACK = "lastFeedbackProvided"
