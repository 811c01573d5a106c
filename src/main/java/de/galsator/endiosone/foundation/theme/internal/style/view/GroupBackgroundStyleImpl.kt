/*
 * Gives a group view a rounded, semi-transparent background that ripples when touched. `applyTo`
 * builds a `GradientDrawable`, sets its corner radius and its solid fill from the attributes, and
 * wraps it in a ripple before assigning it as the view's background. Unlike the item style, it
 * draws no stroke or gradient. Any exception is returned as an error result, and the view's
 * background is then left unchanged.
 */
package de.galsator.endiosone.foundation.theme.internal.style.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View

import androidx.core.content.ContextCompat

import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.style.view.ItemBackgroundStyle
import de.galsator.endiosone.foundation.theme.utils.toPx
import de.galsator.endiosone.foundation.theme.utils.toSemiTransparentColor
import de.galsator.endiosone.foundation.views.utils.R

class GroupBackgroundStyleImpl(override val attributes: ViewAttributes) : ItemBackgroundStyle {

    override fun applyTo(view: View): OneResult<Boolean> {
        return try {
            // The radius and fill are set on a new drawable each time, so repeated calls never
            // share drawable state between views.
            val shapeDrawable = GradientDrawable().apply {
                applyCornerRadius(this)
                applyBackground(this)
            }
            view.background = shapeDrawable.toRippleDrawable(view.context)
            OneResult.Success(true)
        } catch (e: Exception) {
            OneResult.Error(
                throwable = e,
                message = "GroupBackgroundStyleImpl is not applicable to $view: $attributes"
            )
        }
    }

    private fun applyCornerRadius(shapeDrawable: GradientDrawable) {
        // When dimens are present the radius is always assigned, even if no corner is defined;
        // conversion to pixels is left to `toPx`.
        attributes.dimens?.let {
            shapeDrawable.cornerRadius = it.corner?.radius.toPx().toFloat()
        }
    }

    private fun applyBackground(shapeDrawable: GradientDrawable) {
        attributes.colorsBackground?.let {
            // The solid colour is converted by `toSemiTransparentColor` before it is used as the
            // fill.
            shapeDrawable.color = ColorStateList.valueOf(it.solid.toSemiTransparentColor())
        }
    }
}

// Wraps the shape in a ripple that uses the shape itself as content and mask.
private fun GradientDrawable.toRippleDrawable(context: Context): RippleDrawable {
    val colors = intArrayOf(
        ContextCompat.getColor(context, R.color.white_transparent)
    )
    // A single empty state set matches every view state, so the ripple uses the same colour in
    // every state.
    val rippleColor = ColorStateList(arrayOf(intArrayOf()), colors)
    return RippleDrawable(rippleColor, this, this)
}
