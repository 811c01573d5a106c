/*
 * Reads the date-selection page's call-to-action, headline and navigation texts from a TileData
 * once, at construction.
 */
package de.galsator.endiosone.oneWidgetBadersuite.config.page

import de.galsator.endiosone.foundation.model.tile.TileData

class SelectDateView(tileData: TileData) {
    companion object Keys {
        private const val SELECT_DATE_VIEW_CTA = "selectDateViewCTA"
        private const val SELECT_DATE_VIEW_HEADLINE = "selectDateViewHeadline"
        private const val SELECT_DATE_VIEW_NAV = "selectDateViewNav"
    }

    /**
     * An absent value yields an empty string, so the property is never null.
     */
    val selectDateViewCTA: String = tileData.configValue(SELECT_DATE_VIEW_CTA) ?: ""
    val selectDateViewHeadline: String = tileData.configValue(SELECT_DATE_VIEW_HEADLINE) ?: ""
    val selectDateViewNav: String = tileData.configValue(SELECT_DATE_VIEW_NAV) ?: ""
}
