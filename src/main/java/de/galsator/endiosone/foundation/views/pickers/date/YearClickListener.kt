/*
 * Callback through which the year list of a date or month picker reports the tapped year.
 */
package de.galsator.endiosone.foundation.views.pickers.date

/**
 * A listener for the years clicked in the year list of a [OneDatePicker].
 */
interface YearClickListener {

    fun yearClicked(year: Int)

}
