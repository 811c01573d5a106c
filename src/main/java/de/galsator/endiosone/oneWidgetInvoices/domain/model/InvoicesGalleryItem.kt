/*
 * Wraps an invoice as a gallery item that shows the invoice PDF as media and uses the month and
 * year of the invoice date plus the product name as a two-line title.
 */
package de.galsator.endiosone.oneWidgetInvoices.domain.model

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.views.tile.viewholder.gallery.GalleryItem
import de.galsator.one.erpconnector.responses.Invoice
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class InvoicesGalleryItem(
    val invoice: Invoice
) : GalleryItem {

    private companion object {
        const val DATE_FORMAT_MMM_YYYY = "MMM yyyy"
    }

    override val media: MediaSource
        get() = MediaSource(
            mediaType = MediaSource.MediaType.PDF,
            url = invoice.invoicePdf?.downloadLink
        )

    override val title: String
        get() = SimpleDateFormat(DATE_FORMAT_MMM_YYYY, Locale.GERMAN).format(Date(invoice.invoiceDate)) + "\n" + invoice.productName
}
