/*
 * Turns a list of HistoryItem values into OneListItemSmallView rows that fill the parent's width
 * and wrap their content height. setHistoryItems swaps the whole list and redraws every row. Each
 * holder gets the optional click callback when it is created.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.adapters

import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.views.list.item.OneListItemSmallView
import de.galsator.endiosone.oneWidgetOffersLarge.adapters.holders.HistoryViewHolder
import de.galsator.endiosone.oneWidgetOffersLarge.models.history.HistoryItem

class OneWidgetOffersHistoryListAdapterLarge(
    private var onHistoryItemClick: ((HistoryItem) -> Unit)? = null,
) : RecyclerView.Adapter<HistoryViewHolder>() {

    companion object {
        /**
         * Applied on all four sides as raw pixels, because setMargins takes pixel values and
         * nothing converts this one.
         */
        const val HISTORY_ITEM_MARGIN = 16
    }

    /**
     * Starts empty, so getItemCount returns zero until setHistoryItems runs.
     */
    private var historyItemList: List<HistoryItem> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val view = OneListItemSmallView(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                setMargins(HISTORY_ITEM_MARGIN, HISTORY_ITEM_MARGIN, HISTORY_ITEM_MARGIN, HISTORY_ITEM_MARGIN)
            }
        }

        return HistoryViewHolder(view, onHistoryItemClick)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.bind(historyItemList[position])
    }

    override fun getItemCount() = historyItemList.size

    fun setHistoryItems(historyItems: List<HistoryItem>) {
        this.historyItemList = historyItems
        notifyDataSetChanged()
    }
}
