/*
 * Handles a deeplink aimed at this widget by opening MainActivity for the tile's widget id, after
 * logging that id and the bundle.
 */
package de.galsator.endiosone.oneWidgetMessages2.tile

import android.content.Context
import android.content.Intent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetMessages2.ui.activities.MainActivity
import org.koin.core.context.GlobalContext

class CssMessagesDeeplinking : OneDeeplinkingBase {

    private val logger: OneLogger by GlobalContext.get().inject()
    private val logTag = "CssMessagesDeeplinking"

    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        // Only Widget navigation data is accepted; any other kind, or null, makes error() throw an
        // IllegalStateException and no activity opens.
        val navigationData = navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget
            ?: error("NavigationData should be of Widget type.")
        logger.d(logTag, "processDeeplink - widgetId = ${navigationData.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${navigationData.bundle}")
        val intent: Intent = MainActivity.callingIntent(context, navigationData.tileData.widgetId)
        // Starting an activity from a context that is not an Activity requires a new task, and the
        // given context need not be one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
