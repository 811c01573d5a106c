/*
 * Gives a dialog's window a plain drawable filled with the theme's view-group solid color.
 */
package de.galsator.endiosone.foundation.views.pickers

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import de.galsator.endiosone.foundation.theme.domain.attr.color.getViewGroupBackgroundSolidColor

fun Dialog.setAdaptableBackground() {
    window?.apply {
        val colorDrawable = GradientDrawable()
        // Black is used when the theme yields no solid color.
        colorDrawable.setColor(getViewGroupBackgroundSolidColor() ?: Color.BLACK)
        setBackgroundDrawable(colorDrawable)
    }
}
