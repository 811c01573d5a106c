/*
 * Handles a widget deeplink by opening the image detail screen for the linked tile. The intent
 * comes from ImageTileViewHolderProvider, so its extras match what ImageMainActivity reads.
 */
package de.galsator.endiosone.oneWidgetImage.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger

class ImageDeeplinking : OneDeeplinkingBase {
    private val logger: OneLogger = UtilsComponent.logger
    private val logTag = this::class.java.simpleName

    override fun processDeeplink(
        context: Context, navigationParams: OneWidgetLinkService.NavigationParams
    ) {
        // Throws IllegalStateException when the link carries any other kind of navigation data, so
        // only widget links may be routed here.
        val widget =
            checkNotNull(navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget) {
                "NavigationData should be of Widget type."
            }

        logger.d(logTag, "processDeeplink - widgetId = ${widget.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${widget.bundle}")

        // Position 0 makes the detail screen open on the first image of the tile.
        val intent = ImageTileViewHolderProvider.getImageActivityIntent(
            context,
            0,
            widget.tileData.widgetId
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
