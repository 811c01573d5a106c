/*
 * Lists the invoices of one group as info rows (title, date, forward arrow); a tap on a row hands
 * its invoice to onInvoiceClicked.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.overview.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.oneWidgetInvoices2.data.network.model.Invoice

/**
 * ListAdapter over invoices. Each submitted list is diffed off the main thread with the callback
 * below, and only the rows that changed are rebound.
 */
class InvoicesListRecyclerAdapter(
    private val onInvoiceClicked: (Invoice) -> Unit,
) : ListAdapter<Invoice, InvoiceVH>(InvoiceDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = InvoiceVH(
        OneItemInfoRowView(parent.context).apply {
            // The row view is built in code, so it needs explicit layout params: full width and
            // content height.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        },
        onInvoiceClicked,
    )

    /**
     * Each row is bound with its invoice and the current list size rather than with its position.
     */
    override fun onBindViewHolder(holder: InvoiceVH, position: Int) = holder.onBind(getItem(position), itemCount)

    private class InvoiceDiffCallback : DiffUtil.ItemCallback<Invoice>() {
        // Rows are matched by invoice id and rebound only when the old and new invoices differ by
        // equals.
        override fun areItemsTheSame(oldItem: Invoice, newItem: Invoice) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Invoice, newItem: Invoice) = oldItem == newItem
    }
}
