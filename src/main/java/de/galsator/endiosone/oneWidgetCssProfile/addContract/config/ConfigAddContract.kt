/*
 * Reads the four texts of the add-contract screen from a tile's configuration once, at
 * construction, and exposes them as non-null strings.
 */
package de.galsator.endiosone.oneWidgetCssProfile.addContract.config

import de.galsator.endiosone.foundation.model.tile.TileData

class ConfigAddContract(tileData: TileData) {

    /**
     * Where configValue gives null, the value becomes an empty string, so callers never handle
     * null, and an empty configured text looks the same as a missing one.
     */
    val addContractHeader: String = tileData.configValue(CSS_PROFILE_ADD_CONTRACT_HEADER) ?: ""
    val addContractCtaText: String = tileData.configValue(CSS_PROFILE_ADD_CONTRACT_CTA_TEXT) ?: ""
    val addContractSuccessMessage: String = tileData.configValue(CSS_PROFILE_ADD_CONTRACT_SUCCESS_MESSAGE) ?: ""
    val addContractErrorMessage: String = tileData.configValue(CSS_PROFILE_ADD_CONTRACT_ERROR_MESSAGE) ?: ""

    /**
     * The keys stay private to this class, so the Deprecated warnings show up only here.
     */
    private companion object {
        @Deprecated("The use of this configParameter should be avoided.")
        const val CSS_PROFILE_ADD_CONTRACT_HEADER = "headerAddContract"
        @Deprecated("The use of this configParameter should be avoided.")
        const val CSS_PROFILE_ADD_CONTRACT_CTA_TEXT = "buttonAddContract"
        @Deprecated("The use of this configParameter should be avoided.")
        const val CSS_PROFILE_ADD_CONTRACT_SUCCESS_MESSAGE = "successAddContract"
        @Deprecated("The use of this configParameter should be avoided.")
        const val CSS_PROFILE_ADD_CONTRACT_ERROR_MESSAGE = "errorAddContract"
    }
}
