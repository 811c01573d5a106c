/*
 * Shows a widget's list of PDF documents and opens the one the user taps. The view model is
 * created with the fragment's widgetId, and its state is observed for the list. Headline,
 * description and nav-bar title come from the pdf section of the widget config. A shared OneStyles
 * instance from Koin gives the list its group background. Every config value may be null, and each
 * null is shown as empty text.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.pdfoverview

import android.os.Bundle
import android.view.View
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetCssContracts.R
import de.galsator.endiosone.oneWidgetCssContracts.config.page.pdf.PdfConfigValues
import de.galsator.endiosone.oneWidgetCssContracts.databinding.CssContractsFragmentPdfOverviewBinding
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.BaseFragment
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.pdfoverview.adapter.PdfOverviewAdapter
import de.galsator.one.erpconnector.responses.Pdf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

internal class PdfOverviewFragment : BaseFragment<List<Pdf>>() {

    override val layoutId = R.layout.css_contracts_fragment_pdf_overview

    // Resolved lazily from the global Koin root scope
    private val styles: OneStyles by run {
        // The run block executes when the fragment is constructed, so Koin must already be started
        // then; only the OneStyles lookup waits until first access.
        val koin = GlobalContext.get()
        val mode = KoinPlatformTools.defaultLazyMode()
        val rootScope = koin.scopeRegistry.rootScope
        lazy(mode) { rootScope.get<OneStyles>() }
    }

    /**
     * widgetId is passed as a Koin parameter, so the view model is bound to this widget's data.
     */
    override val viewModel: PdfOverviewViewModel by viewModel { parametersOf(widgetId) }

    private val binding by viewBinding(CssContractsFragmentPdfOverviewBinding::bind)

    override val navBarTitle: String
        get() = pdfConfigValues?.pdfNav.orEmpty()

    override val showMenu: Boolean
        get() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pdfState = viewModel.state()
        pdfState.observe(viewLifecycleOwner) { state ->
            if (state is StatefulViewModel.State.Success) {
                val pdfs = state.data
                binding.cssContractsFragmentPdfOverviewRecyclerView.adapter =
                    PdfOverviewAdapter(pdfs) { pdf ->
                        viewModel.openPdf(pdf.id, requireContext())
                    }
            }
        }

        binding.cssContractsFragmentPdfOverviewTitle.apply {
            // A null headline sets empty text.
            text = pdfConfigValues?.pdfHeadline
        }

        binding.cssContractsFragmentPdfOverviewDescription.apply {
            setTextColorForAppBackground()
            text = pdfConfigValues?.pdfDescription
        }

        styles.view.groupBackgroundStyle.applyTo(
            binding.cssContractsFragmentPdfOverviewRecyclerView,
        )
    }

    /**
     * This is null whenever the widget config or its pdf section is missing, so every use goes
     * through a safe call.
     */
    private val pdfConfigValues: PdfConfigValues?
        get() = widgetConfigValues?.pdf
}
