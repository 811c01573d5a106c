/*
 * Named integer error codes, so callers compare against names instead of bare numbers.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.utils

object ErrorCode {
    const val CARD_BLOCKED = 0
    const val NO_CARD = 400
    const val UNAUTHORIZED = 401
}
