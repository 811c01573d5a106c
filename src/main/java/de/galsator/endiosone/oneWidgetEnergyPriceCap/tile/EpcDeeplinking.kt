/*
 * Handles a deeplink aimed at this widget. It requires widget-type navigation data, logs the
 * widget id and bundle, and then starts the main activity for that widget id.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.EpcMainActivity

class EpcDeeplinking : OneDeeplinkingBase {

    private val logger = UtilsComponent.logger
    private val logTag = EpcDeeplinking::class.java.simpleName

    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        // Any other navigation data type fails at once with IllegalStateException, and no screen
        // is opened.
        val navigationData = navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget
            ?: throw IllegalStateException("NavigationData should be of Widget type.")

        logger.d(logTag, "processDeeplink - widgetId = ${navigationData.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${navigationData.bundle}")

        val intent = EpcMainActivity.callingIntent(context, navigationData.tileData.widgetId)
            .apply {
                // Android needs NEW_TASK when an activity is started from a Context that is not an
                // Activity. The Context that arrives here may be of that kind.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        context.startActivity(intent)
    }
}
