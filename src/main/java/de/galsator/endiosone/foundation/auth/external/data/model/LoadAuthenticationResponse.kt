/*
 * Pairs an object hash with a list of form fields and reports emptiness through Emptyable.
 */
package de.galsator.endiosone.foundation.auth.external.data.model

import de.galsator.endiosone.foundation.network.result.Emptyable

data class LoadAuthenticationResponse(
    val objectHash: String? = null,
    val formFields: List<PasswordRecoveryFormField>? = null
): Emptyable {
    override fun isEmpty(): Boolean {
        // A present objectHash alone never makes the response non-empty.
        return formFields == null || formFields.isEmpty()
    }
}
