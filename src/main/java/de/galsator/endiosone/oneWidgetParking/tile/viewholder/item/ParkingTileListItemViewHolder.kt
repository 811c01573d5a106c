/*
 * Draws one page of parking spot rows into pageLayout and wires each row to open the details
 * screen. bindData clears the page and inflates one row per spot. Each row gets theme-derived
 * tints, the spot name and a free-spaces count, and all rows share one weighted layout-params
 * instance. Tapping a row tracks an analytics event, stores the spot's detail model in
 * OneDetailService, then starts ParkingDetailsActivity.
 */
package de.galsator.endiosone.oneWidgetParking.tile.viewholder.item

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.oneWidgetParking.databinding.ItemTileParkingBinding
import de.galsator.endiosone.oneWidgetParking.databinding.ItemTileParkingViewPagerItemBinding
import de.galsator.endiosone.oneWidgetParking.domain.model.response.ParkingSpot
import de.galsator.endiosone.oneWidgetParking.ui.details.activity.ParkingDetailsActivity
import de.galsator.endiosone.oneWidgetParking.utils.toDetailModel

import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

class ParkingTileListItemViewHolder(private val binding: ItemTileParkingViewPagerItemBinding, private val defaultImageUrl: String, private val widgetId: Long) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Height 0 with weight 1 makes the rows split the page height equally. A single instance is
     * reused for every row this holder inflates.
     */
    private val layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        0,
        1.0f
    )

    fun bindData(parkingSpots: List<ParkingSpot>) {
        binding.pageLayout.run {
            // Holders are recycled between pages, so without this the new page's rows would be
            // appended after the old ones.
            removeAllViews()

            parkingSpots.forEach { parkingSpot ->
                Log.d("LinearLayout", "parkingSpot: ${parkingSpot.name}")
                addView(getParkingSpotView(parkingSpot))
            }
        }
    }

    private fun getParkingSpotView(
        parkingSpot: ParkingSpot
    ): View {
        val layoutInflater = LayoutInflater.from(binding.root.context)
        // Inflated without a parent and not attached. The row gets its layout params further down
        // and is attached later by addView in bindData.
        val itemTileParkingBinding = ItemTileParkingBinding.inflate(
            layoutInflater, null, false
        )

        val secondaryBackgroundColor: Int = ThemeComponent.commonColors.secondary
        val secondaryTextColor: Int = getContrastingColor(secondaryBackgroundColor)
        itemTileParkingBinding.parkingIconView.let { imageView ->
            imageView.background.setTintList(ColorStateList.valueOf(secondaryBackgroundColor))
            imageView.setImageTintList(ColorStateList.valueOf(secondaryTextColor))
        }

        val oneAttributes: OneAttributes by GlobalContext.get().inject()
        // Falls back to black when the tile has no solid background colour; the name's text colour
        // is then the contrasting colour of that value.
        val parkingDetailsBackgroundColor: Int = oneAttributes.tile.colorsBackground?.solid ?: Color.BLACK
        val parkingDetailsTextColor: Int = getContrastingColor(parkingDetailsBackgroundColor)

        itemTileParkingBinding.parkingSpotNameView.let { textView ->
            textView.text = parkingSpot.name
            textView.setTextColor(parkingDetailsTextColor)
        }

        // Any of these cases shows " - ": no occupancy info, no actual data, a status equal to
        // STATUS_CLOSED, or a null currentlyAvailable. For example, an open spot with
        // currentlyAvailable 12 shows "12". A null status does not match the closed value.
        val freeSpotsText = when {
            parkingSpot.occupancyInfo == null -> " - "
            parkingSpot.occupancyInfo?.hasActualData == false -> " - "
            parkingSpot.occupancyInfo?.status.equals(STATUS_CLOSED) -> " - "
            else -> parkingSpot.occupancyInfo?.currentlyAvailable?.toString() ?: " - "
        }

        itemTileParkingBinding.parkingSpotsView.let { textView ->
            textView.text = freeSpotsText
            // The badge background is tinted with the tertiary colour, and its text uses the
            // contrasting colour so the count stays readable.
            val substituteBorderColor: Int = ThemeComponent.commonColors.tertiary
            textView.setTextColor(getContrastingColor(substituteBorderColor))
            textView.background.setTintList(ColorStateList.valueOf(substituteBorderColor))
        }

        itemTileParkingBinding.root.apply {
            // Inside apply, a bare layoutParams is the View's own property, so the qualified this
            // is needed to read the holder's shared field.
            layoutParams = this@ParkingTileListItemViewHolder.layoutParams
            setOnClickListener { handleClick(parkingSpot) }
        }

        return itemTileParkingBinding.root
    }

    private fun handleClick(parkingSpot: ParkingSpot) {
        val analyticsHelper: AnalyticsHelper by GlobalContext.get().inject { parametersOf(widgetId) }
        analyticsHelper.trackEvent(EventType.WIDGET_OPENED)
        // The Intent carries no extras. The spot's details are handed over only through
        // OneDetailService, set before the activity is started.
        OneDetailService.setDetailModel(parkingSpot.toDetailModel(itemView.context, defaultImageUrl))
        val intent = Intent(itemView.context, ParkingDetailsActivity::class.java)
        ContextCompat.startActivity(itemView.context, intent, null)
    }

    companion object {
        /**
         * Compared case-sensitively against occupancyInfo.status; any other spelling counts as
         * open.
         */
        const val STATUS_CLOSED = "geschlossen"
    }
}
