/*
 * Wraps a list of login option names held as plain strings.
 */
package de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses

data class LoginOptionsResponse(
    val loginOptions: List<String>
)
