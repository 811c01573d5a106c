/*
 * Builds map marker icons from vector drawables and formats opening hours as display strings. Both
 * descriptor methods draw a drawable at its intrinsic size onto a new bitmap. The tinted method
 * first paints a filled circle in the given colour and then draws the icon in its contrasting
 * colour. When the resource cannot be loaded, both return the default marker.
 * getDetailOpeningHours sorts the entries, groups them per day and uses getHours to turn compact
 * times into HH:mm.
 */
package de.galsator.onewidgetcontent.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.one.contenthublibrary.OpeningHoursItem
import java.util.Locale

object OneWidgetContentHelper {

    /**
     * The radius is in pixels and is not scaled to the drawable's size or to screen density.
     */
    private const val CIRCLE_RADIUS = 30f
    /**
     * These indices split a four-character "HHmm" string into hours (0 until 2) and minutes (2
     * until 4).
     */
    private const val HOUR_START_INDEX = 0;
    private const val HOUR_END_INDEX = 2;
    private const val MINUTE_START_INDEX = 2;
    private const val MINUTE_END_INDEX = 4;

    fun tintedBitmapDescriptorFromVector(
        context: Context,
        vectorDrawableResourceId: Int,
        @ColorInt secondaryColor: Int,
    ): BitmapDescriptor {
        // If getDrawable returns null, the whole block is null and the default marker is returned
        // below.
        val bitmap = ContextCompat.getDrawable(context, vectorDrawableResourceId)?.let { vectorDrawable ->
            val iconTintColor = secondaryColor.getContrastingColor()

            // A drawable draws only within its bounds, so without this call nothing would appear
            // on the bitmap.
            vectorDrawable.setBounds(
                0,
                0,
                vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight
            )

            val markerBitmap = Bitmap.createBitmap(
                vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(markerBitmap)

            val paint = Paint().apply {
                isAntiAlias = true
                color = secondaryColor
                style = Paint.Style.FILL
            }

            // The circle is centred on the bitmap: for a 48×48 drawable the centre is (24, 24) and
            // the circle is 60 px across.
            canvas.drawCircle(
                markerBitmap.width / 2f,
                markerBitmap.height / 2f,
                CIRCLE_RADIUS,
                paint
            )

            // SRC_IN keeps the icon's shape (its alpha) but fills it with the contrasting colour.
            // The icon is drawn after the circle, so it sits on top of it.
            vectorDrawable.colorFilter = PorterDuffColorFilter(
                iconTintColor,
                PorterDuff.Mode.SRC_IN
            )
            vectorDrawable.draw(canvas)

            BitmapDescriptorFactory.fromBitmap(markerBitmap)
        }

        return bitmap ?: BitmapDescriptorFactory.defaultMarker()
    }

    /**
     * Like the tinted version, but the drawable is drawn in its own colours with no background
     * circle.
     */
    fun bitmapDescriptorFromVector(context: Context, vectorDrawableResourceId: Int): BitmapDescriptor {
        val bitmap = ContextCompat.getDrawable(context, vectorDrawableResourceId)?.let { vectorDrawable ->
            vectorDrawable.setBounds(
                0,
                0,
                vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight
            )

            val bitmap = Bitmap.createBitmap(
                vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap)
            vectorDrawable.draw(canvas)
            BitmapDescriptorFactory.fromBitmap(bitmap)
        }

        return bitmap ?: BitmapDescriptorFactory.defaultMarker()
    }

    /**
     * A null list gives null. The result has one line per day key, for example "<day> : 09:00 -
     * 12:00 Uhr, 14:00 - 18:00 Uhr".
     */
    fun getDetailOpeningHours(openingHours: List<OpeningHoursItem>?): List<String>? {
        if (openingHours == null) return null

        val orderedOpeningHours = openingHours.sortedBy { it.open?.dayInWeek }

        // groupBy keeps the order in which keys first appear, so the days come out in dayInWeek
        // order.
        val orderedList =(orderedOpeningHours.groupBy { it.open?.day })

        return orderedList.map { day ->
            println("key: ${day.key}")
            // Times are compared as strings, so "0900" comes before "1400" because the hours are
            // zero-padded.
            val dayOpeningTimes = day.value.sortedBy { it.open?.time }
            val joined = dayOpeningTimes.joinToString {
                // A closed entry prints "Geschlossen" instead of a time range. Entries are joined
                // with the default ", " separator.
                if (it.isClosed) "Geschlossen"
                else String.format(Locale.GERMAN, "%s - %s Uhr", getHours(it.open?.time), getHours(it.close?.time))
            }

            String.format(Locale.GERMAN, "%s : %s", day.key, joined)
        }
    }

    // Turns "HHmm" into "HH:mm"; values that already contain ':' are returned unchanged.
    private fun getHours(timeString: String?): String? {
        // For example, "0930" becomes "09:30", and "09:30" is returned unchanged.
        return if (timeString?.contains(":") == true) {
            timeString
        } else {
            "${timeString?.substring(HOUR_START_INDEX, HOUR_END_INDEX)}:${timeString?.substring(MINUTE_START_INDEX, MINUTE_END_INDEX)}"
        }
    }

    /**
     * This extension is declared inside the object, so it can be used only within its scope. It
     * wraps the string as the URL of an IMAGE media source.
     */
    val String.toImageMediaSource: MediaSource
        get() = MediaSource(mediaType = MediaSource.MediaType.IMAGE, url = this)
}
