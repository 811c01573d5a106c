/*
 * Writes every group's name to the debug log, followed by one entry per filter in that group.
 */
@file:JvmName("FilterGroupKt")

package de.galsator.endiosone.foundation.views.pickers.filter

import de.galsator.endiosone.foundation.logging.OneLogger

fun List<FilterGroup>.log(logger: OneLogger) {
    forEach { filterGroup ->
        logger.d("List", "Result name: " + filterGroup.name)
        filterGroup.filters.forEach { filter ->
            logger.d("List", "Filter: $filter")
        }
    }
}
