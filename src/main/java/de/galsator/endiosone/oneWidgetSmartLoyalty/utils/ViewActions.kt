/*
 * Groups view action types. SendEmail carries one email address string, and two instances are
 * equal when their addresses are equal.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.utils

object ViewActions {

    data class SendEmail(val address: String)
}
