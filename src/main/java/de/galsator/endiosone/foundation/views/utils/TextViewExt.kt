/*
 * Shows text only when there is some, and colors all of a text view's compound drawables.
 */
package de.galsator.endiosone.foundation.views.utils

import android.widget.TextView

import androidx.annotation.ColorInt

fun TextView.setTextOrGone(textValue: CharSequence?) {
  // Null, empty and whitespace-only text all hide the view, and the old text stays set.
  if (textValue.isNullOrBlank())
    gone()
  else {
    text = textValue
    visible()
  }
}

@Suppress("MemberVisibilityCanBePrivate")
fun TextView.tintDrawables(@ColorInt tintColor: Int) {
  for (drawable in compoundDrawables.filterNotNull()) {
    drawable.colorFilter = tintColor.toColorFilter()
  }
  // Drawables set through the start and end slots appear here rather than in the absolute array.
  for (drawable in compoundDrawablesRelative.filterNotNull()) {
    drawable.colorFilter = tintColor.toColorFilter()
  }
}
