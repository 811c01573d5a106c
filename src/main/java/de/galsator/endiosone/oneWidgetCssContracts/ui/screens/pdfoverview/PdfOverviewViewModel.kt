/*
 * Publishes the selected contract's PDF list as this screen's state when the view model is
 * created, and opens a chosen PDF with the shared PDF utility or shows an error dialog. Both the
 * initial state and openPdf read the contract from selectionProvider when they run, so they use
 * whichever contract is selected at that moment.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.pdfoverview

import android.app.Application
import android.content.Context

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.pdf.OneMediaPdfUtility
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.oneWidgetCssContracts.R
import de.galsator.endiosone.oneWidgetCssContracts.di.SelectionProvider
import de.galsator.endiosone.oneWidgetCssContracts.ui.extensions.getPdfPageInfo
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.BaseViewModel
import de.galsator.one.erpconnector.responses.Pdf

import kotlinx.coroutines.launch

class PdfOverviewViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val analyticsHelper: AnalyticsHelper,
    private val selectionProvider: SelectionProvider
) : BaseViewModel<List<Pdf>>(application, widgetId, tileDataContainer) {

    /**
     * Posts Success with the contract's files, or Error when there is no selected contract or its
     * contractFiles is null. An empty list still counts as Success. The screen view is tracked
     * once per view model instance.
     */
    init {
        selectionProvider.selectedContract?.contractFiles?.let {
            localState.postValue(StatefulViewModel.State.Success(it))
        } ?: localState.postValue(StatefulViewModel.State.Error("No Pdfs found"))

        analyticsHelper.trackEvent(EventType.SCREEN_VIEW, "Übersicht: Dokumente")
    }

    fun openPdf(pdfId: String?, context: Context) {
        viewModelScope.launch {
            // Looks the file up by id in the currently selected contract, not in the posted state.
            // If no file matches, nothing happens.
            selectionProvider.selectedContract?.contractFiles?.firstOrNull { it.id == pdfId }
                ?.let { pdf ->
                    pdf.getPdfPageInfo()?.let {
                        // The page info is paired with this widget's widgetParams, so the opened
                        // PDF is tied to the widget that launched it.
                        OneMediaPdfUtility.openPdf(
                            context,
                            IntentParams(it, widgetParams)
                        )
                    } ?: OneDialog(context).run {
                        // No page info available for this file: show an error dialog instead
                        setTitle(context.getString(R.string.css_contracts_contract_error_open_title))
                        setMessage(context.getString(R.string.css_contracts_contract_error_open_message))
                        setPositiveButton(
                            context.getString(R.string.css_contracts_contract_error_open_button_label)
                        ) { }
                        show()
                        // The popup event is tracked only on this fallback path, after the dialog
                        // is shown.
                        analyticsHelper.trackEvent(EventType.POP_UP_VIEW, "Fehler beim Laden")
                    }
                }
        }
    }
}
