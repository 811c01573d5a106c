/*
 * Describes each garbage type with string resources for its lookup key and title, color resources
 * for a gradient's start and end, and a ready-made text color. getEnumByKey maps a stored key back
 * to a type by resolving every entry's key resource through a Context.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.utils

import android.content.Context
import android.graphics.Color

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import de.galsator.endiosone.oneWidgetGarbageCalendar.R

/**
 * startColor and endColor are resource ids that still need resolving, while textColor is already
 * an ARGB int.
 */
enum class OneWidgetGarbageCalendarType(
    @StringRes val key: Int,
    @StringRes val title: Int,
    @ColorRes val startColor: Int,
    @ColorRes val endColor: Int,
    @ColorInt val textColor: Int
) {

    BIO(
        R.string.one_widget_garbage_calendar_key_bio,
        R.string.one_widget_garbage_calendar_title_bio,
        R.color.one_widget_garbage_calendar_bio_start_color,
        R.color.one_widget_garbage_calendar_bio_end_color,
        Color.WHITE
    ),
    GSACK(
        R.string.one_widget_garbage_calendar_key_gelber_sack,
        R.string.one_widget_garbage_calendar_title_gelber_sack,
        R.color.one_widget_garbage_calendar_gelber_sack_start_color,
        R.color.one_widget_garbage_calendar_gelber_sack_end_color,
        Color.BLACK
    ),
    PAPIER(
        R.string.one_widget_garbage_calendar_key_papier,
        R.string.one_widget_garbage_calendar_title_papier,
        R.color.one_widget_garbage_calendar_papier_start_color,
        R.color.one_widget_garbage_calendar_papier_end_color,
        Color.WHITE
    ),
    REST(
        R.string.one_widget_garbage_calendar_key_rest,
        R.string.one_widget_garbage_calendar_title_rest,
        R.color.one_widget_garbage_calendar_rest_start_color,
        R.color.one_widget_garbage_calendar_rest_end_color,
        Color.BLACK
    );

    companion object {
        // Falls back to REST when no type matches the key
        fun getEnumByKey(context: Context, key: String?): OneWidgetGarbageCalendarType {
            // Entries are checked in declaration order, so the first match wins; a null key never
            // equals a resolved string, so it falls back to REST.
            return values().firstOrNull {
                context.getString(it.key) == key
            } ?: REST
        }
    }
}
