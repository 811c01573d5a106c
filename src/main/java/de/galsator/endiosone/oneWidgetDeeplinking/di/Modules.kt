/*
 * Declares the Koin module that provides the widget's analytics helper under a fixed qualifier,
 * built from a widget ID parameter and two injected dependencies.
 */
package de.galsator.endiosone.oneWidgetDeeplinking.di

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.oneWidgetDeeplinking.DeeplinkingWidget

import org.koin.core.qualifier.named
import org.koin.dsl.module

const val ANALYTICS_HELPER_QUALIFIER_NAME = "deeplinkingAnalyticsHelper"

val analyticsModule = module {
    // As a factory, the helper is built on each resolution, using the widgetId passed at that resolution.
    factory<AnalyticsHelper>(named(ANALYTICS_HELPER_QUALIFIER_NAME)) { (widgetId: Long) ->
        AnalyticsHelper(widgetId, tileDataContainer = get(), widgetName = DeeplinkingWidget.WIDGET_NAME, analyticsService = get())
    }
}
