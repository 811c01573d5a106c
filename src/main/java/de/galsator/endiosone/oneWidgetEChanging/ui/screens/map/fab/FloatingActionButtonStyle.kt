/*
 * Applies an ActionButtonStyle's container list as the background tint and its text-and-icon list
 * as the image tint of a FloatingActionButton, which has no text to color.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.fab

import com.google.android.material.floatingactionbutton.FloatingActionButton

import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.style.Style

/**
 * Implementation of theme's style for [FloatingActionButton] it sets colors
 * for icon.
 *
 * @property style Style that inherits from [ActionButtonStyle]. Used for geting certain color
 * for the icon and text and background.
 */
class FloatingActionButtonStyle(
    private val style: ActionButtonStyle,
) : Style<FloatingActionButton> {
    /**
     * Attributes for theming.
     */
    override val attributes: ViewAttributes = style.attributes

    /**
     * Apply stateful colors style for the fab's icon.
     *
     * @param view [FloatingActionButton] that will be styled.
     */
    override fun applyTo(view: FloatingActionButton): OneResult<Boolean> {
        view.backgroundTintList = style.containerColorStateList
        view.imageTintList = style.textAndIconColorStateList
        // Always returns success. Styles wrapping the same ActionButtonStyle hand out the same
        // ColorStateList instances.
        return OneResult.Success(true)
    }
}
