/*
 * Formats a price with two decimals, a German comma and a euro sign, so 3.5 becomes "3,50€".
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.extensions

import java.util.Locale

val Double.priceString: String
    get() = String.format(Locale.GERMAN, "%.2f€", this)
