/*
 * Registers a Koin module that supplies an AnalyticsHelper tagged "PDF", built from a
 * caller-supplied widget identifier and shared tile and analytics services.
 */
package de.galsator.endiosone.oneWidgetPdf.di

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.storage.TileDataContainer

import org.koin.core.qualifier.named
import org.koin.dsl.module

const val ANALYTICS_HELPER_QUALIFIER_NAME = "pdfAnalyticsHelper"

val analyticsModule =
    module {
        // As a factory, each resolution builds an instance for the identifier it is given.
        factory<AnalyticsHelper>(named(ANALYTICS_HELPER_QUALIFIER_NAME)) { (uniqueWidgetInstanceIdentifier: Long) ->
            AnalyticsHelper(
                widgetId = uniqueWidgetInstanceIdentifier,
                tileDataContainer = get<TileDataContainer>(),
                widgetName = "PDF",
                analyticsService = get<OneAnalyticsService>(),
            )
        }
    }
