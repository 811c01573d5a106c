/*
 * Fetches a code for one widget through the repository on a coroutine tied to the view model's
 * lifetime. It then maps the result unchanged into a state and posts it to the inherited
 * localState.
 */
package de.galsator.endiosone.oneWidgetDonationPlatform.ui.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetDonationPlatform.data.network.model.DonationCodeResponse
import de.galsator.endiosone.oneWidgetDonationPlatform.domain.repository.DonationPlatformRepository

import kotlinx.coroutines.launch

class GetDonationCodeViewModel(
    application: Application,
    val widgetId: Long,
    private val repository: DonationPlatformRepository
) : StatefulViewModel<DonationCodeResponse>(application) {

    /**
     * Calls are not merged, so two quick calls make two requests and two posted states.
     */
    fun getCode() {
        viewModelScope.launch {
            val result = repository.getCode(widgetId)
            val state = result.mapToState { it }
            localState.postValue(state)
        }
    }
}
