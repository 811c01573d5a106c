/*
 * Reads the texts for the add-dependent-user flow from a tile's configuration. The texts cover the
 * overview screen, the adding screen, the invitation-code screen and two explanation texts. Each
 * property looks up one private key from the companion object. A missing value becomes an empty
 * string through orEmpty, so no property is ever null.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.config

import de.galsator.endiosone.foundation.model.tile.TileData

/**
 * All values are read once, when the object is built; a new instance is needed to reflect a
 * different tile.
 */
class AddUserConfig(tileData: TileData) {
    val titleAddingDependentUserOverview: String = tileData.configValue(TITLE_ADDING_DEPENDENT_USER_OVERVIEW).orEmpty()
    val headlineAddingDependentUserOverview: String = tileData.configValue(HEADLINE_ADDING_DEPENDENT_USER_OVERVIEW).orEmpty()

    val titleAddingDependentUser: String = tileData.configValue(TITLE_ADDING_DEPENDENT_USER).orEmpty()
    val headlineAddingDependentUser: String = tileData.configValue(HEADLINE_ADDING_DEPENDENT_USER).orEmpty()
    val descriptionAddingDependentUser: String = tileData.configValue(DESCRIPTION_ADDING_DEPENDENT_USER).orEmpty()

    val titleInvitationCode: String = tileData.configValue(TITLE_INVITATION_CODE).orEmpty()
    val headlineInvitationCode: String = tileData.configValue(HEADLINE_INVITATION_CODE).orEmpty()
    val descriptionInvitationCode: String = tileData.configValue(DESCRIPTION_INVITATION_CODE).orEmpty()

    /**
     * The constant EXPLANATION_TEXT_CODE maps to the key "explanationTextCodeDependentUser", which
     * matches this property's name but not the constant's.
     */
    val explanationTextCodeDependentUser: String = tileData.configValue(EXPLANATION_TEXT_CODE).orEmpty()
    val dependentUserExplanation: String = tileData.configValue(DEPENDENT_USER_EXPLANATION).orEmpty()
    /**
     * The keys are private, so only this class turns them into values. Each key string must match
     * the configuration exactly, because a mismatch silently yields an empty string.
     */
    companion object Keys {

        private const val TITLE_ADDING_DEPENDENT_USER_OVERVIEW = "titleAddingDependentUserOverview"
        private const val HEADLINE_ADDING_DEPENDENT_USER_OVERVIEW = "headlineAddingDependentUserOverview"

        private const val TITLE_ADDING_DEPENDENT_USER = "titleAddingDependentUser"
        private const val HEADLINE_ADDING_DEPENDENT_USER = "headlineAddingDependentUser"
        private const val DESCRIPTION_ADDING_DEPENDENT_USER = "descriptionAddingDependentUser"

        private const val TITLE_INVITATION_CODE = "titleInvitationCode"
        private const val HEADLINE_INVITATION_CODE = "headlineInvitationCode"
        private const val DESCRIPTION_INVITATION_CODE = "descriptionInvitationCode"

        private const val EXPLANATION_TEXT_CODE = "explanationTextCodeDependentUser"
        private const val DEPENDENT_USER_EXPLANATION = "dependentUserExplanation"
    }
}
