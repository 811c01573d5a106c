/*
 * Lists the invoice groups (one card per contract group) of the overview; a tap on a card hands
 * its group to onGroupClicked.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.overview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import de.galsator.endiosone.oneWidgetInvoices2.databinding.ItemInvoicesOverview2Binding
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models.GroupInvoiceModel

/**
 * ListAdapter over contract group cards. Each submitted list is diffed with GroupDiffCallback, so
 * only the changed cards are rebound.
 */
class OverviewRecyclerAdapter(
    private val onGroupClicked: (GroupInvoiceModel) -> Unit,
) : ListAdapter<GroupInvoiceModel, InvoicesGroupOverviewVH>(GroupDiffCallback()) {

    /**
     * The card layout is inflated without attaching it, because RecyclerView adds the view itself.
     * The click callback is handed to each holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = InvoicesGroupOverviewVH(
        ItemInvoicesOverview2Binding.inflate(LayoutInflater.from(parent.context), parent, false),
        onGroupClicked,
    )

    override fun onBindViewHolder(holder: InvoicesGroupOverviewVH, position: Int) = holder.onBind(getItem(position))

    private class GroupDiffCallback : DiffUtil.ItemCallback<GroupInvoiceModel>() {
        // Cards are matched by label, so two groups with the same label count as one item in the
        // diff. Changes in content are then found by equals.
        override fun areItemsTheSame(oldItem: GroupInvoiceModel, newItem: GroupInvoiceModel) = oldItem.label == newItem.label

        override fun areContentsTheSame(oldItem: GroupInvoiceModel, newItem: GroupInvoiceModel) = oldItem == newItem
    }
}
