/*
 * Builds the error screens' content from TileData. For each error kind (generic, authentication,
 * restricted, unknown OBIS), five keys for nav title, headline, description, image and button are
 * read into one ErrorConfig. Unlike the other page configs, ErrorConfig keeps missing values as
 * null rather than empty strings. It is Parcelable, so it can be written to a Parcel and rebuilt
 * from one. All values are read once at construction.
 */
package de.galsator.oneWidgetAnonMeter.ui.config.page.error

import android.os.Parcel
import android.os.Parcelable

import de.galsator.endiosone.foundation.model.tile.TileData

class Error(tileData: TileData) {

    /**
     * The key names are private; outside code reaches the texts only through the ErrorConfig
     * properties below.
     */
    private companion object Keys {
        @Deprecated("")
        const val GENERAL_ERROR_NAV = "errorGenericNav"

        @Deprecated("")
        const val GENERAL_ERROR_HEADLINE = "errorGenericHeadline"

        @Deprecated("")
        const val GENERAL_ERROR_DESCRIPTION = "errorGenericDescription"

        @Deprecated("")
        const val GENERAL_ERROR_IMAGE = "errorGenericImage"

        @Deprecated("")
        const val GENERAL_ERROR_BUTTON_TEXT = "errorGenericButton"

        const val RESTRICTED_NAV = "errorRestrictedNav"
        const val RESTRICTED_HEADLINE = "errorRestrictedHeadline"
        const val RESTRICTED_DESCRIPTION = "errorRestrictedDescription"
        const val RESTRICTED_IMAGE = "errorRestrictedImage"
        const val RESTRICTED_BUTTON = "errorRestrictedButton"

        const val UNKNOWN_OBIS_NAV = "errorUnknownOBISNav"
        const val UNKNOWN_OBIS_HEADLINE = "errorUnknownOBISHeadline"
        const val UNKNOWN_OBIS_DESCRIPTION = "errorUnknownOBISDescription"
        const val UNKNOWN_OBIS_IMAGE = "errorUnknownOBISImage"
        const val UNKNOWN_OBIS_BUTTON = "errorUnknownOBISButton"

        @Deprecated("")
        const val ERROR_AUTH_NAV_KEY = "errorVerificationNav"

        @Deprecated("")
        const val ERROR_AUTH_HEADLINE_KEY = "errorVerificationHeadline"

        @Deprecated("")
        const val ERROR_AUTH_DESCRIPTION_KEY = "errorVerificationDescription"

        @Deprecated("")
        const val ERROR_AUTH_BUTTON_KEY = "errorVerificationButton"

        @Deprecated("")
        const val ERROR_AUTH_IMAGE_KEY = "errorVerificationImage"
    }

    /**
     * Only navTitle has a default, so callers may leave it out, but the four other fields must be
     * passed, even as null.
     */
    data class ErrorConfig(
        val navTitle: String? = null,
        val headline: String?,
        val description: String?,
        val image: String?,
        val buttonText: String?
    ) : Parcelable {
        /**
         * Rebuilds an ErrorConfig by reading five strings in exactly the order writeToParcel wrote
         * them; the fields are positional, so reordering either side silently swaps texts.
         */
        companion object CREATOR : Parcelable.Creator<ErrorConfig> {
            override fun createFromParcel(parcel: Parcel): ErrorConfig {
                return ErrorConfig(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            /**
             * Required by the Parcelable contract for building typed arrays; every element starts
             * as null.
             */
            override fun newArray(size: Int): Array<ErrorConfig?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returning 0 means the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * flags is ignored; null fields survive the round trip because Parcel.writeString accepts
         * null and readString returns it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(navTitle)
            dest.writeString(headline)
            dest.writeString(description)
            dest.writeString(image)
            dest.writeString(this.buttonText)
        }
    }

    /**
     * Uses the same key as the generic nav title, but turns a missing value into an empty string,
     * while generalErrorConfig keeps it null.
     */
    val errorNav = tileData.configValue(GENERAL_ERROR_NAV).orEmpty()

    val generalErrorConfig = ErrorConfig(
        tileData.configValue(GENERAL_ERROR_NAV),
        tileData.configValue(GENERAL_ERROR_HEADLINE),
        tileData.configValue(GENERAL_ERROR_DESCRIPTION),
        tileData.configValue(GENERAL_ERROR_IMAGE),
        tileData.configValue(GENERAL_ERROR_BUTTON_TEXT),
    )
    val authenticationErrorConfig = ErrorConfig(
        tileData.configValue(ERROR_AUTH_NAV_KEY),
        tileData.configValue(ERROR_AUTH_HEADLINE_KEY),
        tileData.configValue(ERROR_AUTH_DESCRIPTION_KEY),
        tileData.configValue(ERROR_AUTH_IMAGE_KEY),
        tileData.configValue(ERROR_AUTH_BUTTON_KEY)
    )
    val restrictedErrorConfig = ErrorConfig(
        tileData.configValue(RESTRICTED_NAV),
        tileData.configValue(RESTRICTED_HEADLINE),
        tileData.configValue(RESTRICTED_DESCRIPTION),
        tileData.configValue(RESTRICTED_IMAGE),
        tileData.configValue(RESTRICTED_BUTTON)
    )

    val unknownObisErrorConfig = ErrorConfig(
        tileData.configValue(UNKNOWN_OBIS_NAV),
        tileData.configValue(UNKNOWN_OBIS_HEADLINE),
        tileData.configValue(UNKNOWN_OBIS_DESCRIPTION),
        tileData.configValue(UNKNOWN_OBIS_IMAGE),
        tileData.configValue(UNKNOWN_OBIS_BUTTON)
    )

}
