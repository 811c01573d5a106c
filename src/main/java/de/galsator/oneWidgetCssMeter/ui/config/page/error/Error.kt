/*
 * Builds the error page settings from the tile configuration when the object is built: a
 * navigation text plus three error variants, each bundled as an ErrorConfig. Unlike the navigation
 * text, the variant fields keep null where the configuration has no entry, so screens must handle
 * absent headlines, descriptions, images and button texts.
 */
package de.galsator.oneWidgetCssMeter.ui.config.page.error

import android.os.Parcelable

import de.galsator.endiosone.foundation.model.tile.TileData
import kotlinx.parcelize.Parcelize

class Error(tileData: TileData) {
    val errorNav = tileData.configValue(GENERAL_ERROR_NAV).orEmpty()

    val generalErrorConfig = ErrorConfig(
        headline = tileData.configValue(GENERAL_ERROR_HEADLINE),
        description = tileData.configValue(GENERAL_ERROR_DESCRIPTION),
        image = tileData.configValue(GENERAL_ERROR_IMAGE),
        buttonText = tileData.configValue(GENERAL_ERROR_BUTTON_TEXT)
    )

    /**
     * The restricted and unknown OBIS variants never carry a button text; only the general variant
     * reads one from the configuration.
     */
    val restrictedErrorConfig = ErrorConfig(
        headline = tileData.configValue(RESTRICTED_HEADLINE),
        description = tileData.configValue(RESTRICTED_DESCRIPTION),
        image = tileData.configValue(RESTRICTED_IMAGE),
        buttonText = null
    )

    val unknownObisErrorConfig = ErrorConfig(
        headline = tileData.configValue(UNKNOWN_OBIS_HEADLINE),
        description = tileData.configValue(UNKNOWN_OBIS_DESCRIPTION),
        image = tileData.configValue(UNKNOWN_OBIS_IMAGE),
        buttonText = null
    )

    /**
     * The Parcelize plugin generates the parcel writing and reading for the four nullable strings,
     * so an instance can be put into a Bundle or Intent.
     */
    @Parcelize
    data class ErrorConfig(
        val headline: String?,
        val description: String?,
        val image: String?,
        val buttonText: String?
    ) : Parcelable

    companion object Keys {
        private const val GENERAL_ERROR_NAV = "generalErrorNav"
        private const val GENERAL_ERROR_HEADLINE = "generalErrorHeadline"
        private const val GENERAL_ERROR_DESCRIPTION = "generalErrorDescription"
        private const val GENERAL_ERROR_IMAGE = "generalErrorImage"
        /**
         * The key is "generalErrorButton", without the Text suffix that the constant's name has.
         */
        private const val GENERAL_ERROR_BUTTON_TEXT = "generalErrorButton"

        private const val RESTRICTED_HEADLINE = "restrictedHeadline"
        private const val RESTRICTED_DESCRIPTION = "restrictedDescription"
        private const val RESTRICTED_IMAGE = "restrictedImage"

        private const val UNKNOWN_OBIS_HEADLINE = "unknownOBISHeadline"
        private const val UNKNOWN_OBIS_DESCRIPTION = "unknownOBISDescription"
        private const val UNKNOWN_OBIS_IMAGE = "unknownOBISImage"
    }
}
