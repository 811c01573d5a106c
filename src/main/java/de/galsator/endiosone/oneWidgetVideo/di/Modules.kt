/*
 * Registers a Koin factory for the video widget's analytics helper, keyed by a qualifier name so
 * other code can ask for it with a widget id.
 */
package de.galsator.endiosone.oneWidgetVideo.di

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.storage.TileDataContainer
import org.koin.core.qualifier.named
import org.koin.dsl.module

const val ANALYTICS_HELPER_QUALIFIER_NAME = "videoAnalyticsHelper"

val analyticsModule = module {
    // As a factory, a new helper is built on each request with that request's widgetId.
    factory(named(ANALYTICS_HELPER_QUALIFIER_NAME)) { (widgetId: Long) ->
        AnalyticsHelper(
            widgetId = widgetId,
            tileDataContainer = get<TileDataContainer>(),
            widgetName = "Video",
            analyticsService = get<OneAnalyticsService>(),
        )
    }
}
