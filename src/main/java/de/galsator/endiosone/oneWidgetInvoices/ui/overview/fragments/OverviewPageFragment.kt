/*
 * Shows the contract's newest invoice as a preview of its PDF's first page and opens the whole PDF
 * on tap. Once the view exists, a lifecycle-bound coroutine picks the invoice with the latest date
 * and saves it to the cache directory using the injected HTTP client. It then hides the progress
 * bar and, only if saving succeeded, sets up the preview.
 */
package de.galsator.endiosone.oneWidgetInvoices.ui.overview.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.common.result.dataOrNull
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.intent.PageParams
import de.galsator.endiosone.foundation.model.media.PdfPageInfo
import de.galsator.endiosone.foundation.pdf.OneMediaPdfUtility
import de.galsator.endiosone.foundation.pdf.renderPdf
import de.galsator.endiosone.foundation.pdf.view.OneViewPdfImageView
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.oneWidgetInvoices.R
import de.galsator.endiosone.oneWidgetInvoices.databinding.ItemInvoicesOverviewBinding
import de.galsator.endiosone.oneWidgetInvoices.ui.extensions.getType
import de.galsator.endiosone.oneWidgetInvoices.ui.extensions.saveToStorage
import de.galsator.endiosone.oneWidgetInvoices.ui.viewmodel.MainViewModel
import de.galsator.one.erpconnector.responses.Invoice
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The contract is looked up by its index in the activity-scoped MainViewModel, kept in the
 * arguments, so that the system can rebuild the page through the no-argument constructor.
 */
internal class OverviewPageFragment() : Fragment(R.layout.item_invoices_overview) {

    constructor(contractIndex: Int) : this() {
        arguments = bundleOf(ARG_CONTRACT_INDEX to contractIndex)
    }

    private val binding by viewBinding { ItemInvoicesOverviewBinding.bind(it) }

    private val okClient: OkHttpClient by inject()
    private val coroutineContextProvider: CoroutineContextProvider by inject()
    private val viewModel: MainViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Returns early when there is no contract at the index, its invoice list is null or the
            // list is empty; the progress bar then stays visible.
            val latestInvoice = viewModel.getContractByIndex(requireArguments().getInt(ARG_CONTRACT_INDEX))?.invoices?.maxByOrNull {
                it.invoiceDate
            } ?: return@launch

            val result = latestInvoice.saveToStorage(
                root = view.context.cacheDir,
                coroutineContextProvider = coroutineContextProvider,
                okHttpClient = okClient
            )

            // Hidden whether saving succeeded or failed; on failure the preview is simply never
            // set up.
            binding.itemInvoicesOverviewProgressBar.gone()
            result.dataOrNull()?.let { pdfFile ->
                setupPdfView(latestInvoice, pdfFile)
            }
        }
    }

    private fun setupPdfView(
        latestInvoice: Invoice,
        pdfFile: File
    ): OneViewPdfImageView = binding.itemInvoicesOverviewPdfPreview.apply {
        // Posted to the view's message queue, so page index 0 (the first page) is rendered after
        // the current UI work rather than inside this call.
        post {
            renderPdf(pdfFile, 0)
        }

        // A tap opens the same cached file, with the page type taken from the invoice.
        setOnClickListener {
            OneMediaPdfUtility.openPdf(
                context = this.context,
                intentParams = IntentParams(
                    data = PdfPageInfo(file = pdfFile),
                    pageParams = PageParams(
                        title = latestInvoice.getType(this.context)
                    )
                )
            )
        }
    }

    companion object {
        private const val ARG_CONTRACT_INDEX = "contractIndex"
    }
}
