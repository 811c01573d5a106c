/*
 * Turns a widget deeplink into a launch of the large offers overview screen. processDeeplink
 * accepts only Widget navigation data and logs its widget id and bundle. It then builds the
 * calling intent from the widget id and three bundle flags and starts it from the given context.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetOffersLarge.screens.mvp.OffersOverviewActivityLarge

public class OffersLargeDeeplinking : OneDeeplinkingBase {
    private val logger : OneLogger = UtilsComponent.logger
    private val logTag = "OffersLargeDeeplinking"

    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        // Any other navigation data type, or null, throws IllegalStateException here.
        val navigationData = checkNotNull(navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget) { "NavigationData should be of Widget type." }
        logger.d(logTag, "processDeeplink - widgetId = ${navigationData.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${navigationData.bundle}")

        // Each flag is null when the bundle is null, and false when the bundle lacks that key.
        val intent = OffersOverviewActivityLarge.callingIntent(
                context,
                navigationData.tileData.widgetId,
                navigationData.bundle?.getBoolean("open_login", false),
                navigationData.bundle?.getBoolean("open_dependent_user", false),
                navigationData.bundle?.getBoolean("check_customer_card", false),
        )

        // Needed because the context may not be an Activity, and starting an activity from such a
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
