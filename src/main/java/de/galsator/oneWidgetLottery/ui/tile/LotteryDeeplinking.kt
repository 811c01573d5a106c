/*
 * Turns a widget deeplink into a launch of MainActivity for the linked widget's id, logging the id
 * and the bundle first. Only the Widget variant of the navigation data is accepted; any other
 * variant throws IllegalStateException, so only widget links may be routed here.
 */
package de.galsator.oneWidgetLottery.ui.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.oneWidgetLottery.ui.screens.main.MainActivity

/**
 * Opens the lottery screen for the widget referenced by a deeplink.
 */
internal class LotteryDeeplinking : OneDeeplinkingBase {
    private val logger = UtilsComponent.logger
    private val logTag = LotteryDeeplinking::class.java.simpleName

    override fun processDeeplink(
        context: Context,
        navigationParams: OneWidgetLinkService.NavigationParams
    ) {
        val navigationData = navigationParams.navigationData
        if (navigationData is OneWidgetLinkService.NavigationData.Widget) {
            logger.d(logTag, "processDeeplink - widgetId = ${navigationData.tileData.widgetId}")
            logger.d(logTag, "processDeeplink - bundle = ${navigationData.bundle}")
            context.startActivity(MainActivity.callingIntent(context, navigationData.tileData.widgetId).apply {
                // NEW_TASK is required because the supplied context may not be an Activity, and
                // Android refuses to start an activity from a non-activity context without it.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        } else {
            throw IllegalStateException(
                "NavigationData should be of Widget type."
            )
        }
    }
}
