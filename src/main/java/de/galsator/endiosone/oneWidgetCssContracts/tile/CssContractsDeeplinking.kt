/*
 * Handles a widget deeplink by opening the contracts main activity for the linked widget. The
 * navigation data must be the Widget variant; its widget id is logged along with the bundle, and
 * only the id reaches the activity intent. The context passed in need not be an Activity, so the
 * intent starts a new task.
 */
package de.galsator.endiosone.oneWidgetCssContracts.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.activities.MainCssContractsActivity

class CssContractsDeeplinking : OneDeeplinkingBase {

    private val logger: OneLogger = UtilsComponent.logger
    private val logTag: String = CssContractsDeeplinking::class.java.simpleName

    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        // Any non-Widget navigation data fails fast with IllegalStateException rather than opening
        // the screen without a widget id.
        val navigationData = navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget
            ?: throw IllegalStateException("NavigationData should be of Widget type.")

        logger.d(logTag, "processDeeplink - widgetId = ${navigationData.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${navigationData.bundle}")

        val intent = MainCssContractsActivity.callingIntent(context, navigationData.tileData.widgetId)
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a non-Activity
        // context; without it the start would throw.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
