/*
 * Turns a widget deeplink into a launch of Invoices2MainActivity: processDeeplink requires the
 * Widget navigation data variant, logs its widget id and bundle, builds the activity's calling
 * intent for that id and starts it in a new task.
 */
package de.galsator.endiosone.oneWidgetInvoices2.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetInvoices2.ui.Invoices2MainActivity

class Invoices2Deeplinking : OneDeeplinkingBase {
    private val logger: OneLogger = UtilsComponent.logger
    private val logTag: String = Invoices2Deeplinking::class.java.simpleName

    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        // Any other navigation data type throws IllegalStateException through error() instead of
        // being ignored.
        val widget = navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget
            ?: error("NavigationData should be of Widget type.")
        logger.d(logTag, "processDeeplink - widgetId = ${widget.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${widget.bundle}")
        // Only the widget id reaches the activity; the bundle is just logged.
        val intent = Invoices2MainActivity.callingIntent(context, widget.tileData.widgetId)
        // Deeplinks may arrive from a non-activity context
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
