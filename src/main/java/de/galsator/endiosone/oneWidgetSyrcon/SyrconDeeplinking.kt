/*
 * Opens the Syrcon customer card screen for the widget a deeplink names (SyrconWidget's
 * destinationClassName). Only widget links are handled; other navigation data is ignored.
 */
package de.galsator.endiosone.oneWidgetSyrcon

import android.content.Context
import android.content.Intent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.oneWidgetSyrcon.ui.activities.MainActivity

class SyrconDeeplinking : OneDeeplinkingBase {

    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        val navigationData = navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget ?: return
        // NEW_TASK because the context need not be an Activity.
        context.startActivity(
            MainActivity.callingIntent(context, navigationData.tileData.widgetId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
