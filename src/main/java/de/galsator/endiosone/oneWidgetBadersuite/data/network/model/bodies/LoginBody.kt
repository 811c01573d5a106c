/*
 * Credentials that widgetLogin posts as its request body.
 */
package de.galsator.endiosone.oneWidgetBadersuite.data.network.model.bodies

data class LoginBody(
    val user: String,
    val password: String,
)
