/*
 * A single analytics event whose Gson serialization produces the keys "timestamp" and "event".
 */
package de.galsator.oneWidgetAnylineShared.domain.models

import com.google.gson.annotations.SerializedName

internal class AnalyticsEvent {
    @SerializedName("timestamp")
    val timeStampMillis: Long = System.currentTimeMillis()

    @SerializedName("event")
    val eventName: String = EVENT_RESULT_EMITTED

    private companion object {
        const val EVENT_RESULT_EMITTED = "ANYLINE_METER_SCAN_RESULT_EMITTED"
    }
}
