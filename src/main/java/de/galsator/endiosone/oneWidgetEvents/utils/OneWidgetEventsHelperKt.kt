/*
 * Top-level helpers: an intent that opens EventsOverviewActivity with the widget id put under
 * "widgetId", and a joiner that builds a key string from a list.
 */
@file:JvmName("OneWidgetEventsHelperKt")

package de.galsator.endiosone.oneWidgetEvents.utils

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.oneWidgetEvents.ui.EventsOverviewActivity

fun Context.eventsActivityIntent(widgetId: Long): Intent {
    return Intent(this, EventsOverviewActivity::class.java).apply {
        putExtra("widgetId", widgetId)
    }
}

/**
 * For example, listOf("a b", 1) joins to "a b_1", and removing spaces and double quotes then gives
 * "ab_1".
 */
fun List<Any>.toQueryParams(): String {
    return joinToString(separator = "_").replace("[ \"]".toRegex(), "")
}
