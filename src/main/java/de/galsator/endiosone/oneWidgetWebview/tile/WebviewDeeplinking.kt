/*
 * Handles a deeplink that targets a webview widget. It reads the widget's configured url from its
 * tile data and asks the shared deeplink service to open it as a web destination. The navigation
 * happens only if the service reports that it supports that destination.
 */
package de.galsator.endiosone.oneWidgetWebview.tile

import android.content.Context
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.components.DeeplinkComponent
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService.Destination
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService.NavigationData
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService.NavigationParams
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService.Source
import de.galsator.endiosone.oneWidgetWebview.viewholder.model.getValue

class WebviewDeeplinking : OneDeeplinkingBase {

    private val logger = UtilsComponent.logger
    private val logTag = "WebviewDeeplinking"

    override fun processDeeplink(context: Context, navigationParams: NavigationParams) {
        // Any other navigation data type throws IllegalStateException through error(), so callers
        // must route only widget navigation here.
        val widgetToNavigate = navigationParams.navigationData as? NavigationData.Widget ?: error(
            "NavigationData should be of Widget type."
        )
        logger.d(logTag, "processDeeplink - widgetId = ${widgetToNavigate.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${widgetToNavigate.bundle}")
        // The url comes from the tile's "url" value, the same key the tile click handlers use.
        val urlString = widgetToNavigate.tileData.getValue("url")
        val deeplinkService =
            DeeplinkComponent.deeplinkService
        val destination = Destination.WebUrl(url = urlString)
        // The deeplink is opened only when supportsNavigateTo returns Success. Any other result is
        // ignored without logging or user feedback. The source is Source.Other, while tile clicks
        // report Source.Widget.
        deeplinkService
            .supportsNavigateTo(destination).let { result ->
                if (result is OneResult.Success) {
                    deeplinkService.navigateTo(
                        NavigationParams(source = Source.Other, destination)
                    )
                }
            }
    }
}
