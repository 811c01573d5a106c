/*
 * Backs the biometrics contract with OnePreferences, keeping the consent flag and the wrapper JSON
 * under the two shared keys; setActive and persist write them, and delete clears both.
 */
package de.galsator.endiosone.foundation.user.internal.biometrics

import de.galsator.endiosone.foundation.preferences.OnePreferences

internal class ActivateBiometricsUseCaseImpl(private val prefs: OnePreferences) : ActivateBiometricsUseCase {
    // Allowed unless the user has explicitly declined
    override val userCanActivateBiometrics: Boolean
        get() = !prefs.contains(USER_AGREEMENT_KEY) || prefs.getBoolean(USER_AGREEMENT_KEY, false)

    /**
     * An empty stored value, or the empty default when the key is absent, becomes null.
     */
    override val ciphertextWrapper: String?
        get() = prefs.getString(CIPHERTEXT_WRAPPER_KEY, "")?.takeIf { it.length > 0 }

    override fun setActive(active: Boolean) {
        prefs.setBoolean(USER_AGREEMENT_KEY, active)
    }

    override fun persist(json: String) {
        prefs.setString(CIPHERTEXT_WRAPPER_KEY, json)
    }

    override fun delete() {
        prefs.remove(USER_AGREEMENT_KEY)
        prefs.remove(CIPHERTEXT_WRAPPER_KEY)
    }
}
