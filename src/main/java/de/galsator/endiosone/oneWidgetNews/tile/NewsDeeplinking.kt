/*
 * Handles a deeplink into a news widget by logging the widget id and bundle, then opening the news
 * screen that newsActivityIntent builds for that tile.
 */
package de.galsator.endiosone.oneWidgetNews.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger

class NewsDeeplinking : OneDeeplinkingBase {

    private val logger: OneLogger = UtilsComponent.logger
    private val logTag = "NewsDeeplinking"

    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        // Only widget navigation carries tileData, so any other NavigationData type throws
        // IllegalStateException instead of opening a screen.
        val navigationData = navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget
            ?: throw IllegalStateException("NavigationData should be of Widget type.")

        logger.d(logTag, "processDeeplink - widgetId = ${navigationData.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${navigationData.bundle}")

        with(newsActivityIntent(context, navigationData.tileData)) {
            // Android needs a new task when an activity is started from a context that is not an
            // Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(this)
        }
    }
}
