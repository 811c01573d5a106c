/*
 * Shared constants: the widget id extra name, and the tile type value that selects the map tile.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.domain.widget

internal const val EXTRA_WIDGET_ID = "widgetId"
const val KEY_TILE_TYPE_MAP = "map"
