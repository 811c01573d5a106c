/*
 * Pairs a date string with a value.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.data.network

data class DateValue(
    val date: String,
    val value: Double
) {

    fun getFormattedString() : String {
        // Takes the five characters at indices 11 to 15; a date shorter than 16 characters throws.
        return date.substring(DATE_START, DATE_END)
    }

    companion object {
        const val DATE_START = 11
        const val DATE_END = 16
    }
}
