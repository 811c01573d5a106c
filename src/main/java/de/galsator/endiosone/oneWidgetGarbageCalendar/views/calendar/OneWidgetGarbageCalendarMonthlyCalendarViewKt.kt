/*
 * Extensions that turn the colour strings of garbage groups and types into colour ints, the latter
 * mapped to a contrasting colour.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.views.calendar

import android.graphics.Color
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.GarbageType
import de.galsator.endiosone.oneWidgetGarbageCalendar.views.calendar.components.GarbageDayView

internal fun GarbageDayView.getGarbageColor(index: Int): Int {
    // Color.parseColor throws IllegalArgumentException on unparseable strings. A missing color
    // falls back to gray.
    return garbageGroups[index].color?.let { Color.parseColor(it) } ?: Color.GRAY
}

fun GarbageType.getContrastingTypeColor(): Int {
    return getContrastingColor(this.color?.let { Color.parseColor(it) } ?: Color.GRAY)
}
