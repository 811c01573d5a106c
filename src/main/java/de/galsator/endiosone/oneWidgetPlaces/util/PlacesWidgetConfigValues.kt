/*
 * Reads a places widget's settings from its tile config once, at construction, and exposes its id,
 * title and type to Firebase analytics.
 */
package de.galsator.endiosone.oneWidgetPlaces.util

import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsDataProvider
import de.galsator.endiosone.foundation.model.tile.TileData

class PlacesWidgetConfigValues(val tileData: TileData) : FirebaseAnalyticsDataProvider {

    val widgetType = tileData.widgetType
    /**
     * Missing string settings become empty strings, so callers never see null.
     */
    val text = tileData.configValue("title") ?: ""
    val searchTerm = tileData.configValue(TileWidgetConfigKeys.KEY_SEARCH_TERM) ?: ""
    val searchTerm1 = tileData.configValue(TileWidgetConfigKeys.KEY_SEARCH_TERM_1) ?: ""
    val searchTerm2 = tileData.configValue(TileWidgetConfigKeys.KEY_SEARCH_TERM_2) ?: ""
    val searchTerm3 = tileData.configValue(TileWidgetConfigKeys.KEY_SEARCH_TERM_3) ?: ""
    /**
     * toBoolean is true only for "true" in any letter case, so "yes" or "1" read as false, and a
     * missing key is also false.
     */
    val isStartScreenMap = tileData.configValue(TileWidgetConfigKeys.KEY_IS_START_SCREEN_MAP)?.toBoolean() ?: false
    val showSearchBar = tileData.configValue(TileWidgetConfigKeys.KEY_SHOW_SEARCH_BAR)?.toBoolean() ?: false

    override fun provideWidgetId(): Long {
        return tileData.widgetId
    }

    override fun provideWidgetTitle(): String {
        return text
    }

    override fun provideWidgetType(): String {
        return widgetType
    }

    /**
     * Keys as they appear in the tile config; the title key is used directly as "title".
     */
    private object TileWidgetConfigKeys {
        const val KEY_IS_START_SCREEN_MAP = "isStartScreenMap"
        const val KEY_SEARCH_TERM = "searchTerm"
        const val KEY_SEARCH_TERM_1 = "searchTerm1"
        const val KEY_SEARCH_TERM_2 = "searchTerm2"
        const val KEY_SEARCH_TERM_3 = "searchTerm3"
        const val KEY_SHOW_SEARCH_BAR = "showSearchBar"
    }
}
