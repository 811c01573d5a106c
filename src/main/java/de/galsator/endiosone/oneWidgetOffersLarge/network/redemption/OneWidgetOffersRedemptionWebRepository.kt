/*
 * Sends offer redemption, offer check and paper card deletion requests through the injected API
 * client, each run in the context returned by coroutineContextProvider.io(). Every call is wrapped
 * in executeSafe, and its DomainResult is returned to the caller as it comes. Apart from the fixed
 * log tag and logger, the class keeps no state, so the methods can be called in any order.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.network.redemption

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersCheckBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersCheckResponse
import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersRedemptionBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersRedemptionResponse
import kotlinx.coroutines.withContext

internal class OneWidgetOffersRedemptionWebRepository(
    private val client: OneWidgetOffersRedemptionAPI,
    private val coroutineContextProvider: CoroutineContextProvider,
) : OneWidgetOffersRedemptionRepository {
    private val tag = "OneWidgetOffersRedemptionWebRepository"
    private val logger = UtilsComponent.logger

    override suspend fun redeemOffer(body: OneWidgetOffersRedemptionBody): DomainResult<OneWidgetOffersRedemptionResponse> {
        // The body is logged on the caller's context, before the switch to the io() context.
        logger.d(tag, "redeemOffer query: $body")
        return withContext(coroutineContextProvider.io()) {
            executeSafe {
                client.redeemOffer(body)
            }
        }
    }

    override suspend fun checkOffer(body: OneWidgetOffersCheckBody): DomainResult<OneWidgetOffersCheckResponse> {
        // This call logs under the label getNumberOfRedemptions, so search the logs for that label
        // when tracing checkOffer.
        logger.d(tag, "getNumberOfRedemptions query: $body")
        return withContext(coroutineContextProvider.io()) {
            executeSafe {
                client.checkOffer(body)
            }
        }
    }

    /**
     * This call takes no body and logs nothing before the request.
     */
    override suspend fun deletePaperCard(): DomainResult<String> {
        return withContext(coroutineContextProvider.io()) {
            executeSafe {
                client.deletePaperCard()
            }
        }
    }
}
