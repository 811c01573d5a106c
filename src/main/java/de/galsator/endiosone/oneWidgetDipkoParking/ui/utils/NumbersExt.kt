/*
 * Formats a double with exactly two decimals using German conventions by default, so 3.456 becomes
 * "3,46".
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.utils

import java.util.Locale

fun Double.toTwoDecimalPlacesString(locale: Locale = Locale.GERMANY): String {
    return String.format(locale, "%.2f", this)
}
