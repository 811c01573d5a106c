/*
 * Tints a OneSeekBar for the layout editor by laying color filters over its progress and thumb
 * drawables. The two setters can also be called on their own with any color.
 */
package de.galsator.endiosone.foundation.views.editmode

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import androidx.core.content.ContextCompat

import de.galsator.endiosone.foundation.views.OneSeekBar
import de.galsator.endiosone.foundation.views.utils.R

internal fun OneSeekBar.setStyleForEditMode() {
    if (isInEditMode) {
    }
    setProgressColor(
        ContextCompat.getColor(context, R.color.colorPrimary)
    )
    setButtonColor(
        ContextCompat.getColor(context, R.color.colorSecondary)
    )
}

internal fun OneSeekBar.setProgressColor(progressColor: Int) {
    // SRC_ATOP paints the color only where the drawable already has pixels, so the drawable keeps
    // its shape and transparency but takes the new color.
    val colorFilter = PorterDuffColorFilter(progressColor, PorterDuff.Mode.SRC_ATOP)
    // If there is no progress drawable, nothing is tinted.
    progressDrawable?.colorFilter = colorFilter
}

internal fun OneSeekBar.setButtonColor(buttonColor: Int) {
    val colorFilter = PorterDuffColorFilter(buttonColor, PorterDuff.Mode.SRC_ATOP)
    // If there is no thumb, nothing is tinted.
    thumb?.colorFilter = colorFilter
}
