/*
 * Loads a widget's invoice groups when the view model is created and turns the result into both a
 * screen state and a navigation event. The widget's config is read once from the tile data by
 * widget id, and it gates loading: without it the state falls back to Idle. One contract leads to
 * its invoice list, or straight to a PDF download if it holds a single invoice. Several contracts
 * open the contracts screen, and an empty result opens the empty screen. The navigation event is
 * sent before the new state is emitted.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.loading

import android.app.Application

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.oneWidgetInvoices2.config.Invoices2ConfigValues
import de.galsator.endiosone.oneWidgetInvoices2.data.network.model.Invoice
import de.galsator.endiosone.oneWidgetInvoices2.domain.usecases.GetInvoicesListUseCase
import de.galsator.endiosone.oneWidgetInvoices2.domain.usecases.LoadAndSavePdfToStorageUseCase
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models.ErrorAction
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models.GroupInvoiceModel
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models.PdfAction

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContractsLoadingViewModel(
    localApplication: Application,
    val widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val loadAndSavePdfToStorageUseCase: LoadAndSavePdfToStorageUseCase,
    private val getLastInvoicesListUseCase: GetInvoicesListUseCase,
) : StatefulViewModel<List<GroupInvoiceModel>>(localApplication) {

    /**
     * Lazy and nullable: when there is no tile entry for widgetId, this is null, so mock is false,
     * title is null and loadData skips the fetch.
     */
    private val widgetConfig: Invoices2ConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.let { Invoices2ConfigValues(it) }
    }

    val mock: Boolean by lazy { widgetConfig?.mock == true }
    val title: String? by lazy { widgetConfig?.contractsTitle }

    init {
        loadData()
    }

    internal fun loadData() {
        viewModelScope.launch {
            _localState.emit(VmState.Loading())

            widgetConfig?.let {
                // The fetch runs on the IO dispatcher, and mockCase defaults to 0 when unset.
                val response = withContext(Dispatchers.IO) {
                    getLastInvoicesListUseCase.run(
                        widgetConfig?.mock == true,
                        widgetConfig?.mockCase ?: 0,
                    )
                }
                val newState = response.mapToVmState { list -> list }

                // When there is one contract with one invoice, getNavDirections returns null and
                // starts loadPdfInvoice instead, so no navigation is sent here.
                getNavDirections(newState)?.let { navDirections ->
                    _localViewEvents.send(ViewEvent.NavigateTo(navDirections))
                }

                _localState.emit(newState)
                // This return skips the Idle emission below, which therefore runs only when no
                // config was found.
                return@launch
            }
            _localState.emit(VmState.Idle())
        }
    }

    /**
     * Only Success and Empty produce directions; any other state returns null and leaves the user
     * on this screen.
     */
    private fun getNavDirections(newState: VmState<List<GroupInvoiceModel>>): NavDirections? {
        var directions: NavDirections? = null

        if (newState is VmState.Success) {
            val data = newState.data

            // A single contract opens its invoice list, or its PDF if it has only one invoice
            if (data.size == 1) {
                val model = data.first()
                if (model.invoices.size == 1) {
                    loadPdfInvoice(model.invoices.first())
                } else {
                    // invoicesTitle falls back to an empty string when the config has none.
                    directions =
                        ContractsLoadingFragmentDirections.navToList(
                            widgetConfig?.invoicesTitle ?: "",
                            model,
                        )
                }
            } else {
                directions = ContractsLoadingFragmentDirections.navToContracts(data.toTypedArray())
            }
        }
        // When empty response
        else if (newState is VmState.Empty) {
            directions = ContractsLoadingFragmentDirections.navToEmpty()
        }

        return directions
    }

    /**
     * Runs in its own coroutine, so its Loading can follow the Success state emitted by loadData.
     * A success sends a PdfAction with the file and the invoice name, or an empty name when that
     * is null. An error sends an ErrorAction with its message, and any other result sends nothing.
     * Idle is emitted last in every case.
     */
    private fun loadPdfInvoice(invoice: Invoice) {
        viewModelScope.launch {
            _localState.emit(VmState.Loading())

            val response = loadAndSavePdfToStorageUseCase.run(invoice)

            if (response is DomainResult.Success) {
                val file = response.data
                val actionData = PdfAction(file, invoice.invoiceName ?: "")
                _localViewEvents.send(ViewEvent.Action(actionData))
            } else if (response is DomainResult.Error) {
                val actionData = ErrorAction(response.message)
                _localViewEvents.send(ViewEvent.Action(actionData))
            }

            _localState.emit(VmState.Idle())
        }
    }
}
