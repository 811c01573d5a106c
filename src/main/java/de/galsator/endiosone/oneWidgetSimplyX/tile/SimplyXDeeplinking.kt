/*
 * Turns a widget deeplink into a launch of SimplyXMainActivity for the tile's widget ID.
 * processDeeplink acts only on widget navigation data, logs the widget ID and bundle, and starts
 * the activity as a new task so that it works from any Context.
 */
package de.galsator.endiosone.oneWidgetSimplyX.tile

import android.content.Context
import android.content.Intent
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetSimplyX.ui.activities.SimplyXMainActivity

class SimplyXDeeplinking : OneDeeplinkingBase {
    private val logger: OneLogger = UtilsComponent.logger
    private val logTag: String = "SimplyXDeeplinking"

    /**
     * This method invokes deeplink. When called from the Widget, e.g. by tapping on tile,
     * it should run activity and show the Widget content.
     * @param context [Context]
     * @param navigationParams [OneWidgetLinkService.NavigationParams]
     */
    override fun processDeeplink(
        context: Context,
        navigationParams: OneWidgetLinkService.NavigationParams
    ) {
        // Navigation data of any other kind is ignored without a log entry.
        if (navigationParams.navigationData is OneWidgetLinkService.NavigationData.Widget) {
            val navigationData =
                navigationParams.navigationData as OneWidgetLinkService.NavigationData.Widget
            logger.d(
                logTag,
                "processDeeplink - widgetId = ${navigationData.tileData.widgetId}"
            )
            logger.d(
                logTag,
                "processDeeplink - bundle = ${navigationData.bundle}"
            )
            // Only the widget ID is passed on; the logged bundle is not forwarded to the activity.
            val intent =
                SimplyXMainActivity.newInstance(context, navigationData.tileData.widgetId)
            // Needed because this context need not be an Activity, and starting an activity from a
            // non-activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
