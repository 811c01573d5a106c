/*
 * Handles a deep link aimed at this widget by opening the content screen for the linked widget,
 * optionally with one content item's id. Only widget navigation data is acted on; any other kind
 * is ignored silently.
 */
package de.galsator.onewidgetcontent.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.onewidgetcontent.ui.activities.ContentMainActivity

internal class ContentDeeplinking : OneDeeplinkingBase {

    private val logger: OneLogger = UtilsComponent.logger
    private val logTag = this::class.java.simpleName

    override fun processDeeplink(
        context: Context,
        navigationParams: OneWidgetLinkService.NavigationParams,
    ) {
        val widget = navigationParams.navigationData
        if (widget is OneWidgetLinkService.NavigationData.Widget) {
            logger.d(logTag, "processDeeplink - widgetId = ${widget.tileData.widgetId}")
            logger.d(logTag, "processDeeplink - bundle = ${widget.bundle}")

            // A missing bundle, a missing key or a non-numeric value all give a null content id,
            // which is passed on to the activity as is.
            val contentId = widget.bundle?.getString("contentId")?.toLongOrNull()
            logger.d(logTag, "processDeeplink - contentId = $contentId")

            val existingIntent = ContentMainActivity.newInstance(context, widget.tileData.widgetId, contentId)
            // The given context need not be an activity, and Android requires this flag to start
            // an activity from a non-activity context.
            existingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(existingIntent)
        }
    }
}
