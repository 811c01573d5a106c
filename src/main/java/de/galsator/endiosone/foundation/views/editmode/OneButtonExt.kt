/*
 * Styles a OneButton for the layout editor from its XML attributes, reading enabled and disabled
 * background colors and falling back to theme colors. setStyleForEditMode is the only entry point.
 * It puts a ripple around a new GradientDrawable into the background, then passes buttonStyle to
 * private helpers that set corners, stroke, shape and fill through getBackgroundDrawable. It then
 * fixes the text layout and builds a text and icon tint from the same two colors. Each helper uses
 * a ColorStateList keyed by the same state rows, so the disabled, enabled and fallback colors stay
 * aligned across background, stroke and text.
 */
package de.galsator.endiosone.foundation.views.editmode

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton

import de.galsator.endiosone.foundation.theme.domain.attr.color.isDark
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.views.OneButton
import de.galsator.endiosone.foundation.views.R
import de.galsator.endiosone.foundation.views.utils.R as UtilsR

internal fun OneButton.setStyleForEditMode(array: TypedArray) {
    // Both colors are read before anything else because the background and text helpers share
    // them; a missing attribute falls back to the secondary or tertiary theme color.
    val enabledColor = array.getColor(
        R.styleable.OneButton_one_button_background_color_enabled,
        ContextCompat.getColor(context, UtilsR.color.colorSecondary)
    )
    val disabledColor = array.getColor(
        R.styleable.OneButton_one_button_background_color_disabled,
        ContextCompat.getColor(context, UtilsR.color.colorTertiary)
    )

    val gradientDrawable = GradientDrawable()
    // The background is assigned before the helpers run, because every helper reads it back
    // through getBackgroundDrawable.
    background = gradientDrawable.toRippleDrawable(context)

    // Shape helpers run before the fill so the corner radius and stroke exist before the color is
    // set; the text setup follows the background.
    applyCornerRadius(buttonStyle)
    applyStroke()
    applyType(buttonStyle)
    applyBackgroundColors(enabledColor, disabledColor, buttonStyle)

    // The label is forced into one upper-case line, and overflow is cut with an ellipsis at the
    // end.
    isAllCaps = true
    maxLines = 1
    ellipsize = TextUtils.TruncateAt.END

    // The text is tinted from the background colors, so it must use the same enabled and disabled
    // values as the fill.
    applyTextColor(enabledColor, disabledColor, buttonStyle)

    typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)

    (this as? MaterialButton)?.apply {
        iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
        iconPadding = resources.getDimensionPixelSize(UtilsR.dimen.two_grid_unit)
    }
}

/**
 * Maps the style to a corner radius in pixels: styles 1 and 2 get a quarter grid unit, style 3
 * gets four grid units, and every other style gets square corners.
 */
private fun OneButton.applyCornerRadius(buttonStyle: Int) {
    getBackgroundDrawable()?.cornerRadius =
        when (buttonStyle) {
            1, 2 -> resources.getDimension(UtilsR.dimen.quarter_grid_unit)
            3 -> resources.getDimension(UtilsR.dimen.four_grid_unit)
            else -> 0f
        }
}

/**
 * Only style 4 turns the background into an oval; every other style keeps the default rectangle.
 */
private fun OneButton.applyType(buttonStyle: Int) {
    if (buttonStyle == 4) {
        getBackgroundDrawable()?.shape = GradientDrawable.OVAL
    }
}

/**
 * Wraps the drawable in a ripple that uses one fixed color: the single empty state row matches
 * every state. The drawable also serves as the ripple mask, so the ripple stays inside its shape.
 */
private fun GradientDrawable.toRippleDrawable(context: Context): RippleDrawable {
    val stateList = arrayOf(intArrayOf())
    val rippleColorStateList = ColorStateList(
        stateList,
        intArrayOf(
            ContextCompat.getColor(context, UtilsR.color.white_transparent)
        )
    )
    return RippleDrawable(rippleColorStateList, this, this)
}

