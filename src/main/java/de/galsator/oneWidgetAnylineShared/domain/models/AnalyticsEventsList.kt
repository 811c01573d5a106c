/*
 * The Gson wrapper that puts events under the "events" key for analytics posts.
 */
package de.galsator.oneWidgetAnylineShared.domain.models

import com.google.gson.annotations.SerializedName

internal data class AnalyticsEventsList(
    @SerializedName("events")
    val events: List<AnalyticsEvent>
)
