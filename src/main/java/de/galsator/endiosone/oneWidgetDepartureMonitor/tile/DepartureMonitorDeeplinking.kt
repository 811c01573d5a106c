/*
 * Handles a deeplink to the departure monitor by opening its activity for the widget named in the
 * navigation data. The navigation data must be the Widget variant, and anything else throws before
 * logging or starting anything. The logger is resolved lazily from the global Koin context, so
 * Koin must be started before the first deeplink is processed.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.tile

import android.content.Context
import android.content.Intent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetDepartureMonitor.ui.main.DepartureMonitorActivity
import org.koin.core.context.GlobalContext

class DepartureMonitorDeeplinking : OneDeeplinkingBase{
    private val logger: OneLogger by GlobalContext.get().inject()
    private val logTag = "DepartureMonitorDeeplinking"

    override fun processDeeplink(
        context: Context,
        navigationParams: OneWidgetLinkService.NavigationParams
    ) {
        // error throws IllegalStateException, so a non-widget target fails the whole call.
        val navigationData = navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget
            ?: error("NavigationData should be of Widget type.")

        with(logger) {
            d(logTag, "processDeeplink - widgetId = ${navigationData.tileData.widgetId}")
            d(logTag, "processDeeplink - bundle = ${navigationData.bundle}")
        }

        // NEW_TASK is needed because the given context need not be an activity, and Android
        // requires it to start an activity from a non-activity context.
        val intent = DepartureMonitorActivity.callingIntent(
            packageContext = context,
            widgetId = navigationData.tileData.widgetId
        ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }

        context.startActivity(intent)
    }
}
