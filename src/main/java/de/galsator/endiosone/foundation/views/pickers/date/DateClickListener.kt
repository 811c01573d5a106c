/*
 * Callback through which a month view reports a tapped day, with the month counted as
 * Calendar.MONTH counts it.
 */
package de.galsator.endiosone.foundation.views.pickers.date

/**
 * A listener for the days clicked in a [OneDatePicker].
 */
public interface DateClickListener {

    fun dateClicked(year: Int, month: Int, dayOfMonth: Int)

}
