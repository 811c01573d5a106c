/*
 * Shows Material snackbars tinted from the themed styles. Every helper funnels into showSnackbar,
 * which resolves OneStyles from the global Koin container, prefers the group background's solid
 * color, falls back to the supplied default, and derives a contrasting text color so the message
 * stays readable.
 */
package de.galsator.endiosone.foundation.theme.utils

import android.graphics.Color
import android.view.View

import com.google.android.material.snackbar.Snackbar

import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles

import org.koin.core.context.GlobalContext

/**
 * The default argument is evaluated on each call, so callers that omit it get the value from
 * getDefaultSnackbarBackgroundColor.
 */
fun showSnackbar(v: View, message: String, duration: Int, defaultBackgroundColor: Int = getDefaultSnackbarBackgroundColor()) {
    val oneStyles: OneStyles by GlobalContext.get().inject()
    // A themed solid color always wins; the default is used only when colorsBackground or its
    // solid value is null.
    val backgroundColor = oneStyles.view.groupBackgroundStyle.attributes.colorsBackground?.solid ?: defaultBackgroundColor
    val textColor = getContrastingColor(backgroundColor)

    val snackbar = Snackbar.make(v, message, duration).apply {
        setBackgroundTint(backgroundColor)
        setTextColor(textColor)
    }

    snackbar.show()
}

fun showShortSnackbar(v: View, message: String) {
    showSnackbar(v, message, Snackbar.LENGTH_SHORT)
}

fun showLongSnackbar(v: View, message: String) {
    showSnackbar(v, message, Snackbar.LENGTH_LONG)
}

fun View.showShortSnackbarForView(message: String) {
    showSnackbar(this, message, Snackbar.LENGTH_SHORT)
}

fun View.showLongSnackbarForView(message: String) {
    showSnackbar(this, message, Snackbar.LENGTH_LONG)
}

private fun getDefaultSnackbarBackgroundColor(): Int {
    // Fallback color used when the styles define no background color.
    // Here, we're defaulting to a black color.
    return Color.BLACK
}
