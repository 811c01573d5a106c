/*
 * Gives an item view a ripple background built on a shaped gradient. `applyTo` configures a fresh
 * `GradientDrawable` with a corner radius, a stroke and gradient colours, each taken from the
 * attributes only when present. It then wraps the drawable in a ripple that uses the shape as both
 * content and mask, so the ripple stays within the rounded corners. Failures are caught and
 * reported as `OneResult.Error`.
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
import de.galsator.endiosone.foundation.views.utils.R

class ItemBackgroundStyleImpl(
    override val attributes: ViewAttributes
) : ItemBackgroundStyle {

    override fun applyTo(view: View): OneResult<Boolean> {
        return try {
            // The three steps are independent, and each one skips itself when its attribute group
            // is null.
            val shapeDrawable = GradientDrawable().apply {
                applyCornerRadius(this)
                applyStroke(this)
                applyBackgroundGradient(this)
            }
            view.background = shapeDrawable.toRippleDrawable(view.context)
            OneResult.Success(true)
        } catch (e: Exception) {
            OneResult.Error(
                throwable = e,
                message = "ItemBackgroundStyle is not applicable to $view: $attributes"
            )
        }
    }

    private fun applyCornerRadius(shapeDrawable: GradientDrawable) {
        attributes.dimens?.let {
            // When dimens exist but no corner is defined, the value passed to `toPx` is null.
            shapeDrawable.cornerRadius = it.corner?.radius.toPx().toFloat()
        }
    }

    private fun applyStroke(shapeDrawable: GradientDrawable) {
        // The stroke's width and colour are passed straight to `setStroke`, without any unit
        // conversion here.
        attributes.dimens?.stroke?.let {
            shapeDrawable.setStroke(it.width, it.color)
        }
    }

    private fun applyBackgroundGradient(shapeDrawable: GradientDrawable) {
        attributes.colorsBackground?.let {
            // Assigning `colors` makes the drawable draw a gradient across these colours instead
            // of a solid fill.
            shapeDrawable.colors = it.gradient.toIntArray()
        }
    }

    private fun GradientDrawable.toRippleDrawable(context: Context): RippleDrawable {
        val colors = intArrayOf(
            ContextCompat.getColor(context, R.color.white_transparent)
        )
        // The empty state set matches every state, giving one ripple colour taken from the
        // `white_transparent` resource.
        val rippleColor = ColorStateList(arrayOf(intArrayOf()), colors)
        return RippleDrawable(rippleColor, this, this)
    }
}
