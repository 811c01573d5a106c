/*
 * Answers and carries out navigation requests for widgets and web links. navigateTo first passes
 * the source check and then dispatches on the destination. Web URLs go to WebUrlHandlingService.
 * Widget destinations are resolved to tile data through TileDataContainer and handed to the
 * handler that WidgetDeeplinkHandlerContainer holds for the tile's widget type. supportsNavigateTo
 * runs the same lookups without navigating, and every miss becomes an Error carrying a reason.
 */
package de.galsator.endiosone.foundation.deeplink.internal

import android.content.Context
import android.webkit.URLUtil
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService.Destination
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService.NavigationData
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService.NavigationParams
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService.Source
import de.galsator.endiosone.foundation.deeplink.widgets.WidgetDeeplinkDestination
import de.galsator.endiosone.foundation.deeplink.widgets.foundationWidgetDeeplinkDestinations
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.storage.WidgetDeeplinkHandlerContainer

internal class WidgetLinkService(
    val context: Context,
    private val webUrlHandling: WebUrlHandlingService,
    private val tileDataContainer: TileDataContainer,
    private val widgetDeeplinkHandlerContainer: WidgetDeeplinkHandlerContainer
) : OneWidgetLinkService {

    /**
     * A non-null widgetId decides the result on its own, even when that result is an Error;
     * widgetType is consulted only when widgetId is null. For example, Widget(5, "news") with no
     * tile 5 gives an Error even if a "news" tile exists.
     */
    override fun supportsNavigateTo(destination: Destination): OneResult<Boolean> {
        return when(destination) {
            is Destination.Widget -> {
                destination.widgetId?.let { widgetId ->
                    hasDeeplinkSupport(widgetId)
                } ?: destination.widgetType?.let { widgetType ->
                    hasDeeplinkSupport(widgetType)
                } ?: OneResult.Error(message = "Destination.Widget should provide valid widgetId or widgetType.")
            }
            is Destination.WebUrl -> {
                // Uses the same sanitizing and validity check as openWebUrl, so a URL reported as
                // supported here also passes the check there.
                if (URLUtil.isValidUrl(destination.url.sanitized())) OneResult.Success(true)
                else OneResult.Error(message = "Destination.WebUrl url is not valid, please verify it's formatted in the right way")
            }
            is Destination.Other -> OneResult.Error(message = "Destination.Other is not yet supported by the app.")
        }
    }

    override fun navigateTo(navigationParams: NavigationParams): OneResult<Boolean> {

        val sourceResult = checkSource(navigationParams)
        // Any non-Success result from checkSource is returned unchanged and stops the dispatch.
        if (sourceResult !is OneResult.Success) {
            return sourceResult
        }

        return when(navigationParams.destination) {
            is Destination.Widget -> {
                navigateToWidget(navigationParams)
            }
            is Destination.WebUrl -> {
                // The cast cannot fail, because this branch is only reached for
                // Destination.WebUrl.
                webUrlHandling.openWebUrl((navigationParams.destination as Destination.WebUrl).url)
            }
            is Destination.Other -> {
                OneResult.Error(message = "Destination.Other is not yet supported by the app.")
            }
        }
    }

    override fun getWidgetDeeplinkDestinations(): List<WidgetDeeplinkDestination> {
        // Passing a null widgetId makes supportsNavigateTo check by widgetType. A destination is
        // kept only when a tile of that type exists and its type has a registered handler.
        return foundationWidgetDeeplinkDestinations.filter { widgetDeeplinkData ->
            supportsNavigateTo(
                Destination.Widget(null, widgetDeeplinkData.widgetType)
            ) is OneResult.Success
        }
    }

    private fun checkSource(navigationParams: NavigationParams): OneResult<Boolean> {
        // The when is exhaustive over Source, and every kind shown is accepted with Success(true).
        return when(navigationParams.source) {
            is Source.Widget -> {
                OneResult.Success(true)
            }
            is Source.Other -> {
                OneResult.Success(true)
            }
        }
    }

    /**
     * Builds a copy of the params whose navigationData is NavigationData.Widget. It carries the
     * found tile and any bundle from the incoming navigationData, and is passed to processDeeplink
     * together with the tile's own widgetType. The cast throws IllegalStateException for
     * non-Widget destinations, which navigateTo never passes here. If both the id and the type
     * lookups miss, the Error is returned.
     */
    private fun navigateToWidget(navigationParams: NavigationParams) : OneResult<Boolean> {
        with(navigationParams.destination as? Destination.Widget
            ?: throw IllegalStateException("Method should only be used for destination Widget navigation."
        )
        ) {
            // Look up the tile by id first, then by type
            return (widgetId?.let { tileDataContainer.findTileData(it) }
                ?: widgetType?.let { tileDataContainer.findTileData(it) })?.let { tileData ->
                    navigationParams.copy(
                        navigationData = NavigationData.Widget(
                            tileData = tileData,
                            bundle = navigationParams.navigationData?.bundle
                        )
                    ) to tileData
                }?.let { (parentParams, tileData) ->

                    processDeeplink(
                        context = context,
                        navigationParams = parentParams,
                        widgetType = tileData.widgetType
                    )
                } ?: OneResult.Error(message = "Deeplink not processed. Reason: unknown widgetType or widgetId.")
        }
    }


    private fun processDeeplink(
        context: Context, navigationParams: NavigationParams, widgetType: String
    ): OneResult<Boolean> {

        // Success here means that a handler was found and invoked. Error means getDeeplinkClass
        // returned null.
        return getDeeplinkClass(widgetType)?.let { widgetDeeplinkHandler ->
            widgetDeeplinkHandler.processDeeplink(
                context = context, navigationParams = navigationParams
            )
            OneResult.Success(true)
        } ?: OneResult.Error(
            message = "Deeplink not processed. Reason: widget for widgetType or widgetId doesn't support deeplinks."
        )
    }

    /**
     * Returns null both when no handler is registered for the type and when the registered object
     * is not a OneDeeplinkingBase.
     */
    fun getDeeplinkClass(widgetType: String): OneDeeplinkingBase? {
        return widgetDeeplinkHandlerContainer.findDeeplinkHandler(widgetType) as? OneDeeplinkingBase
    }

    /**
     * Any registered handler counts here, whereas getDeeplinkClass also requires it to be a
     * OneDeeplinkingBase.
     */
    private fun hasDeeplinkSupportForPresentWidget(widgetType: String): OneResult<Boolean> {
        return widgetDeeplinkHandlerContainer.findDeeplinkHandler(
            widgetType = widgetType
        )?.let {
            OneResult.Success(true)
        } ?: OneResult.Error(
            message = "Widget with the given widgetType doesn't exist, or has no deeplinkClass to handle deeplinks."
        )
    }

    /**
     * Checks the handler for the widgetType stored on the tile, so the id only needs to identify
     * an existing tile. A missing tile yields this Error.
     */
    private fun hasDeeplinkSupport(widgetId: Long): OneResult<Boolean> {
        return tileDataContainer.findTileData(widgetId = widgetId)?.widgetType?.let { widgetType
            ->
            hasDeeplinkSupportForPresentWidget(widgetType = widgetType)
        } ?: OneResult.Error(message = "Widget with the given widgetId doesn't exist in the app.")
    }

    /**
     * The handler check uses the widgetType read from the found tile. A type that has a handler
     * but no tile is therefore reported as not existing.
     */
    private fun hasDeeplinkSupport(widgetType: String): OneResult<Boolean> {
        return tileDataContainer.findTileData(widgetType = widgetType)?.widgetType?.let { widgetTypeFromTileData ->
            hasDeeplinkSupportForPresentWidget(widgetType = widgetTypeFromTileData)
        } ?: OneResult.Error(message = "Widget with the given widgetType doesn't exist in the app.")
    }
}
