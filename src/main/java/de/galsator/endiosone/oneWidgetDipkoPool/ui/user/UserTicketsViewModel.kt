/*
 * Exposes the user's ticket list as the view model's main state and prepares ticket PDFs for
 * display. Both loads run in viewModelScope and wrap their use case call in a progress on and off
 * pair sent through localViewEvents. The ticket list goes into localState unchanged, while a
 * downloaded PDF file is wrapped in IntentParams and sent through a separate one-shot event
 * stream.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.user

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.core.livedata.SingleLiveEvent
import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.intent.PageParams
import de.galsator.endiosone.foundation.model.media.PdfPageInfo
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases.GenerateLinkAndDownloadTicketPdfUseCase
import de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases.GetTicketsListUseCase
import de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases.core.BaseUseCase
import de.galsator.endiosone.oneWidgetDipkoPool.ui.user.model.TicketDataModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.user.model.TicketModel

import java.io.File

import kotlinx.coroutines.launch

class UserTicketsViewModel(
    application: Application, private val generateLinkAndDownloadTicketPdfUseCase: GenerateLinkAndDownloadTicketPdfUseCase, private val getTicketsListUseCase: GetTicketsListUseCase
) : StatefulViewModel<List<TicketModel>>(application) {

    /**
     * The PDF result is kept apart from the main list state, so the list stays as it was when a
     * PDF result arrives.
     */
    private val _pdfLoadingLiveData = SingleLiveEvent<State<IntentParams<PdfPageInfo>>>()
    val pdfLoadingViewState: LiveData<State<IntentParams<PdfPageInfo>>>
        get() = _pdfLoadingLiveData

    fun loadUserTickets() {
        viewModelScope.launch {
            localViewEvents.value = ViewEvent.Progress(true)
            // The identity mapping keeps the use case's list as is and only turns the result into
            // a State.
            localState.value = getTicketsListUseCase.invoke(BaseUseCase.None).mapToState {
                it
            }
            // Progress is turned off only after invoke returns, so if it throws the spinner stays
            // on.
            localViewEvents.value = ViewEvent.Progress(false)
        }
    }

    /**
     * root is handed to the use case together with the ticket, which returns the file used for the
     * PDF page.
     */
    fun loadPdf(ticket: TicketDataModel, root: File) {
        viewModelScope.launch {
            localViewEvents.value = ViewEvent.Progress(true)
            val params = GenerateLinkAndDownloadTicketPdfUseCase.Params(
                ticket = ticket, root = root
            )
            val result = generateLinkAndDownloadTicketPdfUseCase.invoke(params)

            // The page subtitle comes from the ticket's creation date string, not from the
            // downloaded file.
            _pdfLoadingLiveData.value = result.mapToState { file ->
                IntentParams(PdfPageInfo(file = file), pageParams = PageParams(title = ticket.createdAtDateStr))
            }
            localViewEvents.value = ViewEvent.Progress(false)
        }
    }
}
