/*
 * Builds Google Maps marker icons from vector drawable resources, optionally tinted, and turns
 * content-hub pharmacy selections into merged models. The merged models carry a flattened address,
 * coordinates and readable opening-hours lines. Opening hours are sorted by day, grouped per day
 * and rendered as "day : from - to Uhr" strings, with each time normalized through getHours.
 */
package de.galsator.endiosone.oneWidgetPharmacies.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import de.galsator.endiosone.oneWidgetPharmacies.domain.models.OneWidgetPharmaciesPharmacyMergedModel
import de.galsator.endiosone.oneWidgetPharmacies.domain.models.contenthub.OneWidgetPharmaciesPharmacySelectModel
import de.galsator.one.contenthublibrary.OpeningHoursItem
import java.util.Locale

object OneWidgetPharmaciesHelper {
    /**
     * Substring ranges over a four-character "HHmm" time: [0,2) holds the hours and [2,4) the
     * minutes.
     */
    private const val TIMEFORMAT_HOUR_STARTINDEX = 0
    private const val TIMEFORMAT_HOUR_ENDINDEX = 2
    private const val TIMEFORMAT_MINUTE_STARTINDEX = 2
    private const val TIMEFORMAT_MINUTE_ENDINDEX = 4

    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap after applying a
     * PorterDuff filter in the given color and mode. If getDrawable returns null, the !! throws.
     */
    fun tintedBitmapDescriptorFromVector(
        context: Context,
        @DrawableRes vectorDrawableResourceId: Int,
        @ColorInt secondaryColor: Int,
        mode: PorterDuff.Mode
    ): BitmapDescriptor {
        val drawable = ContextCompat.getDrawable(context, vectorDrawableResourceId)!!
        // Bounds must be set before drawing, because a Drawable's default bounds are empty and it
        // would draw nothing.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val colorFilter = PorterDuffColorFilter(
            secondaryColor, mode
        )
        // The filter is set before draw so the tint is baked into the bitmap pixels.
        drawable.colorFilter = colorFilter
        val bitmap =
            Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Same rendering as tintedBitmapDescriptorFromVector, but the drawable keeps its own colors.
     */
    fun bitmapDescriptorFromVector(
        context: Context,
        @DrawableRes vectorDrawableResourceId: Int
    ): BitmapDescriptor {
        val drawable = ContextCompat.getDrawable(context, vectorDrawableResourceId)!!
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val bitmap =
            Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * A null receiver yields an empty list; otherwise each select model becomes a new merged
     * model, in order.
     */
    fun List<OneWidgetPharmaciesPharmacySelectModel>?.merged(): List<OneWidgetPharmaciesPharmacyMergedModel> {
        return this?.map {
            OneWidgetPharmaciesPharmacyMergedModel().apply {
                name = it.name
                subTitle = it.subTitle
                description = it.description
                id = it.id
                contactDetails = it.contactDetails
                socialMedia = it.socialMedia
                mainMedia = it.mainMedia

                weekdays = it.openingHours.toWeekdays()

                // Runs only when an address exists; missing fields become empty strings, and an
                // absent address leaves the model's defaults.
                it.place?.address?.let { address ->
                    street = address.street ?: ""
                    city = address.city ?: ""
                    zipCode = address.postalCode ?: ""
                }
                // Missing latitude or longitude falls back to 0.0.
                it.place?.coordinate?.let { coordinate ->
                    latitude = coordinate.latitude ?: 0.0
                    longitude = coordinate.longitude ?: 0.0
                }

                additionalImages = it.additionalImages
                additionalMedia = it.additionalMedia
            }
        } ?: emptyList()
    }

    /**
     * groupBy keeps first-appearance order, so the lines follow dayInWeek order, with null keys
     * first. Items within a day are sorted by their open time as strings and joined with ", ". For
     * example, Montag with 0800-1200 and 1400-1800 gives "Montag : 08:00 - 12:00 Uhr, 14:00 -
     * 18:00 Uhr". Closed items render as "Geschlossen".
     */
    fun List<OpeningHoursItem>.toWeekdays(): List<String> {
        val newList = this.sortedBy { it.open?.dayInWeek }

        val grouped = newList.groupBy { it.open?.day }
        return grouped.map {
            println("key: ${it.key}")

            String.format(
                Locale.GERMAN,
                "%s : %s",
                it.key,
                it.value.sortedBy { item -> item.open?.time }.joinToString { item ->
                    if (item.isClosed) "Geschlossen"
                    else
                        String.format(
                            Locale.GERMAN,
                            "%s - %s Uhr",
                            getHours(item.open?.time),
                            getHours(item.close?.time)
                        )
                }
            )
        }

    }

    // Turns a time without separator ("HHmm") into "HH:mm"; times already containing ':' are returned unchanged
    private fun getHours(timeString: String?): String? {
        // Only the first four characters are used, so input needs at least four characters, and
        // any further characters are dropped.
        return if (timeString != null && !timeString.contains(":"))
            "${timeString?.substring(TIMEFORMAT_HOUR_STARTINDEX, TIMEFORMAT_HOUR_ENDINDEX)}:${
                timeString?.substring(
                    TIMEFORMAT_MINUTE_STARTINDEX, TIMEFORMAT_MINUTE_ENDINDEX
                )
            }"
        else timeString.orEmpty()
    }
}
