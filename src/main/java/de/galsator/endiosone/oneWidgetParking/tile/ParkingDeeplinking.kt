/*
 * Turns a widget deeplink into a launch of the parking overview screen. The tile data is taken
 * from the widget navigation data, and its widget id is logged and passed into the overview's
 * calling intent.
 */
package de.galsator.endiosone.oneWidgetParking.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.oneWidgetParking.ui.overview.activity.ParkingOverviewActivity

internal class ParkingDeeplinking : OneDeeplinkingBase {

    private val logger = UtilsComponent.logger
    private val logTag = ParkingDeeplinking::class.java.simpleName

    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        // Navigation data other than the Widget variant, or a Widget with null tile data, throws
        // IllegalStateException, so nothing is logged or started.
        val tileData = (navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget)?.tileData
            ?: error("NavigationData should be of Widget type.")

        logger.d(logTag, "processDeeplink - widgetId = ${tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${(navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget)?.bundle}")

        val intent = ParkingOverviewActivity.callingIntent(context = context, widgetId = tileData.widgetId)
            .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        context.startActivity(intent)
    }
}
