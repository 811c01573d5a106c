/*
 * Handles a deeplink aimed at the push history widget by opening its main activity for the linked
 * widget id. Only widget navigation data is accepted. The widget id and bundle are logged before
 * the activity starts.
 */
package de.galsator.endiosone.oneWidgetPushHistory.tile

import android.content.Context
import android.content.Intent
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetPushHistory.ui.activity.PushHistoryMainActivity

class PushHistoryDeeplinking: OneDeeplinkingBase {

    private val logger: OneLogger = UtilsComponent.logger
    private val logTag = PushHistoryDeeplinking::class.java.simpleName

    override fun processDeeplink(
        context: Context,
        navigationParams: OneWidgetLinkService.NavigationParams
    ) {
        // Any other navigation data type throws IllegalStateException through error(), so the
        // activity is never started for it.
        val tileData = when (val navigationData = navigationParams.navigationData) {
            is OneWidgetLinkService.NavigationData.Widget -> navigationData
            else -> error("NavigationData should be of Widget type.")
        }

        logger.d(
            logTag, "processDeeplink - widgetId = ${tileData.tileData.widgetId}"
        )

        logger.d(
            logTag, "processDeeplink - bundle = ${tileData.bundle}"
        )

        // Start activity
        context.startActivity(
            PushHistoryMainActivity.newInstance(
                tileData.tileData.widgetId,
                context
            ).apply {
                // Starting an activity from a context that is not an Activity requires a new task,
                // and this flag covers that case.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    }
}
