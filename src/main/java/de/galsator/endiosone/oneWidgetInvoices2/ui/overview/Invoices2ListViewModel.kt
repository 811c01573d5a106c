/*
 * Fetches an invoice PDF into storage through the use case and reports the outcome to the view as
 * a one-shot event. The view state switches to Loading for the whole call and back to Idle
 * afterwards.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.overview

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetInvoices2.data.network.model.Invoice
import de.galsator.endiosone.oneWidgetInvoices2.domain.usecases.LoadAndSavePdfToStorageUseCase
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models.ErrorAction
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models.PdfAction
import kotlinx.coroutines.launch

internal class Invoices2ListViewModel(
    localApplication: Application,
    private val loadAndSavePdfToStorageUseCase: LoadAndSavePdfToStorageUseCase,
) : StatefulViewModel<List<Invoice>>(localApplication) {

    fun loadPdfInvoice(invoice: Invoice) {
        viewModelScope.launch {
            // Loading is emitted before the use case runs, so observers can show progress for the
            // whole download and save.
            _localState.emit(VmState.Loading())
            when (val result = loadAndSavePdfToStorageUseCase.run(invoice)) {
                is DomainResult.Success -> {
                    _localViewEvents.send(
                        ViewEvent.Action(
                            PdfAction(
                                file = result.data,
                                title = invoice.invoiceName.orEmpty(),
                            ),
                        ),
                    )
                }

                is DomainResult.Error -> {
                    // On failure only the message is passed to the view, and no file event is
                    // sent.
                    _localViewEvents.send(ViewEvent.Action(ErrorAction(message = result.message)))
                }

                is DomainResult.Empty -> Unit
            }
            // This emit comes after either result branch, so the loading state is also cleared
            // when an error event was sent.
            _localState.emit(VmState.Idle())
        }
    }
}
