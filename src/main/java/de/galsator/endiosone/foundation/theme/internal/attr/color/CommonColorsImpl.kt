/*
 * Holds the four shared theme colors and builds them from an optional remote style model, parsing
 * each field independently against its DEFAULT counterpart as fallback value.
 */
package de.galsator.endiosone.foundation.theme.internal.attr.color

import android.graphics.Color
import de.galsator.endiosone.foundation.model.appconfig.style.StyleModel
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.parseColor

data class CommonColorsImpl(

    override val primary: Int,
    override val secondary: Int,
    override val tertiary: Int,
    override val shadow: Int

) : Colors.Common {

    companion object {

        /**
         * Fallback palette, in which secondary and shadow share the same gray.
         */
        val DEFAULT: CommonColorsImpl = CommonColorsImpl(
            primary = Color.WHITE,
            secondary = Color.GRAY,
            tertiary = Color.BLUE,
            shadow = Color.GRAY
        )

        /**
         * Through the safe-call chain, a null styleRemote passes null to all four parseColor
         * calls. Each field then relies on its DEFAULT counterpart, passed as the fallback value,
         * and one field's string never influences another.
         */
        fun instance(styleRemote: StyleModel?): CommonColorsImpl {
            return CommonColorsImpl(
                primary = styleRemote?.primaryColor.parseColor(DEFAULT.primary),
                secondary = styleRemote?.secondaryColor.parseColor(DEFAULT.secondary),
                tertiary = styleRemote?.tertiaryColor.parseColor(DEFAULT.tertiary),
                shadow = styleRemote?.shadowColor.parseColor(DEFAULT.shadow)
            )
        }

    }
}
