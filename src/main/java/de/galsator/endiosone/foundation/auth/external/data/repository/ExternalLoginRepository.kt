/*
 * Defines the contract for signing in an external user with a web-login code and for the password
 * recovery flow: loading the form fields, submitting the filled fields, and setting a new
 * password. Every call suspends and wraps its payload in DomainResult with a nullable type, so a
 * successful result may still carry no data.
 */
package de.galsator.endiosone.foundation.auth.external.data.repository

import de.galsator.endiosone.foundation.auth.external.data.model.LoadAuthenticationResponse
import de.galsator.endiosone.foundation.auth.external.data.model.PasswordRecoveryFormField
import de.galsator.endiosone.foundation.auth.external.data.model.SubmitAuthenticationResponse
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.user.domain.model.CredentialResponse

/**
 * Callers pass plain values and form-field models, not request bodies, so the implementation has
 * to build the body for the shared recovery endpoint.
 */
interface ExternalLoginRepository {

    /**
     * Login of an external user
     *
     * @param code code given by server in web login
     * @param codeVerifier optional code verifier sent along with the code
     */
    suspend fun login(code: String, codeVerifier: String? = null): DomainResult<CredentialResponse>

    /**
     * Load the form fields of the password recovery process
     */
    suspend fun loadAuthentication(): DomainResult<LoadAuthenticationResponse>

    /**
     * Submit user input fields of the password recovery process
     *
     * @param formFields input fields for the current process
     */
    suspend fun submitAuthentication(formFields: List<PasswordRecoveryFormField>?): DomainResult<SubmitAuthenticationResponse>

    /**
     * Recover password (if possible) of an external user
     *
     * @param newPassword new password of an external user
     */
    suspend fun recoverPassword(
        newPassword: String,
        shortTermAccessKey: String,
        objectHash: String?
    ): DomainResult<SubmitAuthenticationResponse>

}
