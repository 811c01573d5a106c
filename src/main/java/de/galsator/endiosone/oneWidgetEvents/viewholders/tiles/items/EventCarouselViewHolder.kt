/*
 * Binds an Event into a carousel tile. The base class fills the shared views, and this holder
 * hands it the title, description and media background through the three getters. bindData then
 * switches the featured badge and the date/time pair on or off. Holders are recycled, so every
 * branch sets visibility both ways, and a tile once bound to a featured or dated event carries
 * none of that state into the next one.
 */
package de.galsator.endiosone.oneWidgetEvents.viewholders.tiles.items

import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground
import de.galsator.endiosone.foundation.views.tile.viewholder.carousel.BaseCarouselViewHolder
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetEvents.databinding.OneWidgetEventsItemCarouselBinding
import de.galsator.endiosone.oneWidgetEvents.domain.models.Event
import de.galsator.endiosone.oneWidgetEvents.ui.views.setShadow
import de.galsator.endiosone.oneWidgetEvents.utils.OneWidgetEventsHelper

class EventCarouselViewHolder(
    private val binding: OneWidgetEventsItemCarouselBinding
) : BaseCarouselViewHolder<Event>(binding.root) {

    private val featuredView = binding.oneWidgetEventsItemCarouselFeaturedView
    private val dateView = binding.oneWidgetEventsItemCarouselDate
    private val timeView = binding.oneWidgetEventsItemCarouselTime

    override fun bindData(item: Event) {
        super.bindData(item)

        if (item.featured) {
            featuredView.visible()
            setupFeaturedView(item)
        } else {
            featuredView.gone()
        }

        // Null and empty lists both hide date and time. A non-empty list shows both views even
        // when no entry has a start time, and in that case setupTimestamp clears both texts.
        if (item.dates.isNullOrEmpty().not()) {
            dateView.visible()
            timeView.visible()
            setupTimestamp(item)
        } else {
            dateView.gone()
            timeView.gone()
        }

        // titleView comes from the base class through getTitleView, so this shadow lands on the
        // binding's carousel title view on every bind.
        titleView.setShadow()
    }

    override val descriptionView: OneTextView
        get() = binding.oneWidgetEventsItemCarouselDescription

    override val mediaBackgroundView: OneViewMediaBackground
        get() = binding.oneWidgetEventsItemCarouselMediaBackground

    override val titleView: OneTextView
        get() = binding.oneWidgetEventsItemCarouselTitle

    private fun setupFeaturedView(item: Event) {
        featuredView.text = item.featuredText

        featuredView.background = OneWidgetEventsHelper.getFeaturedDrawable(itemView.context, item.featuredColor)
    }

    private fun setupTimestamp(item: Event) {
        // Uses the first date that has a start time and skips earlier entries without one. For
        // dates [no start, start 18:00], the second entry is shown, and both texts are formatted
        // from that same instant.
        val date = item.dates?.firstOrNull { it.startTime != null }
        if (date != null) {
            // The local lets the null check below narrow the type before it is formatted.
            val startTime = date.startTime
            if (startTime != null) {
                dateView.text = OneWidgetEventsHelper.getGermanyDateFormat().format(startTime)
                timeView.text = OneWidgetEventsHelper.getGermanyTimeFormat().format(startTime)
            }
        } else {
            dateView.text = ""
            timeView.text = ""
        }
    }
}
