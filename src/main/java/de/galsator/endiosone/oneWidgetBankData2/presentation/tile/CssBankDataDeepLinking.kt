/*
 * Handles a deep link for the bank data widget by opening its main activity for the linked widget.
 * It accepts only widget-type navigation data, logs the widget id and bundle, then builds the
 * activity's calling intent from the tile's widget id and starts it in a new task.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService.NavigationData
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService.NavigationParams
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.main.CssBankDataMainActivity

class CssBankDataDeepLinking : OneDeeplinkingBase {

    private val logger: OneLogger = UtilsComponent.logger
    private val logTag = "CssBankDataDeepLinking"

    override fun processDeeplink(context: Context, navigationParams: NavigationParams) {

        val navigationData = navigationParams.navigationData
        // Any other navigation data type throws IllegalStateException here, so the cast on the
        // next statement cannot fail.
        navigationData is NavigationData.Widget ||
                throw IllegalStateException("NavigationData should be of Widget type.")

        val widgetNavigationData = navigationData as NavigationData.Widget
        logger.d(logTag,"processDeeplink - widgetId = ${widgetNavigationData.tileData.widgetId}")
        logger.d(logTag,"processDeeplink - bundle = ${widgetNavigationData.bundle}")

        val callingIntent = CssBankDataMainActivity.callingIntent(widgetNavigationData.tileData.widgetId, context)
        // Android requires this flag when starting an activity from a context that is not an
        // activity.
        callingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(callingIntent)
    }
}
