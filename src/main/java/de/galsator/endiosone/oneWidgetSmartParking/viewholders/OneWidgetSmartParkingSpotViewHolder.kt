/*
 * Fills a parking-spot row with the spot name, a pin tinted by occupancy and a description that
 * combines the occupancy text with the straight-line distance from the user location held in the
 * config.
 */
package de.galsator.endiosone.oneWidgetSmartParking.viewholders

import android.location.Location
import android.location.LocationManager
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.oneWidgetSmartParking.R
import de.galsator.endiosone.oneWidgetSmartParking.databinding.OneWidgetSmartParkingItemOverviewParkingSpotBinding
import de.galsator.endiosone.oneWidgetSmartParking.models.OneWidgetSmartParkingSpot
import de.galsator.endiosone.oneWidgetSmartParking.tile.SmartParkingConfigValues
import kotlin.math.roundToInt

class OneWidgetSmartParkingSpotViewHolder(
    private val binding: OneWidgetSmartParkingItemOverviewParkingSpotBinding,
    private val config: SmartParkingConfigValues,
) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(spot: OneWidgetSmartParkingSpot) {
        with(binding) {
            parkingSpotNameView.text = spot.name

            val userLocation: Location = config.userLocation
            val location = Location(LocationManager.GPS_PROVIDER)
            // A spot without a place or coordinate falls back to latitude and longitude 0.0, so
            // its distance is measured to that point instead.
            location.latitude = spot.place?.coordinate?.latitude ?: 0.0
            location.longitude = spot.place?.coordinate?.longitude ?: 0.0
            // distanceTo yields metres as a float; rounding turns, for example, 1234.6 into 1235
            // for the integer argument of the format string.
            val distance = userLocation.distanceTo(location).roundToInt()

            val background = parkingSpotIconView.background
            // Wrapping lets DrawableCompat apply the tint, and the wrapped drawable is set back as
            // the background at the end so the tinted version is what shows.
            val wrappedBackground = DrawableCompat.wrap(background).mutate()

            // The branch both tints the pin and returns the matching label: occupied spots get the
            // occupied colour and text, all others the available colour and text.
            val pinType: String = when {
                spot.occupied -> {
                    DrawableCompat.setTint(
                        wrappedBackground,
                        config.pinColorOccupied,
                    )
                    config.textOccupied
                }
                else -> {
                    DrawableCompat.setTint(
                        wrappedBackground,
                        config.pinColorAvailable,
                    )
                    config.textAvailable
                }
            }

            parkingSpotDescriptionView.text = String.format(
                itemView.context.getString(R.string.one_widget_smart_parking_distance),
                pinType,
                distance,
            )
            parkingSpotIconView.background = wrappedBackground
        }
    }
}
