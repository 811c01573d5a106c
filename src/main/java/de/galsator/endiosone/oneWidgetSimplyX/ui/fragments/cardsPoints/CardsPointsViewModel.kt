/*
 * Loads the customer's points and cards through the repository and publishes them as view states,
 * navigating to the error screen on failure. It keeps the fetched card list and a two-part index.
 * The pager sets a temporary index while browsing, and updateActiveCard commits it as the selected
 * index and publishes the matching card in activeCard. Analytics record the screen view at
 * creation and a card choice only when the committed index changes.
 */
package de.galsator.endiosone.oneWidgetSimplyX.ui.fragments.cardsPoints

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.oneWidgetSimplyX.data.models.points.SimplyXCardNetworkModel
import de.galsator.endiosone.oneWidgetSimplyX.data.models.points.SimplyXCustomerPointsResponse
import de.galsator.endiosone.oneWidgetSimplyX.data.repository.points.SimplyXPointsRepository
import de.galsator.endiosone.oneWidgetSimplyX.ui.fragments.cardsPoints.model.CardIndexModel
import de.galsator.endiosone.oneWidgetSimplyX.ui.nfc.NFCManager
import de.galsator.endiosone.oneWidgetSimplyX.ui.nfc.NFCStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CardsPointsViewModel(
    application: Application,
    private val pointsRepository: SimplyXPointsRepository,
    private val contextProvider: CoroutineContextProvider,
    private val nfcManager: NFCManager,
    private val analyticsHelper: AnalyticsHelper
) : StatefulViewModel<SimplyXCustomerPointsResponse>(application) {

    /**
     * Holds null until cards load, and whenever the selected index lies outside cardList.
     */
    private val _activeCard: MutableStateFlow<SimplyXCardNetworkModel?> =
        MutableStateFlow(null)
    val activeCard: StateFlow<SimplyXCardNetworkModel?> = _activeCard

    var cardList: List<SimplyXCardNetworkModel> = emptyList()
        private set

    var selectedCardIndex: CardIndexModel = CardIndexModel()
        private set

    init {
        analyticsHelper.trackEvent(EventType.SCREEN_VIEW, "Punkte\u00fcbersicht")
    }

    fun getNfcAvailabilityStatus(): NFCStatus = nfcManager.getNFCAvailabilityStatus()

    fun getCustomerPoints(shouldRemoveCachedData: Boolean) {
        viewModelScope.launch(contextProvider.main()) {
            // Loading is emitted before the request so the UI can show progress, and the result
            // state follows on both success and failure.
            _localState.emit(VmState.Loading())
            val result = pointsRepository.getCustomerPoints(shouldRemoveCachedData)

            _localState.emit(result.mapToVmState { it })

            if (result is DomainResult.Success) {
                cardList = result.data.cards
                // Reapplying the kept selected index after a refresh keeps the user's position;
                // for example, index 2 with only two cards gives null.
                _activeCard.value = cardList.getOrNull(selectedCardIndex.selectedIndex)
            } else {
                val directions = CardsPointsFragmentDirections.navToErrorFragment()
                _localViewEvents.send(ViewEvent.NavigateTo(directions))
            }
        }
    }

    /**
     * Only records the index; activeCard changes only when updateActiveCard is called.
     */
    fun setTemporaryCardIndex(index: Int) {
        selectedCardIndex = selectedCardIndex.copy(temporaryIndex = index)
    }

    fun updateActiveCard() {
        // This must run before the copy below, because afterwards both indices match and no event
        // would fire. For example, with selected 0 and temporary 2, one event is tracked and
        // activeCard then becomes cardList[2].
        trackAnalyticsEventWhenNewCardSelected()
        selectedCardIndex =
            selectedCardIndex.copy(selectedIndex = selectedCardIndex.temporaryIndex)
        _activeCard.value = cardList.getOrNull(selectedCardIndex.selectedIndex)
    }

    private fun trackAnalyticsEventWhenNewCardSelected() {
        if (selectedCardIndex.selectedIndex != selectedCardIndex.temporaryIndex)
            analyticsHelper.trackEvent(EventType.OPTIONAL_INTERACTION, "Karte gew\u00e4hlt")
    }
}
