/*
 * Builds background color sets from config strings or ints, and every factory sets the solid color
 * equal to the first gradient entry. The list factory parses and filters many entries. The
 * single-string factory parses one color with DEFAULT.solid as its fallback value and delegates to
 * the int factory, which wraps it as a one-entry gradient.
 */
package de.galsator.endiosone.foundation.theme.internal.attr.color

import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.parseColor

data class BackgroundColorsImpl(

    override val gradient: List<Int>,
    override val solid: Int

) : Colors.Background {

    companion object {

        val DEFAULT: BackgroundColorsImpl = BackgroundColorsImpl(listOf(0, 0), 0)

        fun instance(colors: List<String>?): BackgroundColorsImpl {
            // Unparsable entries are dropped; an empty result falls back to the default gradient
            val value = colors?.mapNotNull { it.parseColor() }?.let { value ->
                value.takeIf { it.isNotEmpty() } ?: DEFAULT.gradient
            } ?: DEFAULT.gradient

            // first() cannot throw here because value is never empty: a list with one bad and one
            // good entry yields a one-entry gradient, and a null list yields [0, 0] with solid 0.
            return BackgroundColorsImpl(value, value.first())
        }

        fun instance(color: String?): BackgroundColorsImpl {
            return instance(color.parseColor(defaultValue = DEFAULT.solid))
        }

        fun instance(color: Int): BackgroundColorsImpl {
            return BackgroundColorsImpl(listOf(color), color)
        }

    }
}
