/*
 * Binds an Event into a gallery tile. The base class handles the title and media background
 * supplied by the two getters, and this holder adds only the featured badge. A featured event gets
 * a badge in the event's colour, with the theme's tertiary colour passed along to parseColor, a
 * text colour that contrasts with it, and a rectangle rounded only on its left side. Other events
 * hide the badge, because a recycled holder may still show one from an earlier event.
 */
package de.galsator.endiosone.oneWidgetEvents.viewholders.tiles.items

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.parseColor
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground
import de.galsator.endiosone.foundation.views.tile.viewholder.gallery.BaseGalleryViewHolder
import de.galsator.endiosone.foundation.views.utils.R
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetEvents.databinding.OneWidgetEventsTileItemGalleryBinding
import de.galsator.endiosone.oneWidgetEvents.domain.models.Event

class EventGalleryViewHolder(
    private val binding: OneWidgetEventsTileItemGalleryBinding
) : BaseGalleryViewHolder<Event>(binding.root) {

    override fun bindData(item: Event) {
        super.bindData(item)

        if (item.featured) {
            // The single parsed Int drives both the text colour and the background, so the two
            // always match for one event.
            val featuredColor = item.featuredColor.parseColor(ThemeComponent.commonColors.tertiary)
            binding.tileItemGalleryBadgeView.apply {
                visible()
                // The text colour is derived from the background, so the label stays readable
                // whatever colour the event brings.
                setTextColor(featuredColor.getContrastingColor())
                text = item.featuredText
                background = getFeaturedDrawable(featuredColor)
            }
        } else {
            binding.tileItemGalleryBadgeView.gone()
        }
    }

    override val mediaBackgroundView: OneViewMediaBackground
        get() = binding.tileItemGalleryMediaBackground

    override val titleView: OneTextView
        get() = binding.tileItemGalleryTitleView

    /**
     * A new drawable is built on every bind, so no two holders share one drawable instance.
     */
    private fun getFeaturedDrawable(backgroundColor: Int): Drawable {
        val resources = binding.root.resources
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // GradientDrawable reads the radii as x/y pairs in the order top-left, top-right,
            // bottom-right, bottom-left. Six-grid-unit values in the first two and last two pairs
            // therefore round only the left corners and leave the right edge square.
            cornerRadii = floatArrayOf(
                resources.getDimension(R.dimen.six_grid_unit),
                resources.getDimension(R.dimen.six_grid_unit),
                resources.getDimension(R.dimen.zero_grid_unit),
                resources.getDimension(R.dimen.zero_grid_unit),
                resources.getDimension(R.dimen.zero_grid_unit),
                resources.getDimension(R.dimen.zero_grid_unit),
                resources.getDimension(R.dimen.six_grid_unit),
                resources.getDimension(R.dimen.six_grid_unit)
            )
            setColor(backgroundColor)
        }
    }
}
