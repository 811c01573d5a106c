/*
 * Builds an item's background from theme ViewAttributes: a GradientDrawable gets the solid colour,
 * optionally made semi-transparent, and the corner radius on the chosen top or bottom edges. The
 * drawable is then wrapped in a ripple that uses it as both content and mask. applyTo runs these
 * steps in order and reports Success, or an Error naming the view and attributes if any step
 * throws.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import androidx.core.content.ContextCompat
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.common.result.OneResult.Error
import de.galsator.endiosone.foundation.common.result.OneResult.Success
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.style.view.ItemBackgroundStyle
import de.galsator.endiosone.foundation.theme.utils.toPx
import de.galsator.endiosone.foundation.theme.utils.toSemiTransparentColor
import de.galsator.endiosone.foundation.views.utils.R

/**
 * A single empty state set matches every state, so the ripple always uses the one transparent
 * white colour.
 */
fun GradientDrawable.toRippleDrawable(context: Context) = RippleDrawable(
    ColorStateList(
        arrayOf(
            intArrayOf()
        ), intArrayOf(
            ContextCompat.getColor(context, R.color.white_transparent)
        )
    ),
    this, this
)

fun GradientDrawable.applyBackground(attributes: ViewAttributes, withSemiTransparentColor : Boolean = true) {
    // When colorsBackground is null, no colour is set on the drawable.
    attributes.colorsBackground?.let {
        val color = if (withSemiTransparentColor) it.solid.toSemiTransparentColor() else it.solid
        setColor(ColorStateList.valueOf(color))
    }
}

fun GradientDrawable.applyCornerRadius(attributes: ViewAttributes, withTopRoundCorners: Boolean = false, withBottomRoundCorners: Boolean = false) {
    attributes.dimens?.let {
        val radiusPx = it.corner?.radius.toPx().toFloat()
        val topRadius = if (withTopRoundCorners) radiusPx else 0f
        val bottomRadius = if (withBottomRoundCorners) radiusPx else 0f
        // The x and y radius pairs run clockwise from the top-left corner, so indices 0–3 cover
        // the top corners and 4–7 the bottom ones; with both flags false, every corner is square.
        cornerRadii = floatArrayOf(
            topRadius, topRadius,
            topRadius, topRadius,
            bottomRadius, bottomRadius,
            bottomRadius, bottomRadius
        )
    }
}

fun ItemBackgroundStyle.applyTo(
    view: View,
    withTopRoundCorners: Boolean = false,
    withBottomRoundCorners: Boolean = false,
    withSemiTransparentColor: Boolean = true
): OneResult<Boolean> {
    return try {
        val shape = GradientDrawable()
        shape.applyBackground(attributes, withSemiTransparentColor)
        shape.applyCornerRadius(attributes, withTopRoundCorners, withBottomRoundCorners)
        val rippleColor = shape.toRippleDrawable(view.context)
        view.background = rippleColor
        Success(true)
    } catch (ex: Exception) {
        Error(ex, "ItemBackgroundStyle is not applicable to $view: $attributes")
    }
}
