/*
 * Short analytics helpers that fix the event type and context name for navigation starts and
 * station selections, so callers supply only the detail. Also reads back the station stored in a
 * map marker's tag.
 */
@file:JvmName("ExtensionFunctionsKt")

package de.galsator.endiosone.oneWidgetCityGuide.util

import com.google.android.gms.maps.model.Marker
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.CityGuideStation

/**
 * Track an analytics event of type [EventType.OPTIONAL_INTERACTION].
 *
 * @param eventDetail The detailed event information.
 */
internal fun AnalyticsHelper.sendNavigationStartEvent(eventDetail: String) {
    this.trackEvent(
        EventType.OPTIONAL_INTERACTION,
        AnalyticsConstants.CONTEXT_NAME_NAVIGATION_STARTED,
        eventDetail
    )
}

/**
 * Track an analytics event of type [EventType.VARIABLE_SELECTED].
 *
 * @param eventDetail The detailed event information.
 */
internal fun AnalyticsHelper.sendStationSelectedEvent(eventDetail: String) {
    this.trackEvent(
        EventType.VARIABLE_SELECTED,
        AnalyticsConstants.CONTEXT_NAME_SELECTED_STATION,
        eventDetail
    )
}

internal fun Marker.tagAsCityGuideStation(): CityGuideStation? {
    // Returns null when the tag is unset or holds another type, since the safe cast never throws.
    return this.tag as? CityGuideStation
}
