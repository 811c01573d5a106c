/*
 * Handles a deeplink into the garbage-calendar widget. It accepts only Widget navigation data and
 * logs the widget id and bundle. It then reloads the widget's Koin modules and starts the garbage
 * activity for that widget id in a new task.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.tile

import android.content.Context
import android.content.Intent
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetGarbageCalendar.di.koinModules
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class GarbageCalendarDeeplinking : OneDeeplinkingBase {
    private val logger: OneLogger = UtilsComponent.logger
    private val logTag = GarbageCalendarDeeplinking::class.java.simpleName

    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        // The safe cast gives null for any non-Widget data, so the elvis throws instead of
        // continuing with the wrong type.
        val navData = navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget
            ?: throw IllegalStateException("NavigationData should be of Widget type.")

        logger.d(logTag, "processDeeplink - widgetId = ${navData.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${navData.bundle}")

        // Reload the widget's Koin modules before opening the activity.
        unloadKoinModules(koinModules)
        // Unloading comes first, so this call registers the modules afresh rather than on top of
        // an existing registration.
        loadKoinModules(koinModules)

        val intent = GarbageCalendarTileViewHolderProvider.garbageActivityIntent(
            context,
            navData.tileData.widgetId,
        )
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an Activity, and this context may be of any kind.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
