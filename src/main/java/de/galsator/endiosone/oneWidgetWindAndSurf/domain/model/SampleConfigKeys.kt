/*
 * Shared internal string keys for tile types and the widget id extra.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.domain.model

internal const val KEY_TILE_TYPE_CAROUSEL = "carousel"
internal const val KEY_TILE_TYPE_GALLERY = "gallery"

internal const val EXTRA_WIDGET_ID = "widgetId"
