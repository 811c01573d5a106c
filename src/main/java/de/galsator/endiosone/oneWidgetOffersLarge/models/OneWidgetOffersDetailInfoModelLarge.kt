/*
 * Extends the shared offer detail model with the redemption state of one offer. setChecks copies
 * counts from a check response into it, and isRedemptionOptionAvailable reads them, so checks
 * should be applied before asking whether the offer can be redeemed.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.models

import de.galsator.endiosone.oneWidgetOffers.models.OneWidgetOffersDetailInfoModel

class OneWidgetOffersDetailInfoModelLarge(
    id: Int? = null,
    featured: Boolean = false,
    featuredText: String? = null,
    featuredColor: String? = null,
    additionalInfo: String? = null,
    additionalInfoIcon: Int = 0,
    var favorite: Boolean? = null,
    var name: String? = null,
    val redemptionType: String,
    val redemptionUrl: String? = null,
    var redemptions: Int = 0,
    var redemptionsLeft: Int = -1,
    var almostGone: Boolean = false,
    val expirationBadgeText: String? = null,
    val expirationBadgeColor: String? = null,
    val showExpirationBadge: Boolean = false,
    val rank: Int = 0,
    val isInValidityPeriod: Boolean = false,
    val disableRedeemButton: Boolean = false,
    var offerRedeemed: Boolean = false
): OneWidgetOffersDetailInfoModel(
    id,
    featured,
    featuredText,
    featuredColor,
    additionalInfo,
    additionalInfoIcon
) {
    fun isWebRedemptionType(): Boolean {
        return redemptionType == "WEB"
    }

    fun isRedemptionOptionAvailable(): Boolean {
        // Slots must remain or be unlimited, and the type and validity period must allow it: left
        // 0 gives false, while left -1 passes this first test.
        return  (redemptionsLeft > 0 || redemptionsAreUnlimited)
                && redemptionType != "NOT_REDEEMABLE"
                && isInValidityPeriod
    }

    fun setChecks(checks: List<OneWidgetOffersRedemptionOfferCheck>?) {
        // A null list or no entry matching this id resets the count to -1, which reads as
        // unlimited, and clears almostGone.
        val check = checks?.firstOrNull{ it.offerId == id }
        redemptionsLeft = check?.left ?: -1
        almostGone = check?.almostGone ?: false
    }

    val redemptionsAreUnlimited: Boolean
        get() = redemptionsLeft == -1
}
