/*
 * Shows a list of DetailSection entries in a RecyclerView, one DetailPriceView per section. There
 * is only one view type, so every holder is a full-width, wrap-height DetailPriceView. Binding
 * copies a section's headline, subline and rows into that view, and the rows setter rebuilds the
 * view's row children.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.contractdetail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.contractdetail.views.DetailPriceView

internal class ContractDetailAdapter(private val sections: List<DetailSection>) :
    RecyclerView.Adapter<ContractDetailAdapter.ContractDetailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContractDetailViewHolder {
        val detailPriceView = DetailPriceView(parent.context)
        detailPriceView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ContractDetailViewHolder(detailPriceView)
    }

    override fun onBindViewHolder(holder: ContractDetailViewHolder, position: Int) {
        holder.bind(sections[position])
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    inner class ContractDetailViewHolder(private val priceView: DetailPriceView) :
        RecyclerView.ViewHolder(priceView) {

        fun bind(section: DetailSection) {
            priceView.headline = section.headline
            priceView.subline = section.subline
            // Rows are assigned last because this setter is what prunes and re-adds the row
            // children, while the other two setters only change text.
            priceView.rows = section.rows
        }
    }
}
