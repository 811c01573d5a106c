/*
 * Gives a view a solid-colour, ripple-wrapped background built from the theme's item dimensions
 * and one fixed colour. The style exposes its colour through a small ViewAttributes
 * implementation, which copies the item dimensions from OneAttributes and turns the single colour
 * into both the solid and the gradient values. applyTo reads those attributes to shape a
 * GradientDrawable and then installs it on the view.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.view

import android.graphics.drawable.GradientDrawable
import android.view.View

import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.publicservice.theme.attr.font.Font
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.dimen.Dimensions
import de.galsator.endiosone.foundation.theme.domain.style.view.ItemBackgroundStyle
import de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions.applyBackground
import de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions.applyCornerRadius
import de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions.toRippleDrawable

class HighlightedItemBackgroundStyle(
    private val oneAttributes: OneAttributes,
    private val backgroundColor: Int
) : ItemBackgroundStyle {

    /**
     * Its constructor parameters shadow the outer class's fields, so the members below read only
     * the values passed in here.
     */
    inner class HighlightedViewAttributes(
        private val oneAttributes: OneAttributes,
        val backgroundColor: Int
    ) : ViewAttributes {
        override val dimens: Dimensions?
            get() = oneAttributes.viewItem.dimens
        /**
         * A new object is returned on each read, and the gradient is a one-element list, so a
         * gradient fill shows the same flat colour as the solid fill.
         */
        override val colorsBackground: Colors.Background
            get() = object : Colors.Background {
                override val gradient: List<Int>
                    get() = listOf(backgroundColor)
                override val solid: Int
                    get() = backgroundColor
            }
        override val colorsState: Colors.State? = null
        override val font: Font? = null
    }

    /**
     * Every read builds a fresh instance, so applyTo works on separate but equal attribute
     * objects.
     */
    override val attributes: ViewAttributes
        get() = HighlightedViewAttributes(oneAttributes, backgroundColor)

    override fun applyTo(view: View): OneResult<Boolean> {
        return try {
            val drawable = GradientDrawable()
            drawable.applyCornerRadius(attributes, false, false)
            drawable.applyBackground(attributes)
            view.background = drawable.toRippleDrawable(view.context)
            OneResult.Success(true)
        } catch (exception: Exception) {
            // Any exception thrown while building or assigning the drawable becomes an Error, and
            // the view's background is left as it was at the point of failure.
            OneResult.Error(exception, "ItemBackgroundStyle is not applicable to $view: $attributes")
        }
    }
}
