/*
 * Handles a deeplink aimed at the PDF widget. It requires widget navigation data and logs that
 * data's widget id and bundle. It then hands the tile data to the shared openDetails routine with
 * a new-task flag and no analytics helper.
 */
package de.galsator.endiosone.oneWidgetPdf.tile

import android.content.Context
import android.content.Intent
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService

class PdfDeeplinking : OneDeeplinkingBase {

    private val logger = UtilsComponent.logger

    private val logTag: String = this::class.java.simpleName

    override fun processDeeplink(
        context: Context, navigationParams: OneWidgetLinkService.NavigationParams
    ) {
        // Any other kind of navigation data throws an IllegalStateException through error, so only
        // widget links may be routed here.
        val widget =
            navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget
                ?: error("NavigationData should be of Widget type.")
        logger.d(logTag, "processDeeplink - widgetId = ${widget.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${widget.bundle}")
        openDetails(
            context = context,
            tileData = widget.tileData,
            analyticsHelper = null,
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        )
    }
}
