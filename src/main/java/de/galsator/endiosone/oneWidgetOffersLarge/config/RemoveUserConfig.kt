/*
 * Collects the texts shown around removing a dependent user: the code view headings, the bottom
 * sheet, and the success and error results. Each value is read from tile configuration once at
 * construction. A missing key gives an empty string rather than null, so views can bind the values
 * without null checks.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.config

import de.galsator.endiosone.foundation.model.tile.TileData

class RemoveUserConfig(tileData: TileData) {

    /**
     * The first two values label the code view of a dependent user rather than the removal flow.
     */
    val titleCodeViewDependentUser: String = tileData.configValue(TITLE_CODE_VIEW_DEPENDENT_USER).orEmpty()
    val headlineCodeViewDependentUser: String = tileData.configValue(HEADLINE_CODE_VIEW_DEPENDENT_USER).orEmpty()
    val headlineRemoveUserBottomSheet: String = tileData.configValue(HEADLINE_REMOVE_USER_BOTTOM_SHEET).orEmpty()
    val descriptionRemoveUserBottomSheet: String = tileData.configValue(DESCRIPTION_REMOVE_USER_BOTTOM_SHEET).orEmpty()
    /**
     * The success and error texts each form a set of title, headline and description, read under
     * keys identical to their property names.
     */
    val titleRemoveUserSuccess: String = tileData.configValue(TITLE_REMOVE_USER_SUCCESS).orEmpty()
    val headlineRemoveUserSuccess: String = tileData.configValue(HEADLINE_REMOVE_USER_SUCCESS).orEmpty()
    val descriptionRemoveUserSuccess: String = tileData.configValue(DESCRIPTION_REMOVE_USER_SUCCESS).orEmpty()
    val titleRemoveUserError: String = tileData.configValue(TITLE_REMOVE_USER_ERROR).orEmpty()
    val headlineRemoveUserError: String = tileData.configValue(HEADLINE_REMOVE_USER_ERROR).orEmpty()
    val descriptionRemoveUserError: String = tileData.configValue(DESCRIPTION_REMOVE_USER_ERROR).orEmpty()

    companion object Keys {
        private const val TITLE_CODE_VIEW_DEPENDENT_USER = "titleCodeViewDependentUser"
        private const val HEADLINE_CODE_VIEW_DEPENDENT_USER = "headlineCodeViewDependentUser"
        private const val HEADLINE_REMOVE_USER_BOTTOM_SHEET = "headlineRemoveUserBottomSheet"
        private const val DESCRIPTION_REMOVE_USER_BOTTOM_SHEET = "descriptionRemoveUserBottomSheet"
        private const val TITLE_REMOVE_USER_SUCCESS = "titleRemoveUserSuccess"
        private const val HEADLINE_REMOVE_USER_SUCCESS = "headlineRemoveUserSuccess"
        private const val DESCRIPTION_REMOVE_USER_SUCCESS = "descriptionRemoveUserSuccess"
        private const val TITLE_REMOVE_USER_ERROR = "titleRemoveUserError"
        private const val HEADLINE_REMOVE_USER_ERROR = "headlineRemoveUserError"
        private const val DESCRIPTION_REMOVE_USER_ERROR = "descriptionRemoveUserError"
    }
}
