/*
 * Handles a deeplink aimed at the consent widget by opening the consent management activity for
 * the linked widget id. Only widget navigation data is acted on; any other kind of navigation data
 * is silently ignored.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.oneWidgetConsentManagement.ui.activities.ConsentManagementMainActivity

class ConsentManagementDeeplinking : OneDeeplinkingBase {
    private val logger = UtilsComponent.logger
    private val logTag = "ConsentManagementDeeplinking"

    override fun processDeeplink(
        context: Context,
        navigationParams: OneWidgetLinkService.NavigationParams,
    ) {
        (navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget)?.let {
            logger.d(logTag, "processDeeplink - widgetId = ${it.tileData.widgetId}")
            logger.d(logTag, "processDeeplink - bundle = ${it.bundle}")

            ConsentManagementMainActivity.newInstance(context, it.tileData.widgetId).also {
                // A new-task flag is added because the given context need not be an activity, and
                // Android requires it when starting an activity from a non-activity context.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(it)
            }
        }
    }
}
