/*
 * Loads invoices for one tile widget, starting at construction, and flattens them into
 * address–contract rows held as view state. The widget's config only chooses between mock and real
 * data.
 */
package de.galsator.endiosone.oneWidgetInvoices.ui.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetInvoices.config.InvoicesConfigValues
import de.galsator.endiosone.oneWidgetInvoices.domain.repository.InvoicesRepository
import de.galsator.endiosone.oneWidgetInvoices.ui.viewstate.InvoiceViewState
import de.galsator.one.erpconnector.responses.Contract

import kotlinx.coroutines.launch

class MainViewModel(application: Application, val widgetId: Long, private val repository: InvoicesRepository, private val tileDataContainer: TileDataContainer) : StatefulViewModel<List<InvoiceViewState>>(application) {

    /**
     * Looked up once, on first use; null when no tile data matches widgetId.
     */
    val tileWidgetConfig: InvoicesConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.run {
            InvoicesConfigValues(this)
        }
    }

    init {
        loadData()
    }

    fun loadData() = viewModelScope.launch {
        localViewEvents.value = ViewEvent.Progress(true)
        // Without a config, real data is requested. Each contract becomes one row with its
        // address, so an address with two contracts yields two rows.
        val state: State<List<InvoiceViewState>> = repository.getData(tileWidgetConfig?.mock ?: false)
            .mapToState { product ->
                mutableListOf<InvoiceViewState>().apply {
                    product.deliveryAddresses.forEach { address -> addAll(address.contracts.map { contract -> InvoiceViewState(address, contract) })
                    }
                }
            }
        localViewEvents.value = ViewEvent.Progress(false)
        localState.postValue(state)
    }

    /**
     * Null unless the state is Success and the index lies within the rows.
     */
    fun getContractByIndex(contractIndex:Int): Contract? = (localState.value as? State.Success)?.data?.getOrNull(contractIndex)?.contract

}
