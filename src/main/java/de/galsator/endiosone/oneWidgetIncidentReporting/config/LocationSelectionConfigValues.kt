/*
 * Holds the location-selection screen's texts, read once from the TileData it is constructed with;
 * IncidentReportingConfigValues builds one from its own TileData. Every property falls back to an
 * empty string when its key is missing.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.config

import de.galsator.endiosone.foundation.model.tile.TileData

class LocationSelectionConfigValues(tileData: TileData) {

    val screenNavTitle = tileData.configValue(SCREEN_NAV_KEY) ?: ""
    val screenHeadline = tileData.configValue(SCREEN_HEADLINE_KEY) ?: ""
    val screenDescription = tileData.configValue(SCREEN_DESCRIPTION_KEY) ?: ""
    val screenCTA = tileData.configValue(SCREEN_CTA_KEY) ?: ""

    val addressSearchBarHint = tileData.configValue(ADDRESS_SEARCH_BAR_HINT_KEY) ?: ""
    val addressSearchNoResultsText = tileData.configValue(ADDRESS_SEARCH_NO_RESULTS_KEY) ?: ""

    val outOfBoundsTitle = tileData.configValue(OUT_OF_BOUNDS_TITLE) ?: ""
    val outOfBoundsDescription = tileData.configValue(OUT_OF_BOUNDS_DESCRIPTION) ?: ""

    private companion object {
        const val SCREEN_NAV_KEY = "incidentLocationNavTitle"
        const val SCREEN_HEADLINE_KEY = "incidentLocationHeadline"
        const val SCREEN_DESCRIPTION_KEY = "incidentLocationText"
        const val SCREEN_CTA_KEY = "incidentLocationCtaButton"
        const val ADDRESS_SEARCH_NO_RESULTS_KEY = "addressSearchNoResultsText"
        /**
         * The search bar hint is read from the key "addressSearchBarCTA", so the constant's name
         * and its value differ.
         */
        const val ADDRESS_SEARCH_BAR_HINT_KEY = "addressSearchBarCTA"
        const val OUT_OF_BOUNDS_TITLE = "outOfBoundsTitle"
        const val OUT_OF_BOUNDS_DESCRIPTION = "outOfBoundsBody"
    }
}
