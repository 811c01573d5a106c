/*
 * Opens the cinema main screen from a widget deeplink. processDeeplink accepts only Widget
 * navigation data, logs the widget id and bundle, and starts CinemaMainActivity for that widget id
 * in a new task.
 */
package de.galsator.endiosone.oneWidgetCinema

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetCinema.feature.CinemaMainActivity

class CinemaDeeplinking : OneDeeplinkingBase {

    private val logger: OneLogger = UtilsComponent.logger
    private val logTag = "CinemaDeeplinking"
    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        // Any other kind of navigation data throws IllegalStateException, so only Widget links may
        // be routed here.
        val data = navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget
            ?: throw IllegalStateException("NavigationData should be of Widget type.")
        logger.d(logTag, "processDeeplink - widgetId = ${data.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${data.bundle}")

        // Only the widget id reaches the activity; the bundle is logged but not passed on.
        // FLAG_ACTIVITY_NEW_TASK lets the given context start the activity even when it is not an
        // Activity.
        context.startActivity(
            CinemaMainActivity.newInstance(
                context,
                data.tileData.widgetId
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
