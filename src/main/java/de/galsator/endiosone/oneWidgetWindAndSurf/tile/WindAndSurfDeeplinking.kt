/*
 * Handles a widget deeplink by opening WindAndSurfMainActivity for the widget that the link names.
 * processDeeplink requires widget navigation data, logs the widget id and bundle, and then starts
 * the activity with that id.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.tile

import android.content.Context
import android.content.Intent
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.oneWidgetWindAndSurf.ui.activities.WindAndSurfMainActivity

class WindAndSurfDeeplinking: OneDeeplinkingBase {

    private val logger = UtilsComponent.logger
    private val logTag = "WindAndSurfDeeplinking"

    override fun processDeeplink(
        context: Context,
        navigationParams: OneWidgetLinkService.NavigationParams
    ) {
        val navigationData = navigationParams.navigationData
        // Any other navigation data type throws IllegalStateException with this message. After
        // this line, navigationData is smart-cast to Widget.
        check(navigationData is OneWidgetLinkService.NavigationData.Widget) { "NavigationData should be of Widget type." }
        logger.d(logTag, "processDeeplink - widgetId = ${navigationData.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${navigationData.bundle}")

        val intent = WindAndSurfMainActivity.callingIntent(context, navigationData.tileData.widgetId)
        // Android requires this flag when startActivity is called on a context that is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

}
