/*
 * Gives one-line access to theme data by resolving the ThemeContainer from Koin's root scope. It
 * forwards to the container for the theme, styles, attributes and common colors, and each getter
 * performs a fresh container lookup, so no container reference is held here.
 */
package de.galsator.endiosone.foundation.components

import de.galsator.endiosone.foundation.theme.OneTheme
import de.galsator.endiosone.foundation.theme.ThemeContainer
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import org.koin.core.context.GlobalContext

object ThemeComponent {

    private val koin get() = GlobalContext.get()

    fun getThemeContainer(): ThemeContainer {
        return koin.scopeRegistry.rootScope.get()
    }

    /**
     * Every accessor below goes through getThemeContainer, so all of them need a ThemeContainer
     * definition in Koin.
     */
    fun getTheme(): OneTheme {
        return getThemeContainer().theme()
    }

    fun getStyles(): OneStyles {
        return getThemeContainer().styles()
    }

    fun getAttributes(): OneAttributes {
        return getThemeContainer().attributes()
    }

    fun getCommonColors(): Colors.Common {
        return getThemeContainer().commonColors()
    }

    // Property forms of the getters above, as the callers read them.
    val theme: OneTheme
        @JvmName("themeProperty") get() = getTheme()

    val styles: OneStyles
        @JvmName("stylesProperty") get() = getStyles()

    val attributes: OneAttributes
        @JvmName("attributesProperty") get() = getAttributes()

    val commonColors: Colors.Common
        @JvmName("commonColorsProperty") get() = getCommonColors()
}
