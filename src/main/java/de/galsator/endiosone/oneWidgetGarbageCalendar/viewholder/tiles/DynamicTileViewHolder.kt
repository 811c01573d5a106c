/*
 * Dynamic tile that turns the first returned collection into a one-line title naming the garbage
 * group and the German weekday of pickup. When there is no data, it shows a text explaining why
 * and loads the fallback background and icon from the tile's config.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.viewholder.tiles

import android.widget.ImageView
import android.widget.TextView
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.oneWidgetGarbageCalendar.R
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarData
import org.koin.core.context.GlobalContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DynamicTileViewHolder(itemView: TileView, tileData: TileData) :
    AbstractGarbageTileViewHolder(itemView, tileData) {
    private val TAG = "DynamicTileViewHolder"
    /**
     * Koin resolves the logger lazily, on first use.
     */
    private val logger: OneLogger by GlobalContext.get().inject()
    private val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)

    override fun showSuccessView(timeSlots: List<OneWidgetGarbageCalendarData>) {
        timeSlots.forEach { logger.d(TAG, "date.date: ${it.collectionDateMs}") }
        // Uses the first slot as delivered, with no filtering by the user's selected types. bind
        // only calls this with a non-empty list, so first() has an element.
        val date = Date(timeSlots.first().collectionDateMs)
        // "EEEE" gives only the full weekday name, so the title does not say which week the date
        // falls in.
        val formattedDateString = SimpleDateFormat("EEEE", Locale.GERMAN).format(date)
        logger.d(TAG, "formattedDateString: $formattedDateString")
        val formattedTitleString = itemView.context.getString(R.string.one_widget_garbage_calendar_dynamic_basic_title, timeSlots.first().garbageGroup.name.orEmpty(), formattedDateString)
        logger.d(TAG, "formattedTitleString: $formattedTitleString")
        titleTextView.text = formattedTitleString
    }

    override fun showEmptyView(isAddressNotSpecified: Boolean) {
        // The "no address" text appears only after a blank street; any other empty case gets "no
        // results".
        titleTextView.text = itemView.context.getString(if (isAddressNotSpecified) R.string.one_widget_garbage_calendar_no_address else R.string.one_widget_garbage_calendar_no_results)
        loadImage(itemView.findViewById<ImageView>(R.id.backgroundTileImage), tileData.configValue("fallbackImage"))
        // The icon is loaded only here, in the empty state.
        loadImage(itemView.findViewById<ImageView>(R.id.iconImageView), tileData.configValue("icon"))
    }
}
