/*
 * Gives a OneRadioButton editor-preview colors: setStyleForEditMode passes the secondary color and
 * white to setColors. setColors picks a tint list by radioButtonStyle and copies it onto the
 * compound drawables.
 */
package de.galsator.endiosone.foundation.views.editmode

import android.content.res.ColorStateList
import android.graphics.Color

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import de.galsator.endiosone.foundation.views.OneRadioButton
import de.galsator.endiosone.foundation.views.utils.R
import de.galsator.endiosone.foundation.views.utils.setStrokeRound

internal fun OneRadioButton.setStyleForEditMode() {
    if (isInEditMode) {
    }
    setColors(
        ContextCompat.getColor(context, R.color.colorSecondary),
        Color.WHITE
    )
}

internal fun OneRadioButton.setColors(buttonTint: Int, uncheckedColor: Int) {
    when (radioButtonStyle) {
        0 -> {
            // Style 0 uses the button tint in every state, so checked and unchecked buttons look
            // the same.
            buttonTintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf()
                ), intArrayOf(buttonTint, buttonTint)
            )
        }

        1 -> {
            // Style 1 shows the unchecked color until the button is checked, then adds a rounded
            // stroke.
            buttonTintList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
                ), intArrayOf(uncheckedColor, buttonTint)
            )
            setStrokeRound()
        }
    }

    // Any style other than 0 or 1 leaves buttonTintList as it was, and that value is what gets
    // copied here.
    TextViewCompat.setCompoundDrawableTintList(this, buttonTintList)
}
