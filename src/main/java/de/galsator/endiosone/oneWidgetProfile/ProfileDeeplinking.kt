/*
 * Handles a deep link to the profile widget by opening its main activity for the linked widget.
 */
package de.galsator.endiosone.oneWidgetProfile

import android.content.Context
import android.content.Intent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetProfile.ui.mainActivity.ProfileActivityMain
import org.koin.core.context.GlobalContext

class ProfileDeeplinking : OneDeeplinkingBase {

    /**
     * Resolved lazily from Koin's global context, so Koin must be started before the first deep
     * link is logged.
     */
    private val logger: OneLogger by GlobalContext.get().inject()

    private val logTag = ProfileDeeplinking::class.java.simpleName


    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        // Only Widget navigation data is accepted; any other kind throws IllegalStateException
        // instead of opening the screen.
        val navData = navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget
            ?: throw IllegalStateException("NavigationData should be of Widget type.")
        val widgetId = navData.tileData.widgetId
        logger.d(logTag, "processDeeplink - widgetId = $widgetId")
        logger.d(logTag, "processDeeplink - bundle = ${navData.bundle}")
        // FLAG_ACTIVITY_NEW_TASK is needed because the given context may not be an Activity.
        ProfileActivityMain.startActivity(context, widgetId, Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
