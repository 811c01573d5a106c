/*
 * Carries out each loyalty-card operation by calling SmartLoyaltyAPI inside the IO context from
 * CoroutineContextProvider. Each call is wrapped in executeSafe, so the outcome comes back as a
 * DomainResult. The class keeps no state between calls, so the four methods can be called in any
 * order.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.data.repository

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetSmartLoyalty.data.network.GetCardDataResponse
import de.galsator.endiosone.oneWidgetSmartLoyalty.data.network.GetHistoryResponse
import de.galsator.endiosone.oneWidgetSmartLoyalty.data.network.VerifyManuallyAddedCardRequest
import de.galsator.endiosone.oneWidgetSmartLoyalty.data.network.VerifyManuallyAddedCardResponse
import de.galsator.endiosone.oneWidgetSmartLoyalty.data.network.VerifyScannedCardResponse
import de.galsator.endiosone.oneWidgetSmartLoyalty.domain.api.SmartLoyaltyAPI
import kotlinx.coroutines.withContext

/**
 * Implementation of the `SmartLoyaltyRepository` interface, responsible for handling operations
 * related to smart loyalty cards. This class interacts with a remote API to perform card verification,
 * retrieve card data, and fetch history, wrapping results in a `DomainResult` to handle success or
 * failure scenarios.
 */
class SmartLoyaltyRepositoryImpl internal constructor(
    internal val client: SmartLoyaltyAPI,
    private val coroutineContextProvider: CoroutineContextProvider,
) : SmartLoyaltyRepository {
    /**
     * Verifies a manually added card using the provided card number and password.
     *
     * @param cardNumber The unique identifier for the card to be verified.
     * @param password The password associated with the card for authentication.
     * @return A `DomainResult` containing the response for the verification request if successful,
     *         or an error result if the operation fails.
     */
    override suspend fun verifyManuallyAddedCard(cardNumber: String, password: String): DomainResult<VerifyManuallyAddedCardResponse> {
        // Only the manual path builds a request body, with card number and password nested under
        // additionalFields; the other methods pass their single string straight to the client.
        val request = VerifyManuallyAddedCardRequest(
            additionalFields = VerifyManuallyAddedCardRequest.AdditionalFields(
                cardNumber = cardNumber,
                password = password,
            ),
        )
        // withContext moves the network call onto the provider's IO context, suspends until it
        // finishes and returns the executeSafe result unchanged.
        return withContext(coroutineContextProvider.io()) {
            // executeSafe wraps the client call so that success or failure is returned as a
            // DomainResult rather than the raw response.
            executeSafe {
                client.verifyManuallyAddedCard(request)
            }
        }
    }

    /**
     * Follows the same pattern as the manual path, but sends the scanned digitalCard to the client
     * as is.
     */
    override suspend fun verifyScannedCard(digitalCard: String): DomainResult<VerifyScannedCardResponse> {
        return withContext(coroutineContextProvider.io()) {
            executeSafe {
                client.verifyScannedCard(digitalCard)
            }
        }
    }

    override suspend fun getCardData(cardNumber: String): DomainResult<GetCardDataResponse> {
        return withContext(coroutineContextProvider.io()) {
            executeSafe {
                client.getCardData(cardNumber)
            }
        }
    }

    /**
     * getCardData and getHistory both key on cardNumber alone and differ only in the client
     * endpoint and the response type.
     */
    override suspend fun getHistory(cardNumber: String): DomainResult<GetHistoryResponse> {
        return withContext(coroutineContextProvider.io()) {
            executeSafe {
                client.getHistory(cardNumber)
            }
        }
    }
}
