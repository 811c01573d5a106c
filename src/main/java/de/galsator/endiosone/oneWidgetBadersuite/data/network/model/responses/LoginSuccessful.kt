/*
 * Single boolean telling whether login succeeded, used as LoginResponse.additionalFields.
 */
package de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses

data class LoginSuccessful(val loginSuccessful: Boolean)
