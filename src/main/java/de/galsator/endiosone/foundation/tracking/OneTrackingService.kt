/*
 * Legacy widget tracking: each call records one event of the given type for a widget, with
 * optional key/value details and a duration, and sends the recorded events to the tracking
 * backend.
 */
package de.galsator.endiosone.foundation.tracking

import java.util.EnumMap

interface OneTrackingService {
    fun track(
        widgetId: Long,
        type: Enum<OneTracking.Types>,
        params: EnumMap<OneTracking.Keys, String>?,
        duration: Long?
    )
}
