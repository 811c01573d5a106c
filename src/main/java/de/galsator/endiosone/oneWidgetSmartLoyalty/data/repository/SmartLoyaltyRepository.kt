/*
 * Declares the suspending loyalty-card operations: verifying a card entered by number and
 * password, verifying a scanned card, and loading a card's data and history. Each call returns its
 * response wrapped in DomainResult, so callers branch on success or failure instead of handling a
 * raw response.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.data.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetSmartLoyalty.data.network.GetCardDataResponse
import de.galsator.endiosone.oneWidgetSmartLoyalty.data.network.GetHistoryResponse
import de.galsator.endiosone.oneWidgetSmartLoyalty.data.network.VerifyManuallyAddedCardResponse
import de.galsator.endiosone.oneWidgetSmartLoyalty.data.network.VerifyScannedCardResponse

interface SmartLoyaltyRepository {
    suspend fun verifyManuallyAddedCard(
        cardNumber: String,
        password: String
    ): DomainResult<VerifyManuallyAddedCardResponse>

    suspend fun verifyScannedCard(digitalCard: String): DomainResult<VerifyScannedCardResponse>

    suspend fun getCardData(cardNumber: String): DomainResult<GetCardDataResponse>

    suspend fun getHistory(cardNumber: String): DomainResult<GetHistoryResponse>
}
