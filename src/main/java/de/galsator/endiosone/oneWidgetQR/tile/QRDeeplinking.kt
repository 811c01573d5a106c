/*
 * Handles deep links to the QR widget. It logs the linked widget ID and bundle, then opens the QR
 * main screen for that widget ID.
 */
package de.galsator.endiosone.oneWidgetQR.tile

import android.content.Context
import android.content.Intent
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetQR.ui.QRMainActivity

class QRDeeplinking : OneDeeplinkingBase {

    private val logger: OneLogger = UtilsComponent.logger

    private val logTag = QRDeeplinking::class.java.simpleName

    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        // Only Widget navigation data carries the tile data needed here. Any other kind makes
        // error() throw an IllegalStateException.
        val navigationData = (navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget) ?: error("NavigationData should be of Widget type.")
        logger.d(logTag, "processDeeplink - widgetId = " + navigationData.tileData.widgetId)
        logger.d(logTag, "processDeeplink - bundle = " + navigationData.bundle)

        val intent = QRMainActivity.newInstance(
            context = context,
            widgetId = navigationData.tileData.widgetId
        )
        // Android requires the new-task flag when an activity is started from a non-activity
        // context, which this context may be.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
