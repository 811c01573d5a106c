/*
 * Supplies display helpers for offers. The featured-marker drawable is tinted with a colour from
 * parseColor, which falls back to the theme's secondary colour on null or unparsable input.
 * Explicitly non-featured markers get the theme's tertiary colour instead. Saving text joins value
 * and text only for the two known saving types.
 */
package de.galsator.endiosone.oneWidgetOffers.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.oneWidgetOffers.R
import de.galsator.endiosone.oneWidgetOffers.models.overview.OneWidgetOffersSaving

import java.text.SimpleDateFormat
import java.util.Locale

object OneWidgetOffersHelper {

    private const val FEATURED_COLOR_1 = 1
    private const val FEATURED_COLOR_2 = 2
    private const val FEATURED_COLOR_3 = 3
    /**
     * A short hex colour is a hash plus three digits, as in "#1a3".
     */
    private const val COLOR_LENGTH = 4
    const val SAVING_TYPE_PERCENTAGE = "Percentage"
    const val SAVING_TYPE_ABSOLUTE = "Absolute"

    private val tag = OneWidgetOffersHelper::class.java.simpleName

    /**
     * Builds a new formatter on each call, so callers never share a SimpleDateFormat instance,
     * which is not thread-safe.
     */
    fun getGermanyDateFormat(): SimpleDateFormat {
        return SimpleDateFormat("EEEE, dd.MM.yyyy", Locale.GERMANY)
    }

    fun getFeaturedDrawable(
        context: Context,
        featuredColor: String?,
        featured: Boolean? = true
    ): Drawable? {
        // May be null, in which case no tint is applied and null is returned.
        val background =
            ContextCompat.getDrawable(
                context,
                R.drawable.one_widget_offers_featured_marker_background
            )

        background?.let {

            val normalColor = parseColor(featuredColor)

            DrawableCompat.wrap(background).let {
                // Only an explicit false selects the tertiary colour; true and null both use the
                // parsed colour.
                val targetColor =
                    if (featured != false) normalColor else ThemeComponent.getCommonColors().tertiary
                DrawableCompat.setTint(it, targetColor)
            }

        }

        return background
    }

    fun parseColor(color: String?): Int {
        return try {
            // Null yields the theme's secondary colour. Four-character strings go through
            // short-form expansion. Anything else goes to Color.parseColor, which accepts forms
            // such as "#rrggbb" and "#aarrggbb".
            color?.let {
                if (it.length == COLOR_LENGTH) {
                    getColorFromShortRgb(it)
                } else {
                    Color.parseColor(color)
                }
            } ?: ThemeComponent.getCommonColors().secondary
        } catch (e: IllegalArgumentException) {
            Log.e(tag, "Color parsing failed for color $color", e)
            ThemeComponent.getCommonColors().secondary
        }
    }

    /**
     * Doubles each of the three digits after the first character: "#1a3" becomes "#11aa33". The
     * first character is not checked.
     */
    private fun getColorFromShortRgb(featuredColor: String): Int {
        val r = featuredColor[FEATURED_COLOR_1]
        val g = featuredColor[FEATURED_COLOR_2]
        val b = featuredColor[FEATURED_COLOR_3]
        return Color.parseColor(String.format("#%1\$s%1\$s%2\$s%2\$s%3\$s%3\$s", r, g, b))
    }

    fun getSavingText(saving: OneWidgetOffersSaving?): String {
        return saving?.let {
            // For example, value 20 with text "%" gives "20 %". This return leaves the whole
            // function, not just the let block.
            if (saving.savingType.equals(SAVING_TYPE_ABSOLUTE) || saving.savingType.equals(SAVING_TYPE_PERCENTAGE)) {
                return "${saving.savingValue} ${saving.savingText}"
            }
            // Other saving types show only the text; a null saving or null text gives an empty
            // string.
            saving.savingText ?: ""
        } ?: ""
    }
}
