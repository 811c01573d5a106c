/*
 * Floating action button that colors itself from the common theme colors as it is built. The init
 * block reads the secondary color, tints the background with it, and tints the icon with a
 * contrasting color so the icon stays readable.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet

import androidx.annotation.ColorInt

import com.google.android.material.floatingactionbutton.FloatingActionButton

import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor

/**
 * Floating action button with "regular" size.
 * colored with common secondary color and icon with contrasting color relative to the background.
 */
class FloatingActionButtonRegular : FloatingActionButton {

    /**
     * Init blocks run after the super constructor call, so both tint lists are set before the
     * button is first drawn.
     */
    init {
        @ColorInt
        val interactiveColor: Int = getInteractiveColor()
        backgroundTintList = ColorStateList.valueOf(interactiveColor)
        imageTintList = ColorStateList.valueOf(interactiveColor.getContrastingColor())
    }

    @SuppressLint("PrivateResource")
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    @ColorInt
    private fun getInteractiveColor(): Int {
        // In the layout editor preview a fixed red is used instead of reading the theme component.
        return if (isInEditMode) {
            Color.RED
        } else {
            colors.secondary
        }
    }

    /**
     * This is a getter with no backing field, so the init block can read it even though it is
     * declared below.
     */
    private val colors: Colors.Common get() = ThemeComponent.commonColors
}
