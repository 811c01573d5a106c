/*
 * The outcome of validating one form field, identified by its key.
 */
package de.galsator.endiosone.foundation.auth.ui.login

data class ValidationResult(
    val success: Boolean, // False if there is an error, else true
    val key: String = "", // Field key
    val errorMessage: String? = null, // Error message if [success] == false
)
