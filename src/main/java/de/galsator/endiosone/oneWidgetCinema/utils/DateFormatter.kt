/*
 * Reformats a date string given as year-month-day into another pattern using German locale rules.
 */
package de.galsator.endiosone.oneWidgetCinema.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

private const val DEFAULT_PATTERN = "yyyy-MM-dd"

class DateFormatter {

    private fun getDateFormat(pattern: String = DEFAULT_PATTERN): SimpleDateFormat {
        return SimpleDateFormat(pattern, Locale.GERMAN)
    }

    /**
     * On a ParseException the input string is returned unchanged, so callers always get text back.
     */
    fun formatDateToString(dateString: String, newPattern: String): String {
        var returnString = dateString
        try {
            val date = getDateFormat().parse(dateString)
            date?.let {
                getDateFormat(newPattern).format(it)
            }?.let {
                returnString = it
            }
        } catch (_: ParseException) {
        }
        return returnString
    }
}
