/*
 * Names the config keys that TileData looks up through configValue, for example KEY_TITLE behind
 * its title getter.
 */
package de.galsator.endiosone.foundation.model.tile

/**
 * Keys for [TileData.ConfigValue]s.
 */
object TileConfig {
    const val KEY_TITLE: String = "title"
    const val KEY_DEFAULT_IMAGE: String = "defaultImageUrl"
    const val KEY_TILE_TITLE: String = "tileTitle"
    const val KEY_MORE_BUTTON_TEXT: String = "moreButtonText"
    const val KEY_ICON: String = "icon"
    const val KEY_IMAGE: String = "image"
    const val KEY_URL: String = "url"
}
