/*
 * Tints a OneSwitch for the layout editor with one state list that is shared by the thumb and the
 * track.
 */
package de.galsator.endiosone.foundation.views.editmode

import android.content.res.ColorStateList

import androidx.core.content.ContextCompat

import de.galsator.endiosone.foundation.views.OneSwitch
import de.galsator.endiosone.foundation.views.utils.R

internal fun OneSwitch.setStyleForEditMode() {
    if (isInEditMode) {
    }

    // The first matching row wins, so a disabled switch is dark grey even when it is checked. An
    // enabled, checked switch takes the secondary color, and all other states use the lighter
    // grey.
    val stateList = arrayOf(
        intArrayOf(-android.R.attr.state_enabled),
        intArrayOf(android.R.attr.state_checked),
        intArrayOf()
    )
    val colorList = intArrayOf(
        ContextCompat.getColor(context, androidx.appcompat.R.color.material_grey_800),
        ContextCompat.getColor(context, R.color.colorSecondary),
        ContextCompat.getColor(context, androidx.appcompat.R.color.material_grey_600),
    )
    val colorStateList = ColorStateList(stateList, colorList)

    // The thumb and track take the same colors, so only the drawable shapes tell them apart.
    this.thumbTintList = colorStateList
    this.trackTintList = colorStateList
}
