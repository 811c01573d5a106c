/*
 * Names the day whose forecast values are read, starting with today.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.data.network

enum class TimeSlot {
    Today,
    Tomorrow,
    DayAfterTomorrow
}
