/*
 * Handles a deeplink aimed at the invoices widget by opening its main activity for the widget
 * named in the navigation data. Only widget navigation data is accepted. Anything else throws
 * before any logging or navigation happens.
 */
package de.galsator.endiosone.oneWidgetInvoices.tile

import android.content.Context
import android.content.Intent
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetInvoices.ui.activities.MainActivity

class InvoicesDeeplinking : OneDeeplinkingBase {

    private val logger: OneLogger = UtilsComponent.logger
    private val logTag = "InvoicesDeeplinking"

    override fun processDeeplink(
        context: Context,
        navigationParams: OneWidgetLinkService.NavigationParams
    ) {
        val widgetData = navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget
            ?: throw IllegalStateException("NavigationData should be of Widget type.")

        logger.d(logTag, "processDeeplink - widgetId = ${widgetData.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${widgetData.bundle}")

        val intent = MainActivity.callingIntent(context, widgetData.tileData.widgetId)
        // The context need not be an Activity, and starting an activity from a non-activity
        // context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

}
