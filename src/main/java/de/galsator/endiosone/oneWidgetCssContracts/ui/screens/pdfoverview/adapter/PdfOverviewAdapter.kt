/*
 * Shows a fixed list of PDFs as full-width rows that all have the same title, subtitle and icons,
 * and passes the tapped Pdf to the listener. The list is held as given and has no setter, so
 * showing other documents needs a new adapter.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.pdfoverview.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.views.utils.getString
import de.galsator.endiosone.oneWidgetCssContracts.R
import de.galsator.endiosone.oneWidgetCssContracts.ui.views.CssContractsListItemView
import de.galsator.one.erpconnector.responses.Pdf

class PdfOverviewAdapter(
    private val documents: List<Pdf>,
    private val listener: (Pdf) -> Unit
) : RecyclerView.Adapter<PdfOverviewAdapter.ContractViewHolder>() {

    /**
     * Each row view is built in code rather than inflated, so it gets its layout params here: full
     * width, content height.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContractViewHolder {
        val listItemView = CssContractsListItemView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
        return ContractViewHolder(listItemView)
    }

    override fun onBindViewHolder(holder: ContractViewHolder, position: Int) {
        // Only the final row gets isLast set to true. For example, with three documents, rows 0
        // and 1 show a divider and row 2 does not.
        holder.bind(documents[position], position == documents.lastIndex)
    }

    override fun getItemCount(): Int = documents.size

    inner class ContractViewHolder(
        private val listItemView: CssContractsListItemView
    ) : RecyclerView.ViewHolder(listItemView) {

        /**
         * Every row shows the same text and icons, so only the click target is specific to the
         * row. Binding replaces the click listener each time, so a recycled view reports its
         * current pdf.
         */
        fun bind(pdf: Pdf, isLast: Boolean) {
            listItemView.apply {
                title = getString(R.string.css_contracts_contract_overview_file_title)
                subTitle = getString(R.string.css_contracts_contract_overview_file_label)

                icon = R.drawable.css_contracts_ic_pdf
                endIcon = R.drawable.css_contracts_ic_chevron_right

                setOnClickListener { listener.invoke(pdf) }

                // Both true and false are set on every bind, so a recycled row that was last
                // before gets its divider back.
                showDivider = !isLast
            }
        }
    }
}
