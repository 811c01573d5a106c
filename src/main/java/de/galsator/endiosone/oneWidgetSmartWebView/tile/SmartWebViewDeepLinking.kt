/*
 * Handles deep links aimed at this widget by opening SmartWebViewMainActivity for the tile's
 * widget id. Only Widget navigation data is acted on; any other kind is ignored without logging.
 */
package de.galsator.endiosone.oneWidgetSmartWebView.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetSmartWebView.ui.activities.SmartWebViewMainActivity

class SmartWebViewDeepLinking: OneDeeplinkingBase {

    private val logger: OneLogger = UtilsComponent.logger
    private val logTag: String = SmartWebViewDeepLinking::class.java.simpleName

    override fun processDeeplink(
        context: Context,
        navigationParams: OneWidgetLinkService.NavigationParams,
    ) {
        val navigationData = navigationParams.navigationData
        if (navigationData is OneWidgetLinkService.NavigationData.Widget) {
            logger.d(logTag, "processDeeplink - widgetId = ${navigationData.tileData.widgetId}")
            // The bundle is only logged; it is not forwarded to the activity.
            logger.d(logTag, "processDeeplink - bundle = ${navigationData.bundle}")
            // handling should be called within your widget, like starting specific activity or whatever
            val intent = SmartWebViewMainActivity.newInstance(context, navigationData.tileData.widgetId)
            // The passed context need not be an Activity, and Android rejects starting an activity
            // from a non-Activity context without FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
