/*
 * Shows the contract selection screen as Compose content inside a ComposeView, passing the view
 * model's view state and user actions to SelectContractContent. Picking a contract goes to the
 * view model, which later emits a PdfPageInfo through pdfPageInfoResult. The fragment observes
 * that result and either opens the PDF or shows an error dialog and tracks the error. Retry
 * reloads by relaunching the hosting activity with its current intent.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.selectcontract

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.css.selectcontract.SelectContractContent
import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.model.media.PdfPageInfo
import de.galsator.endiosone.foundation.pdf.OneMediaPdfUtility
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.oneWidgetCssContracts.R
import de.galsator.endiosone.oneWidgetCssContracts.config.page.selection.SelectionConfigValues
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SelectContractFragment : BaseFragment<Nothing>() {

    /**
     * Koin builds the view model with widgetId passed as its parameter.
     */
    override val viewModel: SelectContractViewModel by viewModel { parametersOf(widgetId) }

    /**
     * Read again on every access, so it follows the current widgetConfigValues and is null when
     * the config or its selection part is missing.
     */
    private val selectionConfigValues: SelectionConfigValues?
        get() {
            return widgetConfigValues?.selection
        }

    override val navBarTitle: String
        // Missing selection config yields an empty title rather than null.
        get() = selectionConfigValues?.selectionNav ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment view's lifecycle, not the
            // fragment's, so it does not outlive the destroyed view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OneTheme {
                    SelectContractContent(
                        viewState = viewModel.viewState,
                        onContractSelected = { viewModel.contractSelected(it) },
                        onContextSwitched = {
                            // Restarts the hosting activity to reload the contracts
                            activity?.let {
                                it.finish()
                                it.startActivity(it.intent)
                            }
                        }
                    )
                }
            }
            // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
            // a recreated view does not stack observers.
            viewModel.pdfPageInfoResult.observe(viewLifecycleOwner) {
                openPdf(it)
            }
        }
    }

    private fun openPdf(pdfPageInfo: PdfPageInfo?) {
        // A null result takes the error path: dialog plus an analytics POP_UP_VIEW event.
        if (pdfPageInfo != null) {
            OneMediaPdfUtility.openPdf(requireContext(), IntentParams(pdfPageInfo))
        } else {
            val dialog = OneDialog(requireContext())
            dialog.setTitle(getString(R.string.css_contracts_contract_error_open_title))
            dialog.setMessage(getString(R.string.css_contracts_contract_error_open_message))
            // The button handler is empty, adding no action beyond the dialog's own.
            dialog.setPositiveButton(getString(R.string.css_contracts_contract_error_open_button_label)) {}
            dialog.show()
            sharedViewModel.trackEvent("Fehler beim Laden", eventType = EventType.POP_UP_VIEW)
        }
    }

    override val showMenu = true

}
