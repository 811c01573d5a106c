/*
 * Fills a garbage-calendar strip tile for the base view holder, showing either an empty state or
 * the first upcoming pickup. The empty state uses a message and a fallback background. The pickup
 * view is filled by StripViewHolderBinder on the shared layout binding.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.viewholder.tiles

import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.foundation.views.utils.invisible
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetGarbageCalendar.R
import de.galsator.endiosone.oneWidgetGarbageCalendar.databinding.OneWidgetGarbageCalendarTileOverviewStripBinding
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarData
import de.galsator.endiosone.oneWidgetGarbageCalendar.viewholder.StripViewHolderBinder
import java.util.Locale

class StripTileViewHolder(itemView: TileView, tileData: TileData): AbstractGarbageTileViewHolder(itemView, tileData) {

    private val binding = OneWidgetGarbageCalendarTileOverviewStripBinding.bind(itemView)

    /**
     * Picks the message from isAddressNotSpecified: true shows the no-address text and false the
     * no-results text. The tile title takes the place of the day text, so the strip still shows a
     * heading.
     */
    override fun showEmptyView(isAddressNotSpecified: Boolean) {
        binding.daysLeftText.invisible()
        binding.dayText.text = tileData.title
        binding.typeText.invisible()
        binding.tvEmptyText.also { it.visible() }.text = if (isAddressNotSpecified) {
            binding.tvEmptyText.context.getString(R.string.one_widget_garbage_calendar_no_address)
        } else {
            binding.tvEmptyText.context.getString(R.string.one_widget_garbage_calendar_no_results)
        }
        // In the empty state the background comes from the tile's "fallbackImage" config value,
        // because there is no pickup to take an image from.
        binding.backgroundTileImage.load(tileData.configValue("fallbackImage"))
    }

    override fun showSuccessView(timeSlots: List<OneWidgetGarbageCalendarData>) {
        binding.tvEmptyText.invisible()
        // Only the first slot is shown. On an empty list nothing else changes, so the other views
        // keep whatever state they already had.
        timeSlots.firstOrNull()?.let {
            StripViewHolderBinder(binding = binding, isNeedToTintText = true).setViews(dateModel = it)
            // Lowercases, with the device's default locale, whatever text the binder left in
            // daysLeftText, so it must run after setViews.
            binding.daysLeftText.text = binding.daysLeftText.text.toString().lowercase(Locale.getDefault())
        }
    }
}
