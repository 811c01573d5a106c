/*
 * Paints a OneRangeSlider in theme colors for the layout editor. The halo uses the primary color,
 * and the thumb and active track use the secondary color.
 */
package de.galsator.endiosone.foundation.views.editmode

import android.content.res.ColorStateList

import androidx.core.content.ContextCompat

import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.views.OneRangeSlider
import de.galsator.endiosone.foundation.views.utils.R

internal fun OneRangeSlider.setStyleForEditMode() {
    if (isInEditMode) {
    }
    val colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary)
    val colorSecondary = ContextCompat.getColor(context, R.color.colorSecondary)
    this.haloTintList = ColorStateList.valueOf(colorPrimary)
    // The inactive track is the secondary color passed through withAlpha(64), so it reads as a
    // lighter version of the active track.
    this.trackInactiveTintList = ColorStateList.valueOf(colorSecondary.withAlpha(64))
    this.trackActiveTintList = ColorStateList.valueOf(colorSecondary)
    this.thumbTintList = ColorStateList.valueOf(colorSecondary)
}
