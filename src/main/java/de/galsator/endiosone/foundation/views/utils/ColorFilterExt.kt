/*
 * Turns a color int into a color filter that paints a drawable's visible pixels in that color.
 */
package de.galsator.endiosone.foundation.views.utils

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import androidx.annotation.ColorInt

fun @receiver:ColorInt Int.toColorFilter(): ColorFilter = PorterDuffColorFilter(this, PorterDuff.Mode.SRC_IN)
