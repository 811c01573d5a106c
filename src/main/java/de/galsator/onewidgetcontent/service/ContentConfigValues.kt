/*
 * Reads a widget's settings from its tile data into typed values, falling back to fixed defaults
 * when a key is absent or unparsable, and declares intent extra key names.
 */
package de.galsator.onewidgetcontent.service

import de.galsator.endiosone.foundation.model.tile.TileData

@Suppress("PropertyName")
class ContentConfigValues(tileData: TileData) {

    val widgetId: Long = tileData.widgetId

    val mapStarting: Boolean = tileData.configValue("mapStarting")?.toBoolean() ?: false
    /**
     * Any value other than "true" in any letter case turns the map off; only a missing key keeps
     * it on.
     */
    val showMap: Boolean = tileData.configValue("showMap")?.toBoolean() ?: true
    val title: String = tileData.configValue("title") ?: ""

    /**
     * A non-numeric value such as "abc" gives null from toIntOrNull, so the page size becomes 20.
     */
    val pageSize: Int = tileData.configValue("pageSize")?.toIntOrNull() ?: DEFAULT_PAGE_SIZE

}

const val DEFAULT_PAGE_SIZE: Int = 20

const val EXTRA_WIDGET_ID = "widgetId"
const val EXTRA_CONTENT_ID = "contentItem"
