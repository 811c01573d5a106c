/*
 * Paints a OneSlider in theme colors for the layout editor. The halo uses the primary color, and
 * the thumb and tracks use the secondary color.
 */
package de.galsator.endiosone.foundation.views.editmode

import android.content.res.ColorStateList

import androidx.core.content.ContextCompat

import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.views.OneSlider
import de.galsator.endiosone.foundation.views.utils.R

internal fun OneSlider.setStyleForEditMode() {
    if (isInEditMode) {
    }
    val colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary)
    val colorSecondary = ContextCompat.getColor(context, R.color.colorSecondary)
    this.haloTintList = ColorStateList.valueOf(colorPrimary)
    // The inactive track is the secondary color passed through withAlpha(64), so the filled part
    // of the slider stands out from it.
    this.trackInactiveTintList = ColorStateList.valueOf(colorSecondary.withAlpha(64))
    this.trackActiveTintList = ColorStateList.valueOf(colorSecondary)
    this.thumbTintList = ColorStateList.valueOf(colorSecondary)
}
