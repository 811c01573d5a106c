/*
 * Lists orders in a RecyclerView, with BadersuiteOrderDiffCallback deciding item changes. Each row
 * is inflated, given the group background style from Koin-injected OneStyles, then bound by
 * OrderViewHolder. A click on a row passes its order to the listener.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.purchasedtickets.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.BadersuiteOrder
import de.galsator.endiosone.oneWidgetBadersuite.databinding.BadersuiteViewOrderBinding

import org.koin.core.context.GlobalContext

class OrderAdapter(
    private val listener: (BadersuiteOrder) -> Unit,
) : ListAdapter<BadersuiteOrder, OrderViewHolder>(BadersuiteOrderDiffCallback()) {
    /**
     * Resolved lazily from the global Koin context, so Koin must be started before the first row
     * is created.
     */
    private val styles: OneStyles by GlobalContext.get().inject()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        return OrderViewHolder(BadersuiteViewOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            .also { styles.view.groupBackgroundStyle.applyTo(it.itemView) }
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val current = getItem(position)
        holder.bind(current)
        // The click handler captures the order bound at this position. Rebinding a recycled holder
        // replaces it.
        holder.itemView.setOnClickListener { listener(current) }
    }
}
