/*
 * Holds the state of a ticket picker for one bath: getBathTickets loads the bath's tickets through
 * the use case and wraps them in a TicketsPickerModel, and updateTicketData swaps in the user's
 * changes. ticketPickerModel is the shared current model that both paths rebuild and publish as
 * State.Success, so observers always receive a fresh immutable model. The purchase cap is set only
 * by getBathTickets, so it should run before updateTicketData; until then the cap is 0.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases.GetBathTicketsUseCase
import de.galsator.endiosone.oneWidgetDipkoPool.ui.pool.models.BathModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets.model.TicketSelectedModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets.model.TicketsPickerModel

import kotlinx.coroutines.launch

class TicketsPickerViewModel(
    application: Application,
    private val getBathTickets: GetBathTicketsUseCase,
) : StatefulViewModel<TicketsPickerModel>(application) {
    private var maxTicketsPerPurchase: Int = 0

    /**
     * Built with the initial cap of 0, so its data is empty and isDataValid is false until a load
     * replaces it.
     */
    private var ticketPickerModel: TicketsPickerModel = TicketsPickerModel(maxTicketsPerPurchase)
    fun getTicketsData() = ticketPickerModel.data

    fun getBathTickets(bath: BathModel, availableTickets: Int) {
        if (localState.value is State.Success) return
        localViewEvents.value = ViewEvent.Progress(true)
        // The cap is the smaller of the two limits, for example bath max 10 and 4 available gives
        // 4.
        maxTicketsPerPurchase = if (bath.maxItemsPerPurchase > availableTickets)
            availableTickets else bath.maxItemsPerPurchase
        // Publishes the current model at once, before the request returns.
        localState.value = State.Success(ticketPickerModel)
        viewModelScope.launch {
            val result = getBathTickets.invoke(GetBathTicketsUseCase.Params(bath.id))
            val state = result.mapToState {
                TicketsPickerModel(maxTicketsPerPurchase, it)
            }
            // Update the model before publishing the state so observers read the new data
            if (state is State.Success) ticketPickerModel = (state.data as TicketsPickerModel)
            localState.value = state
            localViewEvents.value = ViewEvent.Progress(false)
        }
    }


    fun isTicketsDataValid(): Boolean {
        // False when the state is not Success or the selected count is outside 1 to the cap.
        return (localState.value as? State.Success)?.data?.isDataValid() ?: false
    }

    fun updateTicketData(data: TicketSelectedModel){
        val ticketsData = ticketPickerModel.data
        // An id with no match leaves the list unchanged, but the model is still rebuilt and
        // republished.
        val indexOfData = ticketsData.indexOfFirst { it.id==data.id }
        val newTicketData = ticketsData.toMutableList().apply {
            if (indexOfData != -1) set(indexOfData, data)
        }
        ticketPickerModel = TicketsPickerModel(maxTicketsPerPurchase,newTicketData)
        localState.value = State.Success(ticketPickerModel)
    }

}
