/*
 * Holds a token string and login state; isErp is deprecated in favour of ErpTokenStore.
 */
package de.galsator.endiosone.foundation.network.token

data class JWSToken(var token: String, val loggedIn: Boolean, @Deprecated(message = "This field is not used anymore", ReplaceWith("ErpTokenStore")) val isErp: Boolean = false)
