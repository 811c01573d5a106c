/*
 * Turns a widget deeplink into a launch of the main Anyline screen. processDeeplink accepts only
 * widget-type navigation data, logs its widget id and bundle, and then starts MainAnylineActivity
 * for that widget id in a new task.
 */
package de.galsator.oneWidgetAnyline.ui.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.oneWidgetAnyline.ui.screens.main.MainAnylineActivity

internal class AnylineDeeplinking : OneDeeplinkingBase {

    private val logger = UtilsComponent.logger
    private val logTag = AnylineDeeplinking::class.java.simpleName

    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        // Any navigation data other than Widget throws IllegalStateException through error(), so
        // only widget links may be routed here.
        val widgetData = when (val navigationData = navigationParams.navigationData) {
            is OneWidgetLinkService.NavigationData.Widget -> navigationData
            else -> error("NavigationData should be of Widget type.")
        }
        logger.d(logTag, "processDeeplink - widgetId = ${widgetData.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${widgetData.bundle}")

        val intent = MainAnylineActivity.newInstance(widgetData.tileData.widgetId, context).apply {
            // NEW_TASK is needed because the given context may not be an Activity, and starting an
            // activity from such a context requires this flag.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
