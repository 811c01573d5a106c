/*
 * Describes one rejected field: error codes, message, object and field names, rejected value,
 * binding-failure flag.
 */
package de.galsator.endiosone.foundation.auth.ui.register

data class BadRequestError(
    val codes: List<String>,
    val defaultMessage: String,
    val objectName: String,
    val field: String,
    val rejectedValue: String,
    val bindingFailure: Boolean,
    val code: String,
)
