/*
 * Formats a millisecond timestamp as a short date in German locale style.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.core

import java.text.DateFormat
import java.util.Locale

fun Long.toDateString(): String =
    DateFormat.getDateInstance(
        DateFormat.SHORT,
        Locale.GERMANY
    ).format(this)
