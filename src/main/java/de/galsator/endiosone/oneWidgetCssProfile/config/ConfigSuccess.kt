/*
 * Supplies the success screen's texts and image from the tile configuration, falling back to
 * bundled string resources and a fixed image address.
 */
package de.galsator.endiosone.oneWidgetCssProfile.config

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.views.utils.getString
import de.galsator.endiosone.oneWidgetCssProfile.R

class ConfigSuccess(tileData: TileData) {

    val screenTitle = tileData.configValue("tileTitle") ?: ""
    /**
     * The !! throws a NullPointerException when the key is absent and the resource lookup also
     * yields null.
     */
    val title = tileData.configValue("successHeadline") ?: getString(R.string.css_profile_success_title)!!
    val text = tileData.configValue("successDescription") ?: getString(R.string.css_profile_success_text)!!
    val image = tileData.configValue("successImage") ?: SUCCESS_IMAGE_URL

    companion object {
        private const val SUCCESS_IMAGE_URL =
            "https://image.shutterstock.com/image-photo/sport-life-achievements-success-concept-260nw-165529670.jpg"
    }
}
