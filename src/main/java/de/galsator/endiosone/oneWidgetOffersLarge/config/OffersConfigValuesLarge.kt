/*
 * Groups every config section of the large offers widget, each built eagerly from the same
 * TileData when this holder is constructed, so callers reach all values through one object.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.config

import de.galsator.endiosone.foundation.model.tile.TileData

class OffersConfigValuesLarge(
    tileData: TileData
) {

    val addUserConfigValues = AddUserConfig(tileData)
    val dependentUserConfigValues = DependentUserConfig(tileData)
    val imageConfigValues = ImageConfig(tileData)
    val loginConfigValues = LoginConfig(tileData)
    val mainConfigValues = MainConfig(tileData)
    val removeUserConfigValues = RemoveUserConfig(tileData)
    val optionsConfigValues = OptionsConfig(tileData)
    val failAuthConfig = FailAuthConfig(tileData)
    val redemptionConfig = RedemptionConfig(tileData)
}
