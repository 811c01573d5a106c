/*
 * Optional key and value pair, listed in a form field's formFieldValues.
 */
package de.galsator.endiosone.foundation.auth.external.data.model

data class PasswordRecoveryFormFieldValue(
    val key: String? = null,
    val value: String? = null
)
