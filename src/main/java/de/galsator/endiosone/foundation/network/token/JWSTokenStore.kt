/*
 * Persists a JWSToken as Gson JSON in preferences: construction loads the saved JSON into the base
 * TokenStore, and each later store updates both the base and preferences.
 */
package de.galsator.endiosone.foundation.network.token

import com.google.gson.Gson

import de.galsator.endiosone.foundation.core.token.TokenStore
import de.galsator.endiosone.foundation.preferences.OnePreferences

class JWSTokenStore(private val preferences: OnePreferences, private val gson: Gson) : TokenStore<JWSToken>() {

    init {
        // Calls super directly so the loaded value is not written back to preferences.
        super.storeToken(gson.fromJson(preferences.getString("KEY_JWS_TOKEN", "") ?: "", JWSToken::class.java))
    }

    override fun storeToken(token: JWSToken?) {
        super.storeToken(token)
        // A null token still reaches the base store but leaves the saved JSON unchanged.
        token?.let {
            preferences.setString("KEY_JWS_TOKEN", gson.toJson(it))
        }
    }
}
