/*
 * String constants for external login and registration types, and the redirect code parameter.
 */
package de.galsator.endiosone.foundation.auth.external

const val LOGIN_SUBTYPE_SAP = "SAP_CDC"

const val LOGIN_TYPE_EXTERNAL = "EXTERNAL"

const val LOGIN_SUBTYPE_PKCE = "WEB_PKCE"

const val REGISTER_TYPE_EXTERNAL = "EXTERNAL"

const val REGISTER_SUBTYPE_WEBVIEW = "WEBVIEW"

const val URL_PARAMETER_CODE = "code"
