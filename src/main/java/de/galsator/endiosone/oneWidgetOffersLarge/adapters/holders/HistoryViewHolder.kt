/*
 * Fills a small list item from one history entry, with the title as headline, the saving text as
 * subline and the date as detail. A tap passes the entry to the optional click callback.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.adapters.holders

import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.views.list.item.OneListItemSmallView
import de.galsator.endiosone.oneWidgetOffersLarge.R
import de.galsator.endiosone.oneWidgetOffersLarge.models.history.HistoryItem
import java.text.SimpleDateFormat
import java.util.Date

class HistoryViewHolder(private val localView: OneListItemSmallView,
                        private var onHistoryItemClick: ((item: HistoryItem) -> Unit)? = null
) : RecyclerView.ViewHolder(localView) {

    fun bind(historyItem: HistoryItem) {
        with(localView)
        {
            // A null or empty title falls back to the empty-title string resource.
            this.headline(historyItem.title.takeIf { it.isNullOrEmpty().not() } ?: localView.context.getString(R.string.one_widget_offers_redemption_saving_title_empty))
            // A saving of exactly 0f shows that same string. Any other value is formatted with
            // Float.toString, so 2.5f appears as "2.5", followed by savingsType.
            this.subline(if (historyItem.saving == 0f) localView.context.getString(R.string.one_widget_offers_redemption_saving_title_empty) else localView.context.getString(R.string.one_widget_offers_redemption_saving_types_subtitle, historyItem.saving.toString(), historyItem.savingsType))
            this.detail(getFormattedDate(historyItem.date))

            setOnClickListener {
                onHistoryItemClick?.invoke(historyItem)
            }
        }
    }

    /**
     * Date(long) reads the timestamp as epoch milliseconds. SimpleDateFormat uses the default
     * locale and time zone and prints a two-digit year.
     */
    private fun getFormattedDate(timestamp: Long): String {
        return SimpleDateFormat("dd.MM.yy").format(Date(timestamp))
    }
}
