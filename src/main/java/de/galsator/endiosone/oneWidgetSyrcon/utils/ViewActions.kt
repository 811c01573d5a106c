/*
 * A data class wrapping the single address for an email action.
 */
package de.galsator.endiosone.oneWidgetSyrcon.utils

object ViewActions {
    data class SendEmail(
        val address: String,
    )
}
