/*
 * Gives theme consumers getters into the current theme held in LiveData. When the LiveData has no
 * value yet, every getter uses the default theme, so callers never see null. Colors and styles are
 * read through attributes() or theme().
 */
package de.galsator.endiosone.foundation.theme

import android.util.Log

import androidx.lifecycle.LiveData

import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles

/**
 *    Container interface used for mapping the results of "theme" to getters.
 */
interface ThemeContainer {

    /**
     * The fallback is logged on every call made before the LiveData holds a value, not only on the
     * first.
     */
    fun theme(): OneTheme {
        return theme.value ?: defaultTheme.also {
            Log.d("ThemeContainer", "No theme happened, returning default empty theme")
        }
    }

    val theme: LiveData<OneTheme>

    val defaultTheme: OneTheme

    fun attributes(): OneAttributes {
        return this.theme().attributes
    }

    fun commonColors(): Colors.Common {
        return attributes().common.colors
    }

    /**
     * Reaches the dynamic colors through the common attributes, so it follows the same fallback to
     * the default theme.
     */
    fun dynamicColors(): Colors.Dynamic {
        return attributes().common.dynamicColors
    }

    /**
     * For the most case it's a bad idea to use this method!
     * First check what you actually need (colors, font, button, ...) and pick the specific call.
     */
    fun styles(): OneStyles {
        return theme().styles
    }

}
