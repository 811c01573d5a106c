/*
 * Routes a widget deeplink to the basic offers overview screen. It requires widget-type navigation
 * data, logs that data, then starts the overview activity for its widget id.
 */
package de.galsator.endiosone.oneWidgetOffersBasic.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetOffersBasic.screens.activities.OffersOverviewActivityBasic

class OffersBasicDeeplinking : OneDeeplinkingBase {

    private val logger: OneLogger = UtilsComponent.logger
    private val logTag = "OffersBasicDeeplinking"

    // Opens the offers overview for the widget the deeplink points to.
    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {

        val navigationData = navigationParams.navigationData
        // check throws IllegalStateException with this message for any other navigation data type.
        // Passing it smart-casts navigationData, so tileData and bundle can be read below.
        check(navigationData is OneWidgetLinkService.NavigationData.Widget) {
            "NavigationData should be of Widget type."
        }
        logger.d(logTag, "processDeeplink - widgetId = ${navigationData.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${navigationData.bundle}")
        // Only the widget id is passed on; the bundle is just logged. NEW_TASK lets a non-activity
        // context start the activity.
        context.startActivity(
            OffersOverviewActivityBasic
                .callingIntent(context, navigationData.tileData.widgetId)
                .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        )
    }
}
