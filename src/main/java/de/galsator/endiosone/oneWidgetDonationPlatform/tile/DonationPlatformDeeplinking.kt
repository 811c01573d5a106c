/*
 * Turns a widget deeplink into a launch of this widget's MainActivity for the linked widget ID.
 * Only Widget navigation data is accepted, and anything else aborts with an exception.
 */
package de.galsator.endiosone.oneWidgetDonationPlatform.tile

import android.content.Context
import android.content.Intent
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetDonationPlatform.ui.MainActivity

/**
 * Handles the deeplinking for this widget.
 */
class DonationPlatformDeeplinking : OneDeeplinkingBase {

    private val logger: OneLogger = UtilsComponent.logger
    private val logTag = "DonationPlatformDeeplinking"

    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        val navData = navigationParams.navigationData

        // A non-Widget navigation type throws IllegalStateException instead of being ignored, so
        // only widget links may be routed here.
        val widget = navData as? OneWidgetLinkService.NavigationData.Widget
            ?: throw IllegalStateException("NavigationData should be of Widget type.")

        logger.d(logTag, "processDeeplink - widgetId = ${widget.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${widget.bundle}")

        val widgetId = widget.tileData.widgetId

        context.startActivity(
            MainActivity.callingIntent(context, widgetId).apply {
                // Needed because the given context may not be an Activity, and Android requires a
                // new task when starting an activity from such a context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            },
        )
    }
}
