/*
 * Named numeric error codes; 400 and 401 coincide with HTTP status values.
 */
package de.galsator.endiosone.oneWidgetSyrcon.utils

object ErrorCode {
    const val NO_CARD = 400
    const val CARD_BLOCKED = 0
    const val UNAUTHORIZED = 401
}
