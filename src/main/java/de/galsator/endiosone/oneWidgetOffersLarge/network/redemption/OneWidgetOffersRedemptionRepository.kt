/*
 * Mirrors the three calls of the redemption API but wraps each result in a DomainResult instead of
 * a Retrofit Response.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.network.redemption

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersCheckBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersCheckResponse
import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersRedemptionBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersRedemptionResponse

interface OneWidgetOffersRedemptionRepository {
    /**
     * Takes the same body type as the API's redeemOffer.
     */
    suspend fun redeemOffer(body: OneWidgetOffersRedemptionBody): DomainResult<OneWidgetOffersRedemptionResponse>

    /**
     * Goes to the same API URL as redeemOffer; only the body type differs.
     */
    suspend fun checkOffer(body: OneWidgetOffersCheckBody): DomainResult<OneWidgetOffersCheckResponse>

    /**
     * Takes no arguments, and its result carries a plain String like the API's DELETE reply.
     */
    suspend fun deletePaperCard(): DomainResult<String>
}
