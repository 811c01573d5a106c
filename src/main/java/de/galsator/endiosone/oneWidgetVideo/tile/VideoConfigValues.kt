/*
 * Reads a tile's video settings from its config values, using an empty string or false for any
 * missing key, and also builds a fixed set of values for deeplinks.
 */
package de.galsator.endiosone.oneWidgetVideo.tile

import de.galsator.endiosone.foundation.model.tile.TileData

internal class VideoConfigValues(
    val tileData: TileData,
    val url: String = tileData.configValue(KEY_URL) ?: "",
    val autoPlay: Boolean = (tileData.configValue(KEY_AUTO_PLAY) ?: "").toBoolean(),
    val fullscreen: Boolean = (tileData.configValue(KEY_FULL_SCREEN) ?: "").toBoolean(),
    val website: String = tileData.configValue(KEY_LINK) ?: ""
) {

    companion object {

        const val KEY_URL = "url"
        const val KEY_AUTO_PLAY = "autoPlay"
        const val KEY_FULL_SCREEN = "fullscreen"
        const val KEY_LINK = "link"

        /**
         * Uses TileData.DEFAULT as the tile, so the widgetId passed on later comes from that
         * default.
         */
        internal fun instanceForDeeplink(url: String) =
            VideoConfigValues(
                TileData.DEFAULT, url = url,
                autoPlay = true,
                fullscreen = true,
                website = ""
            )
    }
}
