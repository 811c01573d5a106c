/*
 * Parses the configured news count: empty or non-numeric text yields DEFAULT_MAX_NEWS_COUNT, so
 * "12" gives 12 and "abc" gives 50.
 */
@file:JvmName("NewsConfigValuesKt")

package de.galsator.endiosone.oneWidgetNews.tile

const val DEFAULT_MAX_NEWS_COUNT = 50

internal fun String.parseMaxNewsCount(): Int {
    return try {
        this.takeIf { it.isNotEmpty() }?.toInt() ?: DEFAULT_MAX_NEWS_COUNT
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        DEFAULT_MAX_NEWS_COUNT
    }
}
