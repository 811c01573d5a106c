/*
 * Turns German-format dates (dd.MM.yyyy) inside a string into spoken text for TalkBack, e.g.
 * "23.11.2023" becomes the day's ordinal string from resources followed by the German month name
 * and year. formatDatesForTalkBack first calls replaceDatesForTalkBack, which finds every date
 * with GERMAN_DATE_REGEX and passes each one to toDateText. toDateText parses and reformats the
 * date, then swaps the leading day number for the ordinal that dayOfMonthToText picks.
 * dayOfMonthToText tries three lookup tables in turn, each returning null outside its own range.
 * Apart from the compiled regex, the functions share no state.
 */
package de.galsator.endiosone.foundation.utils

import android.content.Context

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Day-of-month values used as the when branches in the three lookup tables below.
 */
private const val ONE = 1
private const val TWO = 2
private const val THREE = 3
private const val FOUR = 4
private const val FIVE = 5
private const val SIX = 6
private const val SEVEN = 7
private const val EIGHT = 8
private const val NINE = 9
private const val TEN = 10
private const val ELEVEN = 11
private const val TWELVE = 12
private const val THIRTEEN = 13
private const val FOURTEEN = 14
private const val FIFTEEN = 15
private const val SIXTEEN = 16
private const val SEVENTEEN = 17
private const val EIGHTEEN = 18
private const val NINETEEN = 19
private const val TWENTY = 20
private const val TWENTY_ONE = 21
private const val TWENTY_TWO = 22
private const val TWENTY_THREE = 23
private const val TWENTY_FOUR = 24
private const val TWENTY_FIVE = 25
private const val TWENTY_SIX = 26
private const val TWENTY_SEVEN = 27
private const val TWENTY_EIGHT = 28
private const val TWENTY_NINE = 29
private const val THIRTY = 30
private const val THIRTY_ONE = 31
/**
 * Matches a two-digit day 01–31, a two-digit month 01–12 and exactly four year digits, separated
 * by literal dots, so "1.1.2023" is not matched and stays unchanged.
 */
private const val GERMAN_DATE_REGEX_STRING =
    "((0[1-9]|[12][0-9]|3[01])\\.(0[1-9]|1[0-2])\\.\\d{4})"
/**
 * Compiled once at file level and reused by every call to replaceDatesForTalkBack.
 */
private val GERMAN_DATE_REGEX = GERMAN_DATE_REGEX_STRING.toRegex()

/**
 * Format dates and date ranges for TalkBack.
 * Every german date (dd.MM.yyyy) is written as text and every "-" is replaced by the "until" string.
 */
fun String.formatDatesForTalkBack(context: Context): String =
    replaceDatesForTalkBack(context = context)
        .replace("-", context.getString(de.galsator.endiosone.foundation.core.R.string.until))

/**
 * Replace the german dates (dd.MM.yyyy) in the string by their text form for TalkBack.
 * Dates that can't be converted stay as they are.
 */
fun String.replaceDatesForTalkBack(context: Context): String {
    // Matches are found on the original receiver while replacements go into this copy, so text
    // that has already been replaced is never searched again.
    var stringToBeChanged = this
    val foundDates = GERMAN_DATE_REGEX.findAll(this)
    foundDates.forEach { match ->
        val date = match.value
        // String.replace swaps every occurrence, so a date that appears twice is fully replaced at
        // its first match and the later match changes nothing; when toDateText returns null, the
        // date is left in place.
        date.toDateText(context)?.also { dateText ->
            stringToBeChanged = stringToBeChanged.replace(
                oldValue = date,
                newValue = dateText,
            )
        }
    }
    // If no date matches, the receiver is returned unchanged.
    return stringToBeChanged
}

/**
 * Convert String that represents a day in german format (dd.MM.yyyy) to a date text
 * with the day of month as ordinal text and the german month name, e.g. "23.11.2023" to "<23rd> November 2023".
 * Returns null if the string can't be parsed.
 */
