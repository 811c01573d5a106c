/*
 * Load-authentication request body; type defaults to LOAD_AUTHENTICATION, so no arguments are
 * needed.
 */
package de.galsator.oneWidgetAnonMeter.domain.models

data class LoadAuthenticatingBody(val type: String = "LOAD_AUTHENTICATION")
