/*
 * Gives a OneCheckBox editor-preview colors and applies them by style. setStyleForEditMode passes
 * the secondary color for the box, white for checked text and a transparent white for unchecked
 * text to setColors. setColors builds a checked/unchecked tint and copies it onto the compound
 * drawables.
 */
package de.galsator.endiosone.foundation.views.editmode

import android.content.res.ColorStateList

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import de.galsator.endiosone.foundation.views.OneCheckBox
import de.galsator.endiosone.foundation.views.utils.R
import de.galsator.endiosone.foundation.views.utils.setStrokeRound

internal fun OneCheckBox.setStyleForEditMode() {
    if (isInEditMode) {

    }
    setColors(
        ContextCompat.getColor(context, R.color.colorSecondary),
        ContextCompat.getColor(context, R.color.white),
        ContextCompat.getColor(context, R.color.white_transparent)
    )
}

internal fun OneCheckBox.setColors(buttonTint: Int, textColor: Int, textColorUnchecked: Int) {
    // An unchecked box is drawn in the text color and a checked one in the button tint.
    buttonTintList = ColorStateList(
        arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        ), intArrayOf(textColor, buttonTint)
    )

    // Style 0 also dims the label when unchecked. Style 1 leaves the text color alone and applies
    // a rounded stroke instead; other styles only get the button tint.
    when (checkboxStyle) {
        0 -> {
            setTextColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_checked)
                    ), intArrayOf(textColorUnchecked, textColor)
                )
            )
        }

        1 -> this.setStrokeRound()
    }

    // The compound drawables reuse the button tint, so they follow the checked state in the same
    // way.
    TextViewCompat.setCompoundDrawableTintList(this, buttonTintList)
}
