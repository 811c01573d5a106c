/*
 * Recolouring helpers: an Int colour becomes an SRC_IN filter for backgrounds and compound
 * drawables, while ImageView foregrounds are tinted through DrawableCompat.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.utils

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/**
 * SRC_IN keeps each pixel's alpha and replaces its colour with this one, so icons come out as a
 * flat colour.
 */
fun Int.toColorFilter(): ColorFilter = PorterDuffColorFilter(this, PorterDuff.Mode.SRC_IN)

fun ImageView.tintDrawable(@ColorInt tintColor: Int) {
    drawable?.let {
        // A null drawable is skipped, and the wrapped drawable is set back on the view because
        // wrap may return a different object.
        DrawableCompat.wrap(it).run {
            DrawableCompat.setTint(this, tintColor)
            setImageDrawable(this)
        }
    }
}

fun ImageView.setBackgroundColorFilter(@ColorInt color: Int) {
    background.setBackgroundColorFilter(color)
}

fun Drawable?.setBackgroundColorFilter(@ColorInt color: Int) {
    this?.colorFilter = color.toColorFilter()
}

fun TextView.tintDrawables(@ColorInt tintColor: Int) {
    compoundDrawables.filterNotNull().forEach { drawable ->
        drawable.colorFilter = tintColor.toColorFilter()
    }
}
