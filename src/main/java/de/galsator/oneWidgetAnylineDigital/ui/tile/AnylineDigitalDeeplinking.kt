/*
 * Implements the OneDeeplinkingBase hook that AnylineDigitalWidget names as its deeplink
 * destination: a widget link starts the main digital-meter screen for that widget id in a new task.
 */
package de.galsator.oneWidgetAnylineDigital.ui.tile

import android.content.Context
import android.content.Intent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.oneWidgetAnylineDigital.ui.screens.main.MainAnylineDigitalActivity

class AnylineDigitalDeeplinking : OneDeeplinkingBase {

    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        val widgetData = when (val navigationData = navigationParams.navigationData) {
            is OneWidgetLinkService.NavigationData.Widget -> navigationData
            else -> error("NavigationData should be of Widget type.")
        }
        context.startActivity(
            MainAnylineDigitalActivity.newInstance(widgetData.tileData.widgetId, context)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
