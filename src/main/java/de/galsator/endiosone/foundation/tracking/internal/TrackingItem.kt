/*
 * Holds one tracking event for JSON serialization; the timestamp and SDK level are taken at
 * construction, and the optional fields are filled in afterwards.
 */
package de.galsator.endiosone.foundation.tracking.internal

import android.os.Build

data class TrackingItem(
    private val widgetId: Long,
    private val type: String
) {
    private val ts: Long
    private val osInfo: String
    var duration: Long? = null
    var data: Map<String, String>? = null
    var coordinate: Map<String, Double>? = null
    var widgetType: String? = null

    init {
        ts = System.currentTimeMillis()
        osInfo = Build.VERSION.SDK_INT.toString()
    }
}
