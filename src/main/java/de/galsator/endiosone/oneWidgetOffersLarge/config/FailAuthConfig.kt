/*
 * Holds the title, headline, description and image texts for an authentication failure screen. The
 * tile is nullable, and a null tile makes every property an empty string.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.config

import de.galsator.endiosone.foundation.model.tile.TileData

class FailAuthConfig(tileData: TileData?) {

    /**
     * The safe call gives null when tileData is null, and orEmpty turns that null into an empty
     * string.
     */
    val statusFailureTitle: String = tileData?.configValue(STATUS_FAILURE_TITLE).orEmpty()
    val statusFailureHeadline: String = tileData?.configValue(STATUS_FAILURE_HEADLINE).orEmpty()
    val statusFailureDescription: String = tileData?.configValue(STATUS_FAILURE_DESCRIPTION).orEmpty()
    /**
     * The image value is kept as the raw configured string.
     */
    val statusFailureImage: String = tileData?.configValue(STATUS_FAILURE_IMAGE).orEmpty()

    companion object Keys {

        private const val STATUS_FAILURE_TITLE = "statusFailureTitle"
        private const val STATUS_FAILURE_HEADLINE = "statusFailureHeadline"
        private const val STATUS_FAILURE_DESCRIPTION = "statusFailureDescription"
        private const val STATUS_FAILURE_IMAGE = "statusFailureImage"
    }
}
