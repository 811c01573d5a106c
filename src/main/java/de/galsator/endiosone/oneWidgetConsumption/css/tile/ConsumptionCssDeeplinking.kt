/*
 * Handles deep links into this widget. It requires the navigation data to be widget data, logs the
 * widget id and bundle, and starts the main activity for that widget id.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.tile

import android.content.Context
import android.content.Intent
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetConsumption.css.ui.ConsumptionCssMainActivity

class ConsumptionCssDeeplinking : OneDeeplinkingBase {

    private val logger: OneLogger = UtilsComponent.logger
    private val logTag = this.javaClass.simpleName

    override fun processDeeplink(
        context: Context, navigationParams: OneWidgetLinkService.NavigationParams
    ) {
        // Any other kind of navigation data throws IllegalStateException, so only widget deep
        // links are accepted.
        val widgetData = navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget
            ?: throw IllegalStateException("NavigationData should be of Widget type.")

        logger.d(logTag, "processDeeplink - widgetId = ${widgetData.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${widgetData.bundle}")

        val intent = ConsumptionCssMainActivity.callingIntent(context, widgetData.tileData.widgetId)
        // NEW_TASK is required because the given context may not be an Activity, and Android
        // rejects starting an activity from a non-Activity context without this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
