/*
 * Builds the box colors for a TextInputLayout from a base color (black or white), a text color, a
 * highlight color and an opacity. It sets the box fill and stroke state lists, the hint, counter
 * and helper colors, and posts the edit text's color and fill for later execution.
 */
@file:JvmName("TextInputLayoutStyleImplKt")

package de.galsator.endiosone.foundation.theme.internal.style.input

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.ColorInt
import com.google.android.material.textfield.TextInputLayout
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha

/**
 * Checked in order: disabled, then focused, then the empty array as the catch-all default.
 */
private val statesArray = arrayOf(
    intArrayOf(-android.R.attr.state_enabled),
    intArrayOf(android.R.attr.state_focused),
    intArrayOf()
)

/**
 * Alpha 17 on the 0–255 scale (0.07 × 255 = 17.85, truncated), with 8 for the halved disabled
 * fill.
 */
private const val LIGHT_THEME_OPACITY = 0.07f
/**
 * Alpha 35 (0.14 × 255 = 35.7, truncated), with 17 for the halved disabled fill.
 */
private const val DARK_THEME_OPACITY = 0.14f

internal fun TextInputLayout.setBackgroundDark(@ColorInt textColor: Int, @ColorInt highlightColor: Int) {
    adaptForVisibility(Color.BLACK, textColor, highlightColor,LIGHT_THEME_OPACITY)
}

internal fun TextInputLayout.setBackgroundBright(@ColorInt textColor: Int, @ColorInt highlightColor: Int) {
    adaptForVisibility(Color.WHITE, textColor, highlightColor,DARK_THEME_OPACITY)
}

private fun TextInputLayout.adaptForVisibility(@ColorInt backgroundColor: Int, @ColorInt textColor: Int, @ColorInt highlightColor: Int,alpha:Float) {
    val fillColor = backgroundColor.withAlpha(alpha.toColorValue())

    // The disabled state gets half the fill opacity, focused and default share the fill color.
    setBoxBackgroundColorStateList(ColorStateList(statesArray, arrayOf(
        backgroundColor.withAlpha((alpha / 2).toColorValue()),
        fillColor,
        fillColor
    ).toIntArray()))

    // The stroke is invisible when disabled, uses the highlight when focused, and otherwise uses
    // the opaque base color.
    setBoxStrokeColorStateList(ColorStateList(statesArray, intArrayOf(Color.TRANSPARENT, highlightColor, backgroundColor)))

    setHintTextColor(textColor)
    setCounterTextColor(ColorStateList.valueOf(textColor))
    // The helper text reuses the counter's color state list, so both show the same color.
    setHelperTextColor(counterTextColor)

    // Runs later on the view's message queue. If the layout has no edit text at that point, both
    // calls are skipped.
    post {
        editText?.setTextColorStateList(textColor)
        editText?.setBackgroundColor(fillColor)
    }
}

/** Sets the hint text color */
private fun TextInputLayout.setHintTextColor(@ColorInt adaptedHintTextColor: Int) {
    // When the field is unfocused, the hint uses alpha 127, roughly half opacity. The focused hint
    // uses the full color.
    defaultHintTextColor = ColorStateList.valueOf(adaptedHintTextColor.withAlpha(127))
    hintTextColor = ColorStateList.valueOf(adaptedHintTextColor)
}

/**
 * Converts an opacity fraction to an alpha value between 0 and 255.
 */
internal fun Float.toColorValue() = (255f * this).toInt()
