/*
 * Handles a widget deeplink by requiring Widget navigation data, logging its widget id and bundle,
 * and starting the weather activity for that widget id; the logger is injected lazily from Koin's
 * global container.
 */
package de.galsator.endiosone.oneWidgetWeather.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger

import org.koin.core.context.GlobalContext

class WeatherDeeplinking : OneDeeplinkingBase {

    private val logger: OneLogger by GlobalContext.get().inject()
    private val logTag = WeatherDeeplinking::class.java.simpleName

    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        val navigationData = navigationParams.navigationData
        // This throws IllegalStateException for non-Widget data, and the smart cast that follows
        // lets later lines reach tileData.
        check(navigationData is OneWidgetLinkService.NavigationData.Widget) {
            "NavigationData should be of Widget type."
        }
        logger.d(logTag, "processDeeplink - widgetId = ${navigationData.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${navigationData.bundle}")
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a non-Activity
        // Context.
        val intent = WeatherTileViewHolderProvider.weatherActivityIntent(context, navigationData.tileData.widgetId)
            .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        context.startActivity(intent)
    }
}
