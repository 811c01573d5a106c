/*
 * Handles deep links for the widget by opening its main activity with the widget id carried in the
 * navigation data. Only Widget navigation data is acted on; any other kind passes through the when
 * without effect.
 */
package de.galsator.endiosone.oneWidgetBadersuite.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetBadersuite.ui.activities.BadersuiteMainActivity

class BadersuiteDeeplinking : OneDeeplinkingBase {

    private val logger: OneLogger = UtilsComponent.logger
    private val logTag = BadersuiteDeeplinking::class.java.simpleName

    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {

        when (navigationParams.navigationData) {

            is OneWidgetLinkService.NavigationData.Widget -> {
                val widget = navigationParams.navigationData as OneWidgetLinkService.NavigationData.Widget
                // Logs the widget id and the bundle at debug level. Only the widget id is passed
                // on to the activity.
                logger.d(logTag, "processDeeplink - widgetId = ${widget.tileData.widgetId}")
                logger.d(logTag, "processDeeplink - bundle = ${widget.bundle}")

                val intent = BadersuiteMainActivity.newInstance(context, widget.tileData.widgetId)
                // The given context need not be an activity. Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)

            }
            else -> {}
        }
    }
}
