/*
 * Shared helpers for the events widget: German-locale date and time formatters, and color handling
 * that tints the featured-marker drawable. parseColor accepts a four-character string in #RGB
 * form, which it expands to #RRGGBB, or any string that Color.parseColor accepts. A null color
 * falls back to the theme's primary color. A color that fails to parse is logged and replaced by
 * the theme's secondary color.
 */
package de.galsator.endiosone.oneWidgetEvents.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.oneWidgetEvents.R

import java.text.SimpleDateFormat
import java.util.Locale

object OneWidgetEventsHelper {
    private const val RGB_INDEX_BLUE = 3

    private const val RGB_INDEX_GREEN = 2

    private const val RGB_INDEX_RED = 1

    /**
     * Length of the "#RGB" form; indices 1 to 3 address the three digits after the leading
     * character.
     */
    private const val SHORT_RGB_LENGTH = 4

    private val tag = OneWidgetEventsHelper::class.java.simpleName

    fun getGermanyDateFormat() = SimpleDateFormat("EEEE, dd.MM.yyyy", Locale.GERMANY)

    fun getGermanyTimeFormat() = SimpleDateFormat("HH:mm", Locale.GERMANY)

    fun getFeaturedDrawable(context: Context, featuredColor: String?): Drawable? {
        val drawable =
            AppCompatResources.getDrawable(
                context,
                R.drawable.one_widget_events_featured_marker_background
            )
        // The tint is applied through the wrapped drawable, while the drawable as loaded is what
        // gets returned.
        drawable?.run {
            val color = parseColor(featuredColor)
            val wrappedDrawable = DrawableCompat.wrap(drawable.mutate())
            DrawableCompat.setTint(wrappedDrawable, color)
        }
        return drawable
    }

    fun parseColor(color: String?) = try {
        color?.let {
            // Any four-character string takes this path; for example, "#f0a" is expanded to
            // "#ff00aa".
            if (color.length == SHORT_RGB_LENGTH) {
                getColorFromShortRgb(color)
            } else {
                Color.parseColor(color)
            }
        } ?: run {
            ThemeComponent.commonColors.primary
        }
    } catch (ex: IllegalArgumentException) {
        Log.e(tag, "Color parsing failed for color $color", ex)
        ThemeComponent.commonColors.secondary
    } catch (ex: IndexOutOfBoundsException) {
        Log.e(tag, "Color parsing failed for color $color", ex)
        ThemeComponent.commonColors.secondary
    }

    // Expands a short "#RGB" color to "#RRGGBB"
    private fun getColorFromShortRgb(featuredColor: String): Int {
        val longRgbColor = String.format(
            Locale.US, "#%1\$s%1\$s%2\$s%2\$s%3\$s%3\$s",
            featuredColor[RGB_INDEX_RED],
            featuredColor[RGB_INDEX_GREEN],
            featuredColor[RGB_INDEX_BLUE]
        )
        return Color.parseColor(longRgbColor)
    }
}
