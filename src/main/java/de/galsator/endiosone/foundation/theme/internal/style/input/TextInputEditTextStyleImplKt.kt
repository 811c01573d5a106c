/*
 * Provides the shared text-color helper used by both input styles, giving a disabled EditText the
 * text color at reduced opacity.
 */
@file:JvmName("TextInputEditTextStyleImplKt")

package de.galsator.endiosone.foundation.theme.internal.style.input

import android.content.res.ColorStateList
import android.widget.EditText
import androidx.annotation.ColorInt
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha

/**
 * The fraction converts to alpha 51 (0.2 × 255) through toColorValue.
 */
private const val DISABLED_TEXT_COLOR_OPACITY = 0.2f

internal fun EditText.setTextColorStateList(@ColorInt textColor: Int) {
    // The disabled entry is listed first because the empty array matches every state and would
    // otherwise always win.
    val colorStates = arrayOf(
        intArrayOf(-android.R.attr.state_enabled),
        intArrayOf()
    )
    val colors = intArrayOf(
        textColor.withAlpha(DISABLED_TEXT_COLOR_OPACITY.toColorValue()),
        textColor
    )
    setTextColor(ColorStateList(colorStates, colors))
}
