/*
 * Styles and controls Android views. It tints image buttons and progress bars with colors that
 * contrast against a given color or the app background. It also shows or hides the soft keyboard
 * through InputMethodManager.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground

/*
=========================
VIEW FUNCTIONS
=========================

These functions are used when building a View, to get and alter values that are related to this view.
 */

/*
ImageButtons do not change their icon color based on their tint though they technically inherit from ImageView.
 */
fun ImageButton.setStyle(
    @ColorInt color: Int,
) {
    // The icon gets the color that contrasts with the background, so it stays readable on top of
    // it.
    backgroundTintList = ColorStateList.valueOf(color)
    imageTintList =
        ColorStateList.valueOf(
            color.getContrastingColor(),
        )
}

/**
 * Hides the virtual keyboard that is shown for this view's window.
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Hiding uses the window token, so any view in the window works. Zero flags request no special
    // hiding behaviour.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    // Both casts tolerate null, so a missing service turns the call into a no-op.
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(
        this,
        0,
    )
}

fun ProgressBar.setIndeterminateTintToContrastingAppBackgroundColor() {
    indeterminateTintList =
        getContrastingColorForAppBackground()
            .asColorState()
}
