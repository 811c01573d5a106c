/*
 * Turns a widget deeplink into a launch of DipkoPoolMainActivity for the tile's widget id, logging
 * the id and bundle first. Only Widget navigation data is accepted, and any other kind throws
 * IllegalStateException before anything is started.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.tile

import android.content.Context
import android.content.Intent
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetDipkoPool.ui.DipkoPoolMainActivity

class DipkoPoolDeeplinking : OneDeeplinkingBase {

    private val logger: OneLogger = UtilsComponent.logger
    private val logTag: String = "DipkoPoolDeeplinking"

    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        with(navigationParams.navigationData) {
            // The safe cast turns non-Widget navigation data into null, which ends in the
            // IllegalStateException rather than a ClassCastException.
            val widgetNavigationData = this as? OneWidgetLinkService.NavigationData.Widget
                ?: throw IllegalStateException("NavigationData should be of Widget type.")

            logger.d(logTag,"processDeeplink - widgetId = ${widgetNavigationData.tileData.widgetId}")
            logger.d(logTag, "processDeeplink - bundle = ${widgetNavigationData.bundle}")

            val intent = DipkoPoolMainActivity.callingIntent(context, widgetNavigationData.tileData.widgetId)
            // Starting an activity from a Context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, so the flag is added for whatever context is passed in.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
