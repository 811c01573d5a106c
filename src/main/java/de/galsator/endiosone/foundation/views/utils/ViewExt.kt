/*
 * Visibility helpers write visibility only when it changes, and background helpers choose a solid
 * color or a vertical gradient from a color list.
 */
package de.galsator.endiosone.foundation.views.utils

import android.graphics.drawable.GradientDrawable
import android.view.View

fun View.gone() {
  // Skipping an unchanged value avoids a redundant setter call.
  if (visibility != View.GONE)
    visibility = View.GONE
}

fun View.visible() {
  if (visibility != View.VISIBLE)
    visibility = View.VISIBLE
}

fun View.invisible() {
  if (visibility != View.INVISIBLE)
    visibility = View.INVISIBLE
}

fun View.visibleOrGone(isVisible: Boolean) {
  if (isVisible)
    visible()
  else
    gone()
}

fun View.visibleOrInvisible(isVisible: Boolean) {
  if (isVisible)
    visible()
  else
    invisible()
}

fun View.applyBackgroundColor(colors: List<Int>) {
  // One color gives a flat fill, while two or more give a top-to-bottom gradient. An empty list
  // leaves the background as it was.
  if (colors.size == 1) {
    setBackgroundColor(colors.first())
  } else if (colors.size > 1) {
    background = gradientFromColors(colors)
  }
}

fun gradientFromColors(colors: List<Int>) =
  GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors.toIntArray()).apply {
    // A zero radius keeps the corners square.
    cornerRadius = 0f
  }
