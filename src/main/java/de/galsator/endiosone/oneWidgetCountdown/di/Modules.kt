/*
 * Registers an AnalyticsHelper for the Countdown widget, built from a widget id passed in as a
 * parameter plus the shared tile data container and analytics service.
 */
package de.galsator.endiosone.oneWidgetCountdown.di

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.storage.TileDataContainer
import org.koin.dsl.module

internal val analyticsModule = module {
    factory { (widgetId: Long) ->
        AnalyticsHelper(
            widgetId,
            get<TileDataContainer>(),
            "Countdown",
            get<OneAnalyticsService>()
        )
    }
}
