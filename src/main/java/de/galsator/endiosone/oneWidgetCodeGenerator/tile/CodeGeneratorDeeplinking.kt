/*
 * Turns an incoming deeplink into an activity launch: when the navigation data is a widget, it
 * logs that widget's id and bundle, then starts the code generator main activity for that id. Any
 * other kind of navigation data matches no branch of the when and does nothing.
 */
package de.galsator.endiosone.oneWidgetCodeGenerator.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.oneWidgetCodeGenerator.ui.activities.CodeGeneratorMainActivity

class CodeGeneratorDeeplinking: OneDeeplinkingBase {

    private val logger = UtilsComponent.logger
    private val logTag = CodeGeneratorDeeplinking::class.java.simpleName

    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        val navigationData = navigationParams.navigationData

        when (navigationData) {
            is OneWidgetLinkService.NavigationData.Widget -> {
                logger.d(logTag, "processDeeplink - widgetId = ${navigationData.tileData.widgetId}")
                logger.d(logTag, "processDeeplink - bundle = ${navigationData.bundle}")

                val openTileIntent = CodeGeneratorMainActivity.newInstance(context, navigationData.tileData.widgetId)
                // The context passed in need not be an activity, and Android requires the new-task
                // flag when an activity is started from a non-activity context.
                openTileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(openTileIntent)
            }
            else -> {}
        }

    }
}
