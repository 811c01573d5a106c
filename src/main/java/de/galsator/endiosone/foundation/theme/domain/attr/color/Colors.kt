/*
 * Groups a theme's color values by purpose into nested interfaces, all held as color ints.
 */
package de.galsator.endiosone.foundation.theme.domain.attr.color

interface Colors {

    val state: State
    val background: Background
    val common: Common
    val dynamic: Dynamic

    /**
     * isDark treats a color as dark when its luminance, from 0 to 1, is below luminosityThreshold,
     * and getContrastingColor then returns onDark, otherwise onLight.
     */
    interface Dynamic {
        val onLight: Int
        val onDark: Int
        val luminosityThreshold: Double
    }

    interface Common {
        val primary: Int
        val secondary: Int
        val tertiary: Int
        val shadow: Int
    }

    interface State {
        val enabledColor: Int
        val disabledColor: Int
        val activeColor: Int
        val inactiveColor: Int
    }

    interface Background {
        val solid: Int
        val gradient: List<Int>
    }
}
