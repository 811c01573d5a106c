/*
 * Registers a Koin module that binds OneWidgetLinkService to a single WidgetLinkService, built
 * from the Context, the tile and widget-deeplink-handler containers, and a WebUrlHandlingService
 * made here from Context and OneLogger.
 */
package de.galsator.endiosone.foundation.deeplink.provider

import android.content.Context
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.deeplink.internal.WebUrlHandlingService
import de.galsator.endiosone.foundation.deeplink.internal.WidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.storage.WidgetDeeplinkHandlerContainer
import org.koin.dsl.module

object DeeplinkProvider {
    val module = module {
        // WebUrlHandlingService is constructed inline, not registered, so other Koin lookups
        // cannot resolve that instance.
        single <OneWidgetLinkService> {
            WidgetLinkService(
                get<Context>(),
                WebUrlHandlingService(get<Context>(),get<OneLogger>()),
                get<TileDataContainer>(),
                get<WidgetDeeplinkHandlerContainer>()
            )
        }

    }
}
