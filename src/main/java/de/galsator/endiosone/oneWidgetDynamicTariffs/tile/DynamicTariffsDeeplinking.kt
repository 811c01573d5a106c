/*
 * Handles deeplinks aimed at the dynamic tariffs widget by opening its main activity for the
 * tile's widget id. It logs the id and bundle before launching, and ignores other navigation data
 * kinds silently.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.activities.DynamicTariffsMainActivity

internal class DynamicTariffsDeeplinking : OneDeeplinkingBase {
    private val logger: OneLogger = UtilsComponent.logger
    private val logTag: String = DynamicTariffsDeeplinking::class.java.simpleName

    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        val navigationData = navigationParams.navigationData
        // Only the Widget variant carries tileData, so any other NavigationData leads to no log
        // and no launch.
        if (navigationData is OneWidgetLinkService.NavigationData.Widget) {
            logger.d(logTag, "processDeeplink - widgetId = ${navigationData.tileData.widgetId}")
            logger.d(logTag, "processDeeplink - bundle = ${navigationData.bundle}")
            val intent = DynamicTariffsMainActivity.newInstance(context, navigationData.tileData.widgetId).apply {
                // The caller's context may not be an Activity, and starting an activity from a
                // non-Activity context without NEW_TASK throws.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            context.startActivity(intent)
        }
    }
}
