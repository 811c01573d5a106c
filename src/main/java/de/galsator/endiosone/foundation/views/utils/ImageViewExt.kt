/*
 * Applies a tint color to an image view's drawable, or a color filter to its background.
 */
package de.galsator.endiosone.foundation.views.utils

import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

fun ImageView.tintDrawable(@ColorInt tintColor: Int) {
  // A view with no drawable is left unchanged, and the wrapped copy is set back so the tint shows.
  val drawable = drawable?.let { DrawableCompat.wrap(it) }
  if (drawable != null) {
    DrawableCompat.setTint(drawable, tintColor)
    setImageDrawable(drawable)
  }
}

fun ImageView.setBackgroundColorFilter(@ColorInt color: Int) {
  background.setBackgroundColorFilter(color)
}

fun android.graphics.drawable.Drawable?.setBackgroundColorFilter(@ColorInt color: Int) {
  // A missing background is left alone.
  this?.colorFilter = color.toColorFilter()
}
