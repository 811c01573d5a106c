/*
 * Renders one event as a tile in a RecyclerView list. bindData fills the name, description,
 * background media, featured badge, place rows and date rows from an Event, and routes taps to the
 * OneWidgetEventsClickListener. Styling that never changes is applied once in init, and every bind
 * overwrites each row's visibility, so a recycled holder does not keep rows shown for an earlier
 * event. Place name and address are set up in that order, and the later address step has the last
 * word on the pin icon. Background media is loaded on bind and again on attach, and released on
 * detach.
 */
package de.galsator.endiosone.oneWidgetEvents.viewholders

import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.video.view.ResizeMode
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetEvents.R
import de.galsator.endiosone.oneWidgetEvents.databinding.OneWidgetEventsOverviewItemBinding
import de.galsator.endiosone.oneWidgetEvents.domain.models.Event
import de.galsator.endiosone.oneWidgetEvents.domain.models.getStreet
import de.galsator.endiosone.oneWidgetEvents.domain.models.toMediaSource
import de.galsator.endiosone.oneWidgetEvents.utils.OneWidgetEventsHelper
import de.galsator.endiosone.oneWidgetEvents.utils.isTheSameDay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OneWidgetEventsOverviewItemViewHolder(
    private val listener: OneWidgetEventsClickListener,
    private val binding: OneWidgetEventsOverviewItemBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Both formatters are created once per holder in init and reused for every bind; they format
     * in the device's default time zone.
     */
    private var dateFormat: SimpleDateFormat
    private var timeFormat: SimpleDateFormat

    // region UI Binding

    init {
        dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY)
        timeFormat = SimpleDateFormat("HH:mm", Locale.GERMANY)
        binding.overviewItemBackground.setResizeMode(ResizeMode.RESIZE_MODE_ZOOM)

        // The date text's own color list is reused, so the compound drawables of the date and time
        // rows and the pin icon follow the same tint, including its state changes.
        val primaryCSL = binding.dateTextView.textColors
        TextViewCompat.setCompoundDrawableTintList(binding.dateTextView, primaryCSL)
        TextViewCompat.setCompoundDrawableTintList(binding.timeTextView, primaryCSL)
        binding.pinIcon.imageTintList = primaryCSL
    }

    //endregion

    // region Exposed Methods

    fun bindData(event: Event) {
        with(binding) {
            nameTextView.text = event.name
            descriptionTextView.text = event.description

            loadMedia(event.toMediaSource())
            setFeaturedBadge(event)
            // setupPlaceAddress must run after setupPlaceName, because it sets pinIcon visibility
            // again based on the street.
            setupPlaceName(event)
            setupPlaceAddress(event)
            setupStartEndDates(event)
        }

        (itemView as TileView).addStartColorToCenter(START_COLOR_TO_CENTER)
        // A fresh listener is set on each bind and captures the current event, so a recycled
        // holder reports the event it now shows.
        itemView.setOnClickListener { openDetailScreen(event) }
    }

    private fun openDetailScreen(event: Event) {
        listener.onEventClick(event)
    }

    private fun setupPlaceName(event: Event) {
        with(binding) {

            // The name rows are shown only for a non-blank name; a null place or a null name
            // counts as blank.
            pinIcon.isVisible = !event.place?.name.isNullOrBlank()
            placeNameTextView.isVisible = !event.place?.name.isNullOrBlank()

            placeNameTextView.text = event.place?.name
        }
    }

    private fun setupPlaceAddress(event: Event) {
        with(binding) {
            val placeStreet = event.place?.getStreet()
            // The gate uses getStreet on the place, while the location row below checks
            // address.street separately, so the zip and city row can show while the street row is
            // hidden.
            if (placeStreet.isNullOrBlank().not()) {
                pinIcon.visible()

                placeLocationTextView.isVisible =
                    event.place?.address?.street.isNullOrBlank().not()
                placeZipCodeAndCityTextView.visible()

                event.place?.address?.let {
                    // set location
                    placeLocationTextView.text = it.street
                    // set zipCode and city
                    placeZipCodeAndCityTextView.text = String.format(
                        Locale.GERMAN,
                        "%s %s",
                        it.postalCode,
                        it.city
                    )
                }
            } else {
                pinIcon.gone()
                placeLocationTextView.gone()
                placeZipCodeAndCityTextView.gone()
            }

            // The whole address block depends only on the place existing, whatever visibility the
            // rows above were given.
            constraintLayoutAddress.isVisible = event.place != null
        }
    }

    private fun setupStartEndDates(event: Event) {
        // Only the first entry of dates is used; a null or empty list yields 0 for both times.
        val startTimeInMillis = event.dates?.firstOrNull()?.startTime ?: 0L
        val endTimeInMillis = event.dates?.firstOrNull()?.endTime ?: 0L
        // Both rows are shown only when both times are positive; for example, a start of 0 hides
        // the date and time rows whatever the end is.
        val areEventsInPlanning = startTimeInMillis > 0 && endTimeInMillis > 0

        // Formatting runs even when the rows will be hidden, so a value of 0 still formats as the
        // epoch in the local zone.
        val startDateFormatted = dateFormat.format(Date(startTimeInMillis))
        val endDateFormatted = dateFormat.format(Date(endTimeInMillis))

        // When isTheSameDay returns true, only the start date appears; otherwise both dates are
        // inserted into the start/end resource string.
        val datesText =
            if (isTheSameDay(startTimeInMillis, endTimeInMillis)) {
                startDateFormatted
            } else {
                itemView.context.getString(
                    R.string.one_widget_events_start_end_dates_format,
                    startDateFormatted,
                    endDateFormatted
                )
            }

        binding.dateTextView.isVisible = areEventsInPlanning
        binding.dateTextView.text = datesText

        // Only the start time reaches the time row; the end time is never shown.
        val startTimeFormatted = timeFormat.format(Date(startTimeInMillis))
        val timeText = itemView.context.getString(
            R.string.one_widget_events_start_end_time_format,
            startTimeFormatted
        )

        binding.timeTextView.isVisible = areEventsInPlanning
        binding.timeTextView.text = timeText
    }

    private fun setFeaturedBadge(event: Event) {
        with(binding.oneWidgetEventsOverviewItemFeatured) {
            // The text and background are set even when the badge is hidden.
            isVisible = event.featured
            text = event.featuredText

            background = OneWidgetEventsHelper.getFeaturedDrawable(
                itemView.context,
                event.featuredColor
            )
        }
    }

    private fun loadMedia(mediaSource: MediaSource) {
        binding.overviewItemBackground.loadMedia(mediaSource)
    }

    /**
     * Loads the media again for the given event, so a view that re-enters the window shows its
     * background after onViewDetachedFromWindow called detach.
     */
    fun onViewAttachedToWindow(event: Event) {
        loadMedia(event.toMediaSource())
    }

    fun onViewDetachedFromWindow() {
        binding.overviewItemBackground.detach()
    }

    //endregion

    //region Interface

    interface OneWidgetEventsClickListener {
        fun onEventClick(event: Event)
    }

    //endregion


    //region Companion Object

    companion object {
        /**
         * Passed to TileView.addStartColorToCenter on every bind.
         */
        const val START_COLOR_TO_CENTER = 3
    }

    //endregion
}
