/*
 * Turns a widget deeplink into a launch of the messages MainActivity. It requires Widget
 * navigation data, takes the widget id from its tile data, logs the id and bundle, and starts the
 * activity in a new task.
 */
package de.galsator.endiosone.oneWidgetMessages.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetMessages.ui.activities.MainActivity

import org.koin.core.context.GlobalContext

class MessagesDeeplinking : OneDeeplinkingBase {

    private val logger by GlobalContext.get().inject<OneLogger>()
    private val logTag = MessagesDeeplinking::class.java.simpleName

    override fun processDeeplink(
        context: Context,
        navigationParams: OneWidgetLinkService.NavigationParams
    ) {
        // Throws IllegalStateException when the navigation data is missing or is not a Widget, so
        // only widget deeplinks get through.
        val navData = checkNotNull(
            navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget
        ) { "NavigationData should be of Widget type." }

        val widgetId = navData.tileData.widgetId

        logger.d(logTag, "processDeeplink - widgetId = $widgetId")
        logger.d(logTag, "processDeeplink - bundle = ${navData.bundle}")

        val mainActivityIntent = MainActivity.callingIntent(context, widgetId)

        // The context passed in need not be an Activity, and starting an activity from a
        // non-Activity context needs a new task.
        mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        context.startActivity(mainActivityIntent)
    }
}
