/*
 * Callbacks by which a time-selection view reports chosen hours and minutes.
 */
package de.galsator.endiosone.foundation.views.pickers.time.listener

interface TimeClickListener {

    fun hourChosen(hour: Int)

    fun showMinutes()

    fun minuteChosen(minute: Int)
}
