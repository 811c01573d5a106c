/*
 * Holds active and inactive colors for stateful UI, where enabled and disabled mirror them unless
 * set separately. Both factories omit the last two constructor arguments, so they always produce
 * enabledColor equal to activeColor and disabledColor equal to inactiveColor. The string factory
 * parses against DEFAULT and then delegates to the int factory.
 */
package de.galsator.endiosone.foundation.theme.internal.attr.color

import android.graphics.Color
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.parseColor

/**
 * The enabled and disabled defaults refer to earlier parameters, so they must stay declared after
 * activeColor and inactiveColor.
 */
data class StateColorsImpl(

    override val activeColor: Int,
    override val inactiveColor: Int,
    override val enabledColor: Int = activeColor,
    override val disabledColor: Int = inactiveColor

) : Colors.State {

    companion object {

        /**
         * Through those defaults, enabledColor is white and disabledColor is gray.
         */
        val DEFAULT = StateColorsImpl(
            activeColor = Color.WHITE,
            inactiveColor = Color.GRAY
        )

        fun instance(activeColor: Int, inactiveColor: Int): StateColorsImpl {
            return StateColorsImpl(
                activeColor = activeColor,
                inactiveColor = inactiveColor
            )
        }

        fun instance(activeColor: String?, inactiveColor: String?): StateColorsImpl {
            return instance(
                activeColor = activeColor.parseColor(DEFAULT.activeColor),
                inactiveColor = inactiveColor.parseColor(DEFAULT.inactiveColor)
            )
        }

    }
}
