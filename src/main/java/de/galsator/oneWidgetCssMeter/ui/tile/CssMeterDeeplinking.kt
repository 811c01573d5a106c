/*
 * Turns a deeplink aimed at this widget into a launch of its main activity. It accepts only Widget
 * navigation data, logs the widget id and bundle for debugging, and starts the activity for that
 * widget id in a new task.
 */
package de.galsator.oneWidgetCssMeter.ui.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.oneWidgetCssMeter.ui.screens.main.MainCssMeterActivity

/** Handles deeplink navigation events leading to this widget. */
public class CssMeterDeeplinking : OneDeeplinkingBase {
    private val logger: OneLogger = UtilsComponent.logger
    private val logTag = CssMeterDeeplinking::class.java.simpleName

    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        // Any other kind of navigation data throws IllegalStateException through error(), so a
        // misrouted link crashes instead of being ignored.
        val widget = navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget
                ?: error("NavigationData should be of Widget type.")
        logger.d(logTag, "processDeeplink - widgetId = ${widget.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${widget.bundle}")
        val mainActivityIntent = MainCssMeterActivity.newInstance(widget.tileData.widgetId, context)
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that
        // is not an activity, and the caller may pass such a context.
        mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(mainActivityIntent)
    }
}
