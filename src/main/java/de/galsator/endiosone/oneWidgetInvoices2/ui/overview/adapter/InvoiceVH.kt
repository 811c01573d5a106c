/*
 * Binds one invoice to a reusable info row showing its title, date, invoice icon and a forward
 * arrow, and reports taps on the row with the bound invoice. The adapter must pass the total item
 * count, because the holder compares it with its own position to decide whether the row draws a
 * divider.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.overview.adapter

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetInvoices2.R
import de.galsator.endiosone.oneWidgetInvoices2.data.network.model.Invoice
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models.getInvoiceTitle

class InvoiceVH(
    private val view: OneItemInfoRowView,
    private val onClickListener: (Invoice) -> Unit,
) : RecyclerView.ViewHolder(view) {

    /**
     * Called on every bind, so everything set here replaces what a previous invoice left on the
     * recycled row.
     */
    fun onBind(invoice: Invoice, itemCount: Int) {

        view.apply {
            // The divider is hidden only on the last row: with itemCount 5, position 4 equals 5 -
            // 1, so showDivider is false.
            setup(
                OneItemInfoRowViewState(
                    headerState = OneHeaderViewState(
                        header = invoice.getInvoiceTitle(context),
                        subHeader = invoice.dateStr
                    ),
                    iconViewState = OneItemInfoIconViewState(
                        iconDrawable = ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_invoices,
                            null
                        ),
                    ),
                    hasDivider = absoluteAdapterPosition != itemCount - 1
                )
            )

            placeholderRight.apply {
                // Clearing first keeps a rebound row from collecting one more arrow on every bind.
                removeAllViews()
                addView(OneInfoRowImageForwardView(context))
                visible()
            }

            // The listener is replaced on each bind, so a tap always reports the invoice bound
            // most recently.
            setOnClickListener {
                onClickListener.invoke(invoice)
            }
        }
    }
}
