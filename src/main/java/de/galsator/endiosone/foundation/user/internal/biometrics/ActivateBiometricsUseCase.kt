/*
 * Declares the two preference keys and the contract for reading, storing and clearing the user's
 * biometrics consent flag and a saved ciphertext wrapper string.
 */
package de.galsator.endiosone.foundation.user.internal.biometrics

const val USER_AGREEMENT_KEY = "USE_BIOMETRICS"
const val CIPHERTEXT_WRAPPER_KEY = "ciphertext_wrapper"

interface ActivateBiometricsUseCase {
    val userCanActivateBiometrics: Boolean
    val ciphertextWrapper: String?

    fun setActive(active: Boolean)

    fun persist(json: String)

    fun delete()
}
