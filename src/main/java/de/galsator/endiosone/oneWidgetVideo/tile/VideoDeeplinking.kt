/*
 * Opens the video player when a deeplink arrives. processDeeplink turns the navigation data into
 * VideoConfigValues in one of two ways. A widget target uses the tile's own config. Any other
 * target reads only a URL from the bundle. Both paths go through handleDeeplink, which wraps the
 * URL and widget id into IntentParams for OneMediaVideoUtility.
 */
package de.galsator.endiosone.oneWidgetVideo.tile

import android.content.Context
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.intent.WidgetParams
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.video.OneMediaVideoUtility
import de.galsator.endiosone.foundation.video.internal.VideoPageInfo

/**
 * Deeplinking for Video:
 *  * --> via OneWidget Navigation
 */
class VideoDeeplinking : OneDeeplinkingBase {

    private val logger: OneLogger = UtilsComponent.logger
    private val logTag = VideoDeeplinking::class.java.simpleName

    /**
     * The when covers Widget and Other; any other navigation data subtype throws, so the caller
     * must always send one of these two.
     */
    override fun processDeeplink(
        context: Context, navigationParams: OneWidgetLinkService.NavigationParams
    ) {
        val navigationData = navigationParams.navigationData
        when (navigationData) {
            is OneWidgetLinkService.NavigationData.Widget -> {
                logger.d(logTag, "processDeeplink - widgetId = ${navigationData.tileData.widgetId}")
                logger.d(logTag, "processDeeplink - bundle = ${navigationData.bundle}")
                handleDeeplink(
                    context = context,
                    videoConfigValues = VideoConfigValues(tileData = navigationData.tileData),
                )
            }

            is OneWidgetLinkService.NavigationData.Other -> {

                // error throws IllegalStateException, so an Other link without a bundle stops here
                // and nothing opens.
                val bundle = navigationData.bundle ?: error(
                    "Should provide navigationData bundle in a deeplink to be opened."
                )

                // A bundle without the url key still opens the player, but with an empty URL.
                val videoConfigValues = VideoConfigValues.instanceForDeeplink(
                    url = bundle.getString(VideoConfigValues.KEY_URL) ?: ""
                )
                handleDeeplink(context = context, videoConfigValues = videoConfigValues)
            }

            else -> {
                error("Should provide destination navigationData in a deeplink to be opened.")
            }
        }
    }

    private fun handleDeeplink(
        context: Context,
        videoConfigValues: VideoConfigValues,
    ) {

        // Only url and tileData.widgetId are read from the config values; the other two
        // VideoPageInfo arguments are fixed.
        val videoPageInfo =
            VideoPageInfo(videoConfigValues.url, 0L, true)
        OneMediaVideoUtility.openVideo(
            context,
            IntentParams(
                videoPageInfo,
                WidgetParams(videoConfigValues.tileData.widgetId),
            ),
        )
    }
}
