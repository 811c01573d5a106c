/*
 * Turns taps on grouped invoices into screen changes: a group with no invoices opens the empty
 * screen, one invoice loads its PDF directly, and several open the list screen. Each path wraps
 * its work in Loading and Idle states and sends navigation or action events. The list title comes
 * from widget config, which is built lazily from the tile data stored under widgetId.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.overview

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent.Action
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent.NavigateTo
import de.galsator.endiosone.oneWidgetInvoices2.config.Invoices2ConfigValues
import de.galsator.endiosone.oneWidgetInvoices2.data.network.model.Invoice
import de.galsator.endiosone.oneWidgetInvoices2.domain.usecases.LoadAndSavePdfToStorageUseCase
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models.ErrorAction
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models.GroupInvoiceModel
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models.PdfAction
import kotlinx.coroutines.launch

class Invoices2OverviewViewModel(
  localApplication: Application,
  val widgetId: Long,
  tileDataContainer: TileDataContainer,
  private val loadAndSavePdfToStorageUseCase: LoadAndSavePdfToStorageUseCase
) : StatefulViewModel<List<GroupInvoiceModel>>(localApplication) {

  /**
   * Built on first access and reused afterwards; stays null when no tile data exists for widgetId.
   */
  private val widgetConfig: Invoices2ConfigValues? by lazy {
    tileDataContainer.findTileData(widgetId)?.let {
      Invoices2ConfigValues(it)
    }
  }

  fun contractClicked(groupInvoiceModel: GroupInvoiceModel) {
    viewModelScope.launch {
      _localState.emit(VmState.Loading())
      if (groupInvoiceModel.hasInvoices) {
        // A group with exactly one invoice skips the list, while a group of, say, three navigates
        // to it.
        if (groupInvoiceModel.invoices.size == 1) {
          loadPdfInvoice(groupInvoiceModel.invoices.first())
        } else {
          // The title falls back to an empty string when widget config is null.
          val title = widgetConfig?.invoicesTitle ?: ""
          val action = Invoices2OverviewFragmentDirections.navToList(
            title,
            groupInvoiceModel
          )
          _localViewEvents.send(NavigateTo(action))
        }
      } else {
        val action = Invoices2OverviewFragmentDirections.navToEmpty()
        _localViewEvents.send(NavigateTo(action))
      }
      // The PDF path runs in its own coroutine, so this Idle can come before that load finishes.
      // The load then emits its own Loading and Idle.
      _localState.emit(VmState.Idle())
    }
  }

  /**
   * Success sends PdfAction with the stored file and the invoice name (empty if null), and error
   * sends ErrorAction with the message.
   */
  private fun loadPdfInvoice(invoice: Invoice) {

    viewModelScope.launch {
      _localState.emit(VmState.Loading())
      when (val file = loadAndSavePdfToStorageUseCase.run(invoice)) {
        is DomainResult.Success -> {
          _localViewEvents.send(
              Action(
                  PdfAction(
                      file.data,
                      invoice.invoiceName ?: ""
                  )
              )
          )
        }
        is DomainResult.Error -> {
          _localViewEvents.send(
              Action(
                  ErrorAction(
                      file.message
                  )
              )
          )
        }
        is DomainResult.Empty -> Unit
      }
      _localState.emit(VmState.Idle())
    }
  }
}