fun String.toDateText(context: Context): String? {
    // Surrounding whitespace is removed so a padded value like " 01.02.2024 " still parses.
    val dateString = trim()
    val germanSdf = SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY).apply { isLenient = false }
    // The single-letter pattern "d" writes day 5 as "5 ..." rather than "05 ...", and the German
    // locale yields German month names.
    val dateText = SimpleDateFormat("d MMMM yyyy", Locale.GERMANY)
    return try {
        // parse reads from the start of the string and throws ParseException when no date can be
        // read there.
        val date: Date? = germanSdf.parse(dateString)
        date?.let { dt ->
            val dateText = dateText.format(dt)
            // The first two characters hold the day and, for days 1–9, the space after it: "5 Mai
            // 2024" gives "5 ", which is trimmed to "5", while "23 November 2023" gives "23".
            val dayAsNumber: String = dateText.substring(startIndex = 0, endIndex = TWO).trim()
            // toInt throws NumberFormatException if those characters are not digits; the catch
            // below turns that into null.
            val dayAsText: String = dayOfMonthToText(dayAsNumber.toInt(), context = context)
            // Everything before the first space, which is the day number, is replaced by its
            // ordinal text, so "23 November 2023" becomes the twenty_third string followed by "
            // November 2023".
            dateText.replaceBefore(delimiter = " ", replacement = dayAsText)
        }
    } catch (e: ParseException) {
        null
    } catch (e: NumberFormatException) {
        null
    }
}

/**
 * Maps a day 1–31 to its ordinal resource string. Each range helper returns null outside its
 * range, so the elvis chain falls through to the next helper, and any value outside 1–31 ends as
 * an empty string.
 */
private fun dayOfMonthToText(dayOfMonth: Int, context: Context): String {
    return dayOfMonthToTextOneToTen(dayOfMonth = dayOfMonth, context = context)
        ?: dayOfMonthToTextElevenToTwenty(dayOfMonth = dayOfMonth, context = context)
        ?: dayOfMonthToTextTwentyOneToThirtyOne(dayOfMonth = dayOfMonth, context = context)
        ?: ""
}

/**
 * Resolves days 1 to 10 to ordinal strings from the core module's resources and returns null for
 * any other day.
 */
private fun dayOfMonthToTextOneToTen(dayOfMonth: Int, context: Context): String? {
    return when (dayOfMonth) {
        ONE -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.first)
        }
        TWO -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.second)
        }
        THREE -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.third)
        }
        FOUR -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.fourth)
        }
        FIVE -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.fifth)
        }
        SIX -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.sixth)
        }
        SEVEN -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.seventh)
        }
        EIGHT -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.eighth)
        }
        NINE -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.ninth)
        }
        TEN -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.tenth)
        }
        else -> null
    }
}

/**
 * The same lookup for days 11 to 20, with null for any other day.
 */
private fun dayOfMonthToTextElevenToTwenty(dayOfMonth: Int, context: Context): String? {
    return when (dayOfMonth) {
        ELEVEN -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.eleventh)
        }
        TWELVE -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.twelfth)
        }
        THIRTEEN -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.thirteenth)
        }
        FOURTEEN -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.fourteenth)
        }
        FIFTEEN -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.fifteenth)
        }
        SIXTEEN -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.sixteenth)
        }
        SEVENTEEN -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.seventeenth)
        }
        EIGHTEEN -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.eighteenth)
        }
        NINETEEN -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.nineteenth)
        }
        TWENTY -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.twentieth)
        }
        else -> null
    }
}

/**
 * The same lookup for days 21 to 31; a null here makes dayOfMonthToText fall back to an empty
 * string.
 */
private fun dayOfMonthToTextTwentyOneToThirtyOne(dayOfMonth: Int, context: Context): String? {
    return when (dayOfMonth) {
        TWENTY_ONE -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.twenty_first)
        }
        TWENTY_TWO -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.twenty_second)
        }
        TWENTY_THREE -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.twenty_third)
        }
        TWENTY_FOUR -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.twenty_fourth)
        }
        TWENTY_FIVE -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.twenty_fifth)
        }
        TWENTY_SIX -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.twenty_sixth)
        }
        TWENTY_SEVEN -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.twenty_seventh)
        }
        TWENTY_EIGHT -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.twenty_eighth)
        }
        TWENTY_NINE -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.twenty_ninth)
        }
        THIRTY -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.thirtieth)
        }
        THIRTY_ONE -> {
            context.getString(de.galsator.endiosone.foundation.core.R.string.thirty_first)
        }
        else -> null
    }
}
