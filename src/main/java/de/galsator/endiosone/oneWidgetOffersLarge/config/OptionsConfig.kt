/*
 * Holds the display texts for the settings screens and the unauthorized dependent-user message,
 * each read once from tile configuration.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.config

import de.galsator.endiosone.foundation.model.tile.TileData

class OptionsConfig(tileData: TileData) {

    /**
     * orEmpty turns a missing key into an empty string, so none of these properties is ever null.
     */
    val settingsTitle: String = tileData.configValue(SETTINGS_TITLE).orEmpty()
    val userSettingsTitle: String = tileData.configValue(USER_SETTINGS_TITLE).orEmpty()
    val mapSettingsTitle: String = tileData.configValue(MAP_SETTINGS_TITLE).orEmpty()
    val vouchersSettingsTitle: String = tileData.configValue(VOUCHER_SETTINGS_TITLE).orEmpty()
    val redeemedCouponsTitle: String = tileData.configValue(REDEEMED_COUPONS_TITLE).orEmpty()
    val userUnauthorizedTitle: String = tileData.configValue(USER_UNAUTHORIZED_TITLE).orEmpty()
    val userUnauthorizedBody: String = tileData.configValue(USER_UNAUTHORIZED_BODY).orEmpty()

    companion object Keys {
        private const val SETTINGS_TITLE = "settingsTitle"
        private const val USER_SETTINGS_TITLE = "userSettingsTitle"
        private const val MAP_SETTINGS_TITLE = "mapSettingsTitle"
        private const val VOUCHER_SETTINGS_TITLE = "vouchersSettingsTitle"
        // This stored key differs from its property name: redeemedCouponsTitle reads
        // titleRedeemedCoupons.
        private const val REDEEMED_COUPONS_TITLE = "titleRedeemedCoupons"
        // These two keys carry a dependentUser prefix that the property names drop.
        private const val USER_UNAUTHORIZED_TITLE = "dependentUserUnauthorizedTitle"
        private const val USER_UNAUTHORIZED_BODY = "dependentUserUnauthorizedBody"
    }
}
