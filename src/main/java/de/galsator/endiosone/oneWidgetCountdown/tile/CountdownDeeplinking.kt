/*
 * Handles a deeplink aimed at the Countdown widget by opening the web URL from its config. The
 * incoming navigation params must carry widget data. Their tile data is turned into
 * CountdownConfigValues, and a new navigation request to that URL is sent with the widget as its
 * source.
 */
package de.galsator.endiosone.oneWidgetCountdown.tile

import android.content.Context
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.components.DeeplinkComponent
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.oneWidgetCountdown.config.CountdownConfigValues

internal class CountdownDeeplinking : OneDeeplinkingBase {
    private val logger = UtilsComponent.logger
    private val logTag = CountdownDeeplinking::class.java.simpleName

    override fun processDeeplink(
        context: Context,
        navigationParams: OneWidgetLinkService.NavigationParams
    ) {

        // Any other kind of navigation data is rejected with an exception rather than ignored.
        val dataWrapper = navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget ?: run {
            throw IllegalStateException("NavigationData should be of Widget type.")
        }
        logger.d(logTag, "processDeeplink - widgetId = ${dataWrapper.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${dataWrapper.bundle}")

        // Read the config values
        val configValues = CountdownConfigValues(dataWrapper.tileData)

        // The deeplink service is the receiver of this block, so supportsNavigateTo and navigateTo
        // below are its methods.
        DeeplinkComponent.deeplinkService.run {
            val destination = OneWidgetLinkService.Destination.WebUrl(configValues.url)

            // If the service reports the destination as unsupported, the deeplink is dropped
            // silently and no error is shown.
            if (supportsNavigateTo(destination) is OneResult.Success) {
                navigateTo(
                    OneWidgetLinkService.NavigationParams(
                        source = OneWidgetLinkService.Source.Widget(
                            widgetId = dataWrapper.tileData.widgetId,
                            widgetType = dataWrapper.tileData.widgetType
                        ),
                        destination = destination
                    )
                )
            }
        }
    }
}
