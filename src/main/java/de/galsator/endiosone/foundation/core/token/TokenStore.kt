/*
 * Holds one token in memory. Subclasses persist it by overriding storeToken/readToken and calling
 * the base implementation. isPresent tells whether a token is available at all.
 */
package de.galsator.endiosone.foundation.core.token

abstract class TokenStore<T> {

    @Volatile
    private var token: T? = null

    open fun storeToken(token: T?) {
        this.token = token
    }

    open fun readToken(): T? = token

    fun isPresent(): Boolean = readToken() != null
}
