/*
 * Error categories that decide which analytics label the error screen logs.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error

enum class ErrorType {
    NO_DATES_ERROR,
    NO_TICKETS_ERROR,
    PAYMENT_ERROR,
    OTHER
}
