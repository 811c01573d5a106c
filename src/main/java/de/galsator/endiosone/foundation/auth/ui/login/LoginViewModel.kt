/*
 * Converts credentials between a JSON form of AuthUserCredentials and a list of key/value
 * UserCredentials, in both directions.
 */
package de.galsator.endiosone.foundation.auth.ui.login

import com.google.gson.Gson

import de.galsator.endiosone.foundation.user.domain.model.UserCredentials

// Joined into one string; lookups below are substring matches against it
private val userKeys = listOf("email", "customerUsername", "customerNumber", "externalCustomerNumber").joinToString()
private const val SECRET_KEY_NAME = "biometric_sample_encryption_key"
private const val PASSWORD_RECOVERY_METHOD_URL = "URL"
private const val PASSWORD_RECOVERY_METHOD_NATIVE_INTERNAL = "NATIVE_INTERNAL"
private const val PASSWORD_RECOVERY_METHOD_NATIVE_EXTERNAL = "NATIVE_EXTERNAL"

internal const val ERROR_CODE_UNAUTHENTICATED = 401


internal val String.toUserCredentials: List<UserCredentials>
    get() {
        val authUserCredentials = Gson().fromJson(this, AuthUserCredentials::class.java)
        // Always yields three entries in fixed order: the identifier under its own key, then the
        // password, then the postal code.
        return listOf(
            UserCredentials(authUserCredentials.key, authUserCredentials.user),
            UserCredentials("password", authUserCredentials.password),
            UserCredentials("postalCode", authUserCredentials.postalCode),
        )
    }

internal val List<UserCredentials>.toPlainText: String
    get() {
        // The first entry whose key matches wins, so its key and value become the identifier.
        val user = this.find { it.key in userKeys }
        val key = user?.key ?: ""
        // A missing or non-String identifier or password becomes an empty field rather than
        // failing.
        val userName = (user?.value as? String) ?: ""
        val password = (find { it.key == "password" }?.value as? String) ?: ""
        // Uses toString, so a numeric postal code is kept: 12345 becomes "12345".
        val postalCode = find { it.key == "postalCode" }?.value?.toString() ?: ""
        val authUserCredentials = AuthUserCredentials(
            key = key, user = userName, password = password, postalCode = postalCode
        )
        return Gson().toJson(authUserCredentials)
    }
