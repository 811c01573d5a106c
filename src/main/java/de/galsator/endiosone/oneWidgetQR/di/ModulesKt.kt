/*
 * Builds the Koin modules for one widget instance. It binds the given widget ID into a single
 * AnalyticsHelper whose container and analytics service come from the Koin graph.
 */
package de.galsator.endiosone.oneWidgetQR.di

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.oneWidgetQR.tile.QRWidget
import org.koin.core.module.Module
import org.koin.dsl.module

fun analyticsModule(widgetId: Long): Module = module {

    single {
        AnalyticsHelper(
            widgetId = widgetId,
            tileDataContainer = get(),
            widgetName = QRWidget.WIDGET_NAME,
            analyticsService = get()
        )
    }
}

fun koinModules(widgetId: Long): List<Module> = listOf(analyticsModule(widgetId))
