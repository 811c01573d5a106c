/*
 * Handles a deeplink aimed at this widget by opening the main meter activity for the widget id in
 * the navigation data. It accepts only widget navigation data. Any other kind of data fails before
 * the id and bundle are logged and before an activity starts.
 */
package de.galsator.oneWidgetAnonMeter.ui.tile

import android.content.Context
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService.NavigationData.Widget
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService.NavigationParams
import de.galsator.oneWidgetAnonMeter.ui.screens.main.MainAnonMeterActivity

internal class AnonMeterDeeplinking : OneDeeplinkingBase {
    private val logger = UtilsComponent.logger
    private val logTag = AnonMeterDeeplinking::class.java.simpleName

    override fun processDeeplink(context: Context, navigationParams: NavigationParams) {
        // Throws IllegalStateException through error when the navigation data is not a Widget.
        val widgetNavigationData =
            (navigationParams.navigationData as? Widget) ?: error("NavigationData should be of Widget type.")

        logger.d(logTag, "processDeeplink - widgetId = ${widgetNavigationData.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${widgetNavigationData.bundle}")

        val intent = MainAnonMeterActivity.newInstance(
            widgetId = widgetNavigationData.tileData.widgetId,
            context = context
        )

        // The activity is started from a plain Context, which may not be an Activity, so it needs
        // a new task.
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
