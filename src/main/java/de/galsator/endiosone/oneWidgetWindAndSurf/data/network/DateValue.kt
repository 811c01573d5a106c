/*
 * Pairs a date string with a value.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.data.network

data class DateValue(
    val date: String,
    val value: Double
) {

    fun getFormattedString() : String {
        // Takes the four characters at indices 11 to 14; a date shorter than 15 characters throws.
        return date.substring(DATE_START, DATE_END)
    }

    companion object {
        const val DATE_START = 11
        const val DATE_END = 15
    }
}
