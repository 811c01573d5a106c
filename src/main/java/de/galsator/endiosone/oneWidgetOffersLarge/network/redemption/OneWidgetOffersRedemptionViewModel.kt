/*
 * Exposes offer redemption, offer checking and paper card deletion to the UI. Each one runs a
 * repository call in viewModelScope, so the work is cancelled when the view model is cleared.
 * Redemption outcomes are delivered through redemptionResponse, and check results are emitted on
 * offerChecks. UserSessionHandler's session status is read at call time: it decides how a
 * redemption identifies the user and whether deletion runs at all.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.network.redemption

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.core.livedata.SingleLiveEvent
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.user.OneUserService
import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersCheckBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersRedemptionBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersRedemptionOfferCheck
import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersRedemptionPostRequest
import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersRedemptionResponse
import de.galsator.endiosone.oneWidgetOffersLarge.utils.users.UserSessionHandler
import de.galsator.endiosone.oneWidgetOffersLarge.utils.users.UserSessionStatus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class OneWidgetOffersRedemptionViewModel(
    private val redemptionRepository: OneWidgetOffersRedemptionRepository,
    private val userService: OneUserService,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel() {
    private val logger: OneLogger = UtilsComponent.logger

    private val tag = "OneWidgetOffersRedemptionViewModel"

    /**
     * Set from the launched coroutine, with the repository's data on success or errorResponse for
     * any other result.
     */
    val redemptionResponse = SingleLiveEvent<OneWidgetOffersRedemptionResponse>()

    /**
     * Replays the latest list, so a screen that starts collecting after the answer arrived still
     * gets it.
     */
    private val _offerChecks =
        MutableSharedFlow<List<OneWidgetOffersRedemptionOfferCheck>>(replay = 1)
    val offerChecks: SharedFlow<List<OneWidgetOffersRedemptionOfferCheck>> =
        _offerChecks.asSharedFlow()

    /**
     * One shared instance with success false and an empty message, reused for every failed
     * redemption.
     */
    private val errorResponse = OneWidgetOffersRedemptionResponse(false, "")

    fun redeemOffer(offerId: Int, offerName: String?) {
        viewModelScope.launch {
            // The redeeming user is identified by the main user id or the dependent user code
            var request: OneWidgetOffersRedemptionPostRequest? = null
            // A main user is identified by userId and a dependent by the dependent user code; any
            // other status sends a request carrying only the offer id.
            if (UserSessionHandler.getUserSessionStatus() == UserSessionStatus.LOGGED_IN_MAIN) {
                request = OneWidgetOffersRedemptionPostRequest(offerId, userService.userId)
            } else if (UserSessionHandler.getUserSessionStatus() == UserSessionStatus.LOGGED_IN_DEPENDENT) {
                request = OneWidgetOffersRedemptionPostRequest(
                    offerId,
                    code = UserSessionHandler.dependentUserCode
                )
            } else {
                request = OneWidgetOffersRedemptionPostRequest(offerId)
            }
            val body = OneWidgetOffersRedemptionBody(redemptionPostRequest = request)
            // Every non-Success result maps to errorResponse, so observers always get a value and
            // never an exception.
            when (val result=redemptionRepository.redeemOffer(body)) {
                is DomainResult.Success -> {
                    // Tracked only on success, with a label of the form "name (id)", e.g. a null
                    // name and offerId 7 give " (7)".
                    analyticsHelper.trackEvent(
                        EventType.OPTIONAL_INTERACTION,
                        "Angebot eingelöst",
                        "${offerName.orEmpty()} ($offerId)"
                    )
                    redemptionResponse.value = result.data
                }

                else -> redemptionResponse.value = errorResponse
            }
        }
    }

    fun checkOffer(body: OneWidgetOffersCheckBody) {
        viewModelScope.launch {
            val result = redemptionRepository.checkOffer(body)
            logger.d(tag, "Result received $result")
            if (result is DomainResult.Success) {
                logger.d(tag, "result: ${result.data}")
                // A null data or null offerChecks is emitted as an empty list, so collectors still
                // receive an update.
                _offerChecks.emit((result.data?.offerChecks.orEmpty()))
            } else if (result is DomainResult.Error) {
                logger.d(tag, "Failed to redeem offer: ${result.message}")
            }
        }
    }

    fun deletePaperCard() {
        // For any status other than a main login this does nothing, and only a successful deletion
        // is logged.
        if(UserSessionHandler.getUserSessionStatus() == UserSessionStatus.LOGGED_IN_MAIN){
            viewModelScope.launch {
                val result = redemptionRepository.deletePaperCard()
                if (result is DomainResult.Success) {
                    logger.d(tag, "Delete paper card result received $result")
                }
            }
        }
    }
}
