/*
 * Handles a widget deep link by opening the budget billing main activity for the link's widget id.
 * Navigation data of any kind other than Widget makes error() throw an IllegalStateException. The
 * bundle is only logged and is not passed to the activity.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.mainActivity.BudgetBillingMainActivity

class BudgetBillingDeepLinking : OneDeeplinkingBase {

    private val logger: OneLogger = UtilsComponent.logger
    private val logTag = BudgetBillingDeepLinking::class.java.simpleName

    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        val widgetNavData = navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget
            ?: error("NavigationData should be of Widget type.")
        logger.d(logTag, "processDeeplink - widgetId = ${widgetNavData.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${widgetNavData.bundle}")
        val intent = BudgetBillingMainActivity.callingIntent(context, widgetNavData.tileData.widgetId)
        // The given context need not be an activity, and starting an activity from a non-activity
        // context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
