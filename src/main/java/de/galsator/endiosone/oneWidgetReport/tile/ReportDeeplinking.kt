/*
 * Opens the report screen from a widget deeplink. It accepts only Widget navigation data, logs the
 * widget id and bundle, and then starts MainReportActivity for that widget id.
 */
package de.galsator.endiosone.oneWidgetReport.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetReport.ui.MainReportActivity

import org.koin.core.context.GlobalContext

class ReportDeeplinking : OneDeeplinkingBase {

    /**
     * This is resolved lazily from the global Koin container, so Koin must be started before the
     * first log call.
     */
    private val logger: OneLogger by GlobalContext.get().inject()
    private val logTag: String = ReportDeeplinking::class.java.simpleName

    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        // Any other NavigationData variant throws IllegalStateException instead of opening a
        // screen.
        val navData = navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget ?: throw IllegalStateException(
            "NavigationData should be of Widget type."
        )
        logger.d(logTag, "processDeeplink - widgetId = ${navData.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${navData.bundle}")

        val intent = MainReportActivity.callingIntent(context, navData.tileData.widgetId)
        // The given context need not be an Activity, and starting from a non-Activity context
        // needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
