/*
 * Shows one invoice row in two phases: bind fills the title and date straight away, and
 * bindPdfFile later adds the PDF thumbnail and the tap-to-open handler, then hides the progress
 * bar once the file is ready or known to be missing.
 */
package de.galsator.endiosone.oneWidgetInvoices.ui.list.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.intent.PageParams
import de.galsator.endiosone.foundation.model.media.PdfPageInfo
import de.galsator.endiosone.foundation.pdf.OneMediaPdfUtility
import de.galsator.endiosone.foundation.pdf.renderPdf
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.oneWidgetInvoices.databinding.ItemInvoicesListBinding
import de.galsator.endiosone.oneWidgetInvoices.ui.extensions.getDateFormatted
import de.galsator.endiosone.oneWidgetInvoices.ui.extensions.getType
import de.galsator.one.erpconnector.responses.Invoice
import java.io.File

internal class InvoiceViewHolder(
    private val binding: ItemInvoicesListBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(invoice: Invoice): ItemInvoicesListBinding {
        binding.itemInvoicesListTitle.text = invoice.getType(context)
        binding.itemInvoicesListDate.text = invoice.getDateFormatted(binding.root.resources)
        binding.itemInvoicesListImageView.setImageDrawable(null)
        binding.root.setOnClickListener(null)
        binding.itemInvoicesListProgressBar.visibility = View.VISIBLE

        return binding
    }

    /**
     * A null pdfFile leaves the thumbnail and click handler untouched but still hides the progress
     * bar, so a failed save ends loading without a preview.
     */
    fun bindPdfFile(
        pdfFile: File?,
        pdfTitle: String
    ): ItemInvoicesListBinding {
        pdfFile?.let {
            // post defers rendering of page index 0 to the view's UI queue rather than drawing
            // during this call.
            binding.itemInvoicesListImageView.post {
                binding.itemInvoicesListImageView.renderPdf(pdfFile, 0)
            }

            // pdfTitle becomes the page title passed along when the full PDF is opened.
            binding.root.setOnClickListener {
                OneMediaPdfUtility.openPdf(
                    context,
                    IntentParams(
                        data = PdfPageInfo(file = pdfFile),
                        pageParams = PageParams(pdfTitle)
                    )
                )
            }
        }

        binding.itemInvoicesListProgressBar.gone()

        return binding
    }


    private val context: Context
        get() = binding.root.context
}
