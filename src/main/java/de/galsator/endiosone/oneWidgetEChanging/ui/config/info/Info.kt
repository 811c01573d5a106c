/*
 * Reads the info screen's texts, image, link and two boolean switches from the tile's
 * configuration; absent text keys become empty strings.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.config.info

import de.galsator.endiosone.foundation.model.tile.TileData

class Info(tileData: TileData) {
    companion object Keys {
        private const val TITLE = "infoTitle"
        private const val HEADLINE = "infoHeadline"
        private const val IMAGE = "infoImage"
        private const val DESCRIPTION = "infoDescription"
        private const val WEB_VIEW_BUTTON_TEXT = "infoWebviewButton"
        private const val MAP_BUTTON_TEXT = "infoButtonMap"
        private const val WEB_URL = "infoWebviewURL"
        private const val MAP_WEBVIEW_OPTION = "mapWebviewOption"
        private const val WEB_VIEW_BUTTON_OPTION = "infoWebviewOption"
        private const val INFO_WEBVIEW_OPTION = "infoWebviewOption"
    }

    val title = tileData.configValue(TITLE).orEmpty()
    val headline = tileData.configValue(HEADLINE).orEmpty()
    val image = tileData.configValue(IMAGE).orEmpty()
    val description = tileData.configValue(DESCRIPTION).orEmpty()
    /**
     * toBoolean is true only for "true" in any letter case, so "TRUE" gives true, while "yes", "1"
     * or a missing key give false.
     */
    val shouldShowWebViewButton =
        tileData.configValue(WEB_VIEW_BUTTON_OPTION)?.toBoolean() ?: false
    val webViewButtonText = tileData.configValue(WEB_VIEW_BUTTON_TEXT).orEmpty()
    val mapButtonText = tileData.configValue(MAP_BUTTON_TEXT).orEmpty()
    val webUrl = tileData.configValue(WEB_URL).orEmpty()
    private val mapWebviewOption = tileData.configValue(MAP_WEBVIEW_OPTION)?.toBoolean() ?: false
    /**
     * This key string is the same as WEB_VIEW_BUTTON_OPTION's, so this flag always matches
     * shouldShowWebViewButton.
     */
    private val infoWebviewOption = tileData.configValue(INFO_WEBVIEW_OPTION)?.toBoolean() ?: false
    /**
     * True only when both switches are on; for example, info "true" with map "false" gives false.
     */
    val isInfoWebViewVisible: Boolean
        get() = infoWebviewOption && mapWebviewOption
}
