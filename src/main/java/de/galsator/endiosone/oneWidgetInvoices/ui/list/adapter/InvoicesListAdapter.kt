/*
 * Feeds invoices into a RecyclerView and, for each bound row, saves the invoice PDF into the app
 * cache in the background before handing the file to the row. Text is bound at once; the coroutine
 * runs in the given lifecycle scope and finishes the row through bindPdfFile. OkHttpClient and
 * CoroutineContextProvider come from the global Koin root scope.
 */
package de.galsator.endiosone.oneWidgetInvoices.ui.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.common.result.dataOrNull
import de.galsator.endiosone.oneWidgetInvoices.databinding.ItemInvoicesListBinding
import de.galsator.endiosone.oneWidgetInvoices.ui.extensions.getType
import de.galsator.endiosone.oneWidgetInvoices.ui.extensions.saveToStorage
import de.galsator.one.erpconnector.responses.Invoice
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools

internal class InvoicesListAdapter(
    private val lifecycleScope: LifecycleCoroutineScope
) : ListAdapter<Invoice, InvoiceViewHolder>(AutocompleteDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        InvoiceViewHolder(
            ItemInvoicesListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: InvoiceViewHolder, position: Int) {
        val invoice = getItem(position)

        holder.bind(invoice)

        // Every bind starts a new save; the coroutine ends when the lifecycle scope is cancelled.
        lifecycleScope.launch {
            val result = invoice.saveToStorage(
                root = holder.itemView.context.cacheDir,
                coroutineContextProvider = coroutineContextProvider,
                okHttpClient = okClient
            )

            // An error result becomes null, which bindPdfFile treats as no file.
            val file = result.dataOrNull()

            // The holder may now show another invoice; only the row still showing this one is bound.
            val current = holder.bindingAdapterPosition
            if (current == RecyclerView.NO_POSITION || getItem(current) != invoice) return@launch

            holder.bindPdfFile(file, invoice.getType(holder.itemView.context))
        }
    }

    // resolved lazily from the global Koin root scope
    private val okClient by lazy(KoinPlatformTools.defaultLazyMode()) {
        GlobalContext.get().scopeRegistry.rootScope.get<OkHttpClient>()
    }
    /**
     * Both dependencies are fetched on first use, which happens inside the first launched
     * coroutine.
     */
    private val coroutineContextProvider by lazy(KoinPlatformTools.defaultLazyMode()) {
        GlobalContext.get().scopeRegistry.rootScope.get<CoroutineContextProvider>()
    }

    private class AutocompleteDiffCallback : DiffUtil.ItemCallback<Invoice>() {
        /**
         * Identity is invoiceDate alone, so two invoices with the same date count as one item when
         * DiffUtil computes moves and changes.
         */
        override fun areItemsTheSame(
            oldItem: Invoice,
            newItem: Invoice
        ): Boolean = oldItem.invoiceDate == newItem.invoiceDate

        override fun areContentsTheSame(
            oldItem: Invoice,
            newItem: Invoice
        ) = oldItem == newItem
    }
}
