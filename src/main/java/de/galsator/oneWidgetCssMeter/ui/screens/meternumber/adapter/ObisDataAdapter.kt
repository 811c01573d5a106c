/*
 * Shows a list of ObisData entries in a RecyclerView, one CssMeterListItemView per entry. Every
 * row gets the same title string and meter icon, with the entry's obisLabel as its subtitle. Every
 * row except the last shows a divider. The list is passed in at construction and never replaced
 * here, so item count and positions always refer to it.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.meternumber.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.data.network.response.ObisData
import de.galsator.oneWidgetCssMeter.ui.views.CssMeterListItemView

internal class ObisDataAdapter(
    private val obisDataList: List<ObisData>,
) : RecyclerView.Adapter<ObisDataAdapter.ObisDataViewHolder>() {
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ObisDataViewHolder {
        return ObisDataViewHolder(
            CssMeterListItemView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                )
            },
        )
    }
    
    override fun onBindViewHolder(holder: ObisDataViewHolder, position: Int) {
        // isLast is true only at lastIndex, so with three entries only position 2 hides its
        // divider.
        holder.bind(obisData = obisDataList[position], isLast = position == obisDataList.lastIndex)
    }
    
    override fun getItemCount(): Int = obisDataList.size
    
    inner class ObisDataViewHolder(
        private val listItemView: CssMeterListItemView,
    ) : RecyclerView.ViewHolder(listItemView) {
        
        /**
         * All fields are set on every bind, because a recycled view still shows whatever an
         * earlier position set.
         */
        fun bind(obisData: ObisData, isLast: Boolean) {
            listItemView.apply {
                title = context.getString(R.string.css_meter_number_obis_adapter_item_title)
                subTitle = obisData.obisLabel
                icon = R.drawable.css_meter_ic_meter
                showDivider = !isLast
            }
        }
    }
    
}
