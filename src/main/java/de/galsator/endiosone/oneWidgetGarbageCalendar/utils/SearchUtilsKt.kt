/*
 * Filters addresses by a term, ignoring case, whitespace and hyphens on both sides, so "Haupt-Str
 * 5" matches "hauptstr5".
 */
@file:JvmName("SearchUtilsKt")

package de.galsator.endiosone.oneWidgetGarbageCalendar.utils

import de.galsator.endiosone.oneWidgetGarbageCalendar.models.PickUpAddress

fun List<PickUpAddress>.filterBySearchTerm(searchTerm: String): List<PickUpAddress> {
    return filter {
        it.address.replace(trimRegex, "").contains(searchTerm.replace(trimRegex, ""), ignoreCase = true)
    }
}

private val trimRegex = "[\\s-]+".toRegex()
