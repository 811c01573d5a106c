/*
 * Reads the widget's redemption and dependent-user switches from tile configuration once, when the
 * object is constructed, into read-only properties. With no tile data, every property takes its
 * default.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.config

import de.galsator.endiosone.foundation.model.tile.TileData

class MainConfig(tileData: TileData? = null) {

    val redemptionLoginNeeded: Boolean
    val redemptionCustomerCardNeeded: Boolean
    val dependentUserEnabled: Boolean
    val dependentUserRank: Int
    val dependentUserMaxCount: Int

    init {
        // Only text equal to "true", in any letter case, gives true and any other text gives
        // false. A missing key or null tileData also gives false.
        redemptionLoginNeeded = tileData?.configValue(REDEMPTION_LOGIN_NEEDED_KEY)?.toBoolean() ?: false
        redemptionCustomerCardNeeded = tileData?.configValue(REDEMPTION_CUSTOMER_CARD_NEEDED)?.toBoolean() ?: false
        // This defaults to true when the key is absent. A value that is present but is not "true"
        // still turns it off.
        dependentUserEnabled = tileData?.configValue(DEPENDENT_USER_ENABLED)?.toBoolean() ?: true
        // Non-numeric text such as "abc" fails toIntOrNull and falls back to 1 instead of
        // throwing.
        dependentUserRank = tileData?.configValue(DEPENDENT_USER_RANK)?.toIntOrNull() ?: 1
        dependentUserMaxCount = tileData?.configValue(DEPENDENT_USER_MAX_COUNT)?.toIntOrNull() ?: DEFAULT_DEPENDENT_USERS
    }

    companion object Keys {
        private const val REDEMPTION_LOGIN_NEEDED_KEY = "redemptionLoginNeeded"
        private const val REDEMPTION_CUSTOMER_CARD_NEEDED = "redemptionCustomerCardNeeded"
        private const val DEPENDENT_USER_ENABLED = "dependentUserEnabled"
        private const val DEPENDENT_USER_RANK = "dependentUserRank"
        private const val DEPENDENT_USER_MAX_COUNT = "dependentUserMaxCount"
        private const val DEFAULT_DEPENDENT_USERS = 5
    }
}
