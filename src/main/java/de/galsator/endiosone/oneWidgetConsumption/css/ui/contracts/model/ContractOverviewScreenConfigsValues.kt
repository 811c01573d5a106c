/*
 * Reads the contract overview screen's texts and its contract-number switch from a tile's config
 * values once, when the object is built.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.contracts.model

import de.galsator.endiosone.foundation.model.tile.TileData

data class ContractOverviewScreenConfigsValues(
    private val tileData: TileData,
) {
    /**
     * Missing texts become empty strings, so views never receive null.
     */
    val navbar = tileData.configValue(METERS_NAV).orEmpty()
    val headline = tileData.configValue(METERS_HEADLINE).orEmpty()
    val description = tileData.configValue(METERS_DESCRIPTION).orEmpty()
    /**
     * A missing key or any value other than "true" (case ignored) gives false.
     */
    val showContractNumber = tileData.configValue(SHOW_CONTRACT_NUMBER)?.toBoolean() ?: false

    private companion object {
        private const val METERS_NAV = "metersNav"
        private const val METERS_HEADLINE = "metersHeadline"
        private const val METERS_DESCRIPTION = "metersDescription"
        private const val SHOW_CONTRACT_NUMBER = "showContractNumber"
    }
}
