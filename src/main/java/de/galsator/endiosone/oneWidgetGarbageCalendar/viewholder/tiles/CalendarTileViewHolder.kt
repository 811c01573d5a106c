/*
 * Calendar tile that lists the next collections for the user's chosen garbage types, one row per
 * child view of timeSlotsContainer. showSuccessView filters the slots, fills each row with a
 * tinted icon, the group name and a German long date, and hides unused rows. When nothing matches,
 * or the base class reports no data, showEmptyView swaps in a message and the configured fallback
 * image.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.viewholder.tiles

import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.children
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.foundation.views.utils.invisible
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetGarbageCalendar.R
import de.galsator.endiosone.oneWidgetGarbageCalendar.databinding.OneWidgetGarbageCalendarTileCalendarBinding
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarData
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.min

class CalendarTileViewHolder(itemView: TileView, tileData: TileData) :
    AbstractGarbageTileViewHolder(itemView, tileData) {
    private val binding = OneWidgetGarbageCalendarTileCalendarBinding.bind(itemView)
    /**
     * Reused for every row, producing a weekday, day and full month name in German.
     */
    private val dateFormatLongMonth = SimpleDateFormat("EEEE, dd. MMMM", Locale.GERMAN)

    override fun showEmptyView(isAddressNotSpecified: Boolean) {
        binding.run {
            timeSlotsContainer.invisible()
            addressText.invisible()
            titleText.text = tileData.title
            emptyText.visible()
            // Chooses the "no address" text only when the base class found a blank street; all
            // other empty cases get "no results".
            emptyText.text = itemView.context.getString(if (isAddressNotSpecified) R.string.one_widget_garbage_calendar_no_address else R.string.one_widget_garbage_calendar_no_results)
            backgroundTileImage.visible()
            loadImage(backgroundTileImage, tileData.configValue("fallbackImage"))
        }
    }

    override fun showSuccessView(timeSlots: List<OneWidgetGarbageCalendarData>) {
        binding.run {
            timeSlotsContainer.visible()
            backgroundTileImage.invisible()
            addressText.visible()
            addressText.text = garbageCalendarUser.street
            emptyText.invisible()
            titleText.text = tileData.title
            // Only the user's selected groups are kept, capped at the number of rows; e.g. 5
            // slots, 3 rows and 2 matches fill rows 0 and 1.
            val filteredTimeSlots = timeSlots
                .asSequence()
                .filter { it.isSelectedGarbageGroup() }
                .take(min(timeSlots.size, timeSlotsContainer.childCount))
                .toList()
            // If the user's selection matches none of the returned slots, the tile falls back to
            // the no-results view.
            if (filteredTimeSlots.isNotEmpty()) {
                timeSlotsContainer.children.forEachIndexed { index, view ->
                    val data = filteredTimeSlots.getOrNull(index)
                    data?.let {
                        (view as ConstraintLayout).run {
                            data.garbageGroup.color?.takeIf { it.isNotEmpty() }?.let { findViewById<View>(R.id.imageView).colorIconBackground(Color.parseColor(it)) }
                            findViewById<OneTextView>(R.id.garbageTypeText).text = data.garbageGroup.name.orEmpty()
                            findViewById<OneTextView>(R.id.timeSlotText).text = dateFormatLongMonth.format(data.collectionDateMs)
                        }
                    }
                    // Unused rows become INVISIBLE rather than GONE, so they keep their space in
                    // the layout.
                    view.visibility = if (index < filteredTimeSlots.size) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                }
            } else {
                showEmptyView()
            }
        }
    }

    /**
     * Wraps the current background drawable, tints it and sets it back as the background.
     */
    private fun View.colorIconBackground(@ColorInt colorTint: Int) {
        val unwrappedDrawable = background
        DrawableCompat.wrap(unwrappedDrawable).apply {
            DrawableCompat.setTint(this, colorTint)
            background = this
        }
    }

    /**
     * The comparison is against the user's selected types from preferences.
     */
    private fun OneWidgetGarbageCalendarData.isSelectedGarbageGroup(): Boolean {
        return garbageCalendarUser.selectedGarbageTypes.contains(this.garbageGroup)
    }
}
