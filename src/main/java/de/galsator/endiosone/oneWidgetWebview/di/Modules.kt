/*
 * Defines the Koin module that builds the AnalyticsHelper for webview tiles under the webview
 * widget's screen name.
 */
package de.galsator.endiosone.oneWidgetWebview.di

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetWebview.tile.WebviewWidget.Companion.WEB_VIEW_WIDGET_NAME
import org.koin.dsl.module

val analyticsModule = module {
    // The widget id comes from the caller's parametersOf; the tile data container and analytics
    // service are resolved from the Koin graph.
    factory { (widgetId: Long) ->
        AnalyticsHelper(
            widgetId = widgetId,
            tileDataContainer = get<TileDataContainer>(),
            widgetName = WEB_VIEW_WIDGET_NAME,
            analyticsService = get<OneAnalyticsService>()
        )
    }
}
