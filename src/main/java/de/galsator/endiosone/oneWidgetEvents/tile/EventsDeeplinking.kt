/*
 * Handles a deeplink to the events widget by opening the events screen for the linked widget id.
 * Only widget navigation data is accepted; the widget id and bundle are logged before the activity
 * is started from the given context.
 */
package de.galsator.endiosone.oneWidgetEvents.tile

import android.content.Context
import android.content.Intent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetEvents.utils.eventsActivityIntent
import org.koin.core.context.GlobalContext

class EventsDeeplinking : OneDeeplinkingBase {
    private val logger: OneLogger by GlobalContext.get().inject()
    private val logTag = EventsDeeplinking::class.java.simpleName

    override fun processDeeplink(
        context: Context,
        navigationParams: OneWidgetLinkService.NavigationParams
    ) {
        // Any other navigation data type throws IllegalStateException, so only widget links may be
        // routed here.
        val navigationData = navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget
            ?: error("NavigationData should be of Widget type.")

        logger.d(logTag, "processDeeplink - widgetId = ${navigationData.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${navigationData.bundle}")

        context.eventsActivityIntent(navigationData.tileData.widgetId).apply {
            // The context need not be an Activity, and starting an activity from outside one
            // requires a new task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(this)
        }
    }
}
