/*
 * Reads the incident list screen's configurable navigation title, empty-state headline,
 * description and image URL from a tile's config values.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.config

import de.galsator.endiosone.foundation.model.tile.TileData

/**
 * Each property is computed once when the object is built, so it keeps whatever configValue
 * returned at that moment.
 */
class IncidentListConfigValues(tileData: TileData) {
    /**
     * A missing key yields an empty string rather than null, so callers never need null checks on
     * these properties.
     */
    val listScreenNavTitle: String = tileData.configValue(LIST_SCREEN_NAV_KEY)?: ""
    val myIncidentsEmptyHeadline: String = tileData.configValue(MY_INCIDENTS_EMPTY_SCREEN_HEADLINE_KEY)?: ""
    val myIncidentsEmptyImageUrl: String = tileData.configValue(MY_INCIDENTS_EMPTY_SCREEN_IMAGE_URL_KEY)?: ""
    val myIncidentsEmptyDescription: String = tileData.configValue(MY_INCIDENTS_EMPTY_SCREEN_DESCRIPTION_KEY)?: ""

    /**
     * Private, so these config key names are visible only inside this class.
     */
    private companion object {
        @Deprecated("Not used. Direcly accessed by Strings when needed.")
        const val MY_INCIDENTS_EMPTY_SCREEN_HEADLINE_KEY = "listViewEmptyHeadline"

        @Deprecated("Not used. Direcly accessed by Strings when needed.")
        const val MY_INCIDENTS_EMPTY_SCREEN_DESCRIPTION_KEY = "listViewEmptyText"
        @Deprecated("Not used. Direcly accessed by Strings when needed.")
        const val MY_INCIDENTS_EMPTY_SCREEN_IMAGE_URL_KEY = "listViewEmptyIllustration"
        @Deprecated("Not used. Direcly accessed by Strings when needed.")
        const val LIST_SCREEN_NAV_KEY = "listViewScreenNavTitle"
    }
}