private fun OneButton.applyBackgroundColors(
    colorEnabled: Int,
    colorDisabled: Int,
    buttonStyle: Int
) {
    // Only the filled styles 1 and 4 get a background color; for other styles no fill color is set
    // here.
    when (buttonStyle) {
        1, 4 -> {
            // ColorStateList picks the first row whose states all match, so a disabled view gets
            // row one, an enabled view row two, and the empty row is the fallback.
            val stateList = arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            )
            val colorList = intArrayOf(
                colorDisabled,
                colorEnabled,
                Color.WHITE,
                colorEnabled
            )
            val colorStateList = ColorStateList(stateList, colorList)
            getBackgroundDrawable()?.setColor(colorStateList)
        }
    }
}

private fun OneButton.applyStroke() {
    // Buttons without a stroke return early and keep an unstroked background.
    if (!hasStroke) return

    val stateList = arrayOf(
        intArrayOf(-android.R.attr.state_enabled),
        intArrayOf(android.R.attr.state_enabled),
        intArrayOf(android.R.attr.state_pressed),
        intArrayOf()
    )
    val colorList = intArrayOf(
        Color.GRAY.withAlpha(DISABLED_ALPHA),
        Color.GRAY,
        Color.GRAY.withAlpha(PRESSED_ALPHA),
        Color.GRAY
    )
    val colorStateList = ColorStateList(stateList, colorList)

    // The stroke width is a quarter grid unit, converted to whole pixels, the same unit as the
    // small corner radius.
    getBackgroundDrawable()?.setStroke(
        resources.getDimensionPixelSize(UtilsR.dimen.quarter_grid_unit),
        colorStateList
    )
}

/**
 * Chooses the text colors for each style, then shares one state list between the text and the icon
 * tint.
 */
private fun OneButton.applyTextColor(colorEnabled: Int, colorDisabled: Int, buttonStyle: Int) {
    var colorEnabledText: Int
    var colorDisabledText: Int
    when (buttonStyle) {
        // Filled styles: pick black or white text depending on the background brightness
        1, 4 -> {
            // The text contrasts with the enabled background: if isDark says the fill is dark, the
            // text is white, otherwise black. The disabled text is the same color passed through
            // withAlpha.
            val colorPrimary = if (colorEnabled.isDark) Color.WHITE else Color.BLACK
            colorEnabledText = colorPrimary
            colorDisabledText = colorPrimary.withAlpha(DISABLED_ALPHA)
        }

        // Outlined and plain styles have no fill to contrast with, so the text takes the
        // background colors directly.
        0, 2, 3 -> {
            colorDisabledText = colorDisabled
            colorEnabledText = colorEnabled
        }

        else -> {
            // An unknown style gets 0, which is fully transparent as an ARGB int, so its text and
            // icon are invisible.
            colorEnabledText = 0
            colorDisabledText = 0
        }
    }
    val stateList = arrayOf(
        intArrayOf(-android.R.attr.state_enabled),
        intArrayOf(android.R.attr.state_enabled),
        intArrayOf(android.R.attr.state_pressed),
        intArrayOf()
    )
    val colorList = intArrayOf(
        colorDisabledText,
        colorEnabledText,
        Color.WHITE,
        colorEnabledText
    )
    val colorStateList = ColorStateList(stateList, colorList)
    setTextColor(colorStateList)
    iconTint = colorStateList
}

/**
 * Returns the background, or the content layer of a ripple background, when it is a
 * GradientDrawable and null for any other drawable. In the null case the corner, shape, stroke and
 * fill helpers skip their changes.
 */
private fun OneButton.getBackgroundDrawable() =
    ((background as? RippleDrawable)?.getDrawable(0) ?: background) as? GradientDrawable

private const val DISABLED_ALPHA = 127
private const val PRESSED_ALPHA = 153
