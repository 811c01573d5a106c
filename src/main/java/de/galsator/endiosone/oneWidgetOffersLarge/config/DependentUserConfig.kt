/*
 * Reads the texts for a dependent user's invitation-code screen from a tile's configuration. The
 * texts cover the normal, erase and empty states. Each property is looked up once, at
 * construction, by a private key, and a missing value is turned into an empty string.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.config

import de.galsator.endiosone.foundation.model.tile.TileData

class DependentUserConfig(tileData: TileData) {

    /**
     * The type is inferred as String because orEmpty never returns null.
     */
    val titleInvitationCodeDependentUser = tileData.configValue(TITLE_INVITATION_CODE_DEPENDENT_USER).orEmpty()
    val headlineInvitationCodeDependentUser = tileData.configValue(HEADLINE_INVITATION_CODE_DEPENDENT_USER).orEmpty()
    /**
     * These two texts belong to the erase state of the invitation code.
     */
    val headlineEraseInvitationCodeDependentUser = tileData.configValue(HEADLINE_ERASE_INVITATION_CODE_DEPENDENT_USER).orEmpty()
    val descriptionEraseInvitationCodeDependentUser = tileData.configValue(DESCRIPTION_ERASE_INVITATION_CODE_DEPENDENT_USER).orEmpty()
    /**
     * These two texts are for the case where no invitation code is present.
     */
    val headlineEmptyInvitationCodeDependentUser = tileData.configValue(HEADLINE_EMPTY_INVITATION_CODE_DEPENDENT_USER).orEmpty()
    val descriptionEmptyInvitationCodeDependentUser = tileData.configValue(DESCRIPTION_EMPTY_INVITATION_CODE_DEPENDENT_USER).orEmpty()

    /**
     * Each key string equals its property name; renaming a key without changing the configuration
     * leaves that property empty.
     */
    companion object Keys {

        private const val TITLE_INVITATION_CODE_DEPENDENT_USER = "titleInvitationCodeDependentUser"
        private const val HEADLINE_INVITATION_CODE_DEPENDENT_USER = "headlineInvitationCodeDependentUser"
        private const val HEADLINE_ERASE_INVITATION_CODE_DEPENDENT_USER = "headlineEraseInvitationCodeDependentUser"
        private const val DESCRIPTION_ERASE_INVITATION_CODE_DEPENDENT_USER = "descriptionEraseInvitationCodeDependentUser"
        private const val HEADLINE_EMPTY_INVITATION_CODE_DEPENDENT_USER = "headlineEmptyInvitationCodeDependentUser"
        private const val DESCRIPTION_EMPTY_INVITATION_CODE_DEPENDENT_USER = "descriptionEmptyInvitationCodeDependentUser"
    }
}
