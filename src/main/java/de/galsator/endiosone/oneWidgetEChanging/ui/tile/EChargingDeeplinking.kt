/*
 * Takes a deeplink routed to the e-charging widget, checks that it targets a widget, writes the
 * widget id and bundle to the debug log and opens the e-charging screen for that widget. The
 * context passed in need not be an Activity, so the intent starts a new task.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.tile

import android.content.Context
import android.content.Intent
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.main.MainEChargingActivity

class EChargingDeeplinking : OneDeeplinkingBase {

    private val logger = UtilsComponent.getLogger()
    private val logTag = EChargingDeeplinking::class.java.simpleName

    override fun processDeeplink(
        context: Context,
        navigationParams: OneWidgetLinkService.NavigationParams
    ) {

        val navigationData = navigationParams.navigationData
        // Any other NavigationData variant makes check throw IllegalStateException with this
        // message; the smart cast it leaves behind lets the log lines read tileData and bundle.
        check(navigationData is OneWidgetLinkService.NavigationData.Widget) {
            "NavigationData should be of Widget type."
        }
        logger.d(logTag, "processDeeplink - widgetId = ${navigationData.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${navigationData.bundle}")
        context.startActivity(
            MainEChargingActivity.newInstance(context, navigationData.tileData.widgetId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
