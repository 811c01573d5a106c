/*
 * Builds a border stroke, meaning a width plus a parsed colour integer, from a border model that
 * may be missing, falling back to DEFAULT's values.
 */
package de.galsator.endiosone.foundation.theme.internal.attr.dimen

import de.galsator.endiosone.foundation.model.appconfig.style.BorderModel
import de.galsator.endiosone.foundation.theme.domain.attr.color.parseColor
import de.galsator.endiosone.foundation.theme.domain.attr.dimen.Dimensions

data class StrokeImpl(
    override val width: Int,
    override val color: Int

) : Dimensions.Stroke {

    companion object {

        val DEFAULT = StrokeImpl(width = 0, color = 0x00000000)

        /**
         * A null border or null width gives DEFAULT's width of 0, and a missing colour becomes an
         * empty string for the overload below.
         */
        fun instance(border: BorderModel?): StrokeImpl {
            val defaultWidth = DEFAULT.width
            return instance(
                width = border?.width ?: defaultWidth,
                color = border?.color ?: ""
            )
        }

        fun instance(width: Int, color: String): StrokeImpl {
            return StrokeImpl(
                width = width,
                color = parseColor(color, DEFAULT.color)
            )
        }
    }
}
