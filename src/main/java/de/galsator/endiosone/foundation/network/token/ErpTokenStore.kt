/*
 * Persists a Boolean flag in preferences under one key, passing each stored value to the base
 * TokenStore too and reading it back from preferences.
 */
package de.galsator.endiosone.foundation.network.token

import de.galsator.endiosone.foundation.core.token.TokenStore
import de.galsator.endiosone.foundation.preferences.OnePreferences

class ErpTokenStore(private val preferences: OnePreferences) : TokenStore<Boolean>() {

    override fun storeToken(token: Boolean?) {
        super.storeToken(token)

        token?.let {
            preferences.setBoolean(KEY_IS_ERP, it)
        }
    }

    override fun readToken(): Boolean {
        // Reads straight from preferences, so an unset key yields false and never null.
        return preferences.getBoolean(KEY_IS_ERP, false)
    }

    private companion object {
        private const val KEY_IS_ERP = "KEY_IS_ERP"
    }
}
