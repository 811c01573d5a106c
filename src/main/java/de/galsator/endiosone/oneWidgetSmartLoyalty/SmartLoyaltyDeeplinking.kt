/*
 * Deeplink target named by SmartLoyaltyWidget: a widget link opens the loyalty screen for the
 * linked tile's widget id.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty

import android.content.Context
import android.content.Intent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.activities.MainActivity

class SmartLoyaltyDeeplinking : OneDeeplinkingBase {

    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        val navigationData = navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget ?: return
        // NEW_TASK because the context need not be an Activity.
        context.startActivity(
            MainActivity.callingIntent(context, navigationData.tileData.widgetId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
