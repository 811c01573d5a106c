/*
 * Applies an ActionButtonStyle's shared color lists to an ExtendedFloatingActionButton. The
 * container list becomes the background tint, and the text-and-icon list serves as both the icon
 * tint and the text color.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.fab

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.style.Style

/**
 * Implementation of theme's style for [ExtendedFloatingActionButton] it sets colors
 * for icon and text.
 *
 * @property style Style that inherits from [ActionButtonStyle]. Used for geting certain color
 * for the icon and text and background.
 */
class ExtendedFloatingActionButtonStyle(
    private val style: ActionButtonStyle,
) : Style<ExtendedFloatingActionButton> {
    /**
     * Attributes for theming.
     */
    override val attributes: ViewAttributes = style.attributes

    /**
     * Apply stateful colors style for the extended fab's icon and text.
     *
     * @param view [ExtendedFloatingActionButton] that will be styled.
     */
    override fun applyTo(view: ExtendedFloatingActionButton): OneResult<Boolean> {
        view.backgroundTintList = style.containerColorStateList
        view.iconTint = style.textAndIconColorStateList
        view.setTextColor(style.textAndIconColorStateList)
        // Always returns success. Reading the wrapped style's lists builds them on first access.
        return OneResult.Success(true)
    }
}
