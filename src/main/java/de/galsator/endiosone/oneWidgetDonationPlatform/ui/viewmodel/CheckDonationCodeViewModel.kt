/*
 * Asks the repository about a code for one widget on a coroutine bound to the view model's
 * lifetime. It then turns the result into a state with mapToState, keeping the payload as is, and
 * posts it to the inherited localState for observers.
 */
package de.galsator.endiosone.oneWidgetDonationPlatform.ui.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetDonationPlatform.data.network.model.DonationCodeResponse
import de.galsator.endiosone.oneWidgetDonationPlatform.domain.repository.DonationPlatformRepository

import kotlinx.coroutines.launch

class CheckDonationCodeViewModel(
    application: Application,
    val widgetId: Long,
    private val repository: DonationPlatformRepository
) : StatefulViewModel<DonationCodeResponse>(application) {

    /**
     * Every call launches its own request with no deduplication, so repeated calls each post a
     * state in the order they finish.
     */
    fun checkCodeAvailability() {
        viewModelScope.launch {
            val result = repository.checkCodeAvailability(widgetId)
            val state = result.mapToState { it }
            localState.postValue(state)
        }
    }
}
