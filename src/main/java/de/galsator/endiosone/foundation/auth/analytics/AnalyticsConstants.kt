/*
 * Names the analytics contexts for the login, registration and password-reset screens: one shared
 * context detail plus German screen names, including the web view variants for external login,
 * registration and password reset.
 */
package de.galsator.endiosone.foundation.auth.analytics

/**
 * Every bundle built by getTrackBundle carries this detail.
 */
const val ANALYTICS_CONTEXT_DETAIL_LOGIN = "Session Handling"

const val ANALYTICS_CONTEXT_NAME_LOGIN = "Login"
const val ANALYTICS_CONTEXT_NAME_LOGIN_SUCCESS = "Login erfolgreich"

const val ANALYTICS_CONTEXT_NAME_REGISTER_SUCCESS = "Erfolgreich registriert"

const val ANALYTICS_CONTEXT_NAME_RESET_PASSWORD_EMAIL = "Passwort zurücksetzen: E-Mail-Eingabe"
const val ANALYTICS_CONTEXT_NAME_RESET_PASSWORD_CODE = "Passwort zurücksetzen: Code-Eingabe"
const val ANALYTICS_CONTEXT_NAME_RESET_PASSWORD_NEW_PASSWORD = "Passwort zurücksetzen: Neues Passwort"
const val ANALYTICS_CONTEXT_NAME_RESET_PASSWORD_SUCCESS = "Passwort erfolgreich zurückgesetzt"

const val ANALYTICS_CONTEXT_NAME_RESET_PASSWORD_WEB_VIEW = "Webview: Passwort zurücksetzen"

const val ANALYTICS_CONTEXT_NAME_EXTERNAL_LOGIN = "Webview: Login"
const val ANALYTICS_CONTEXT_NAME_EXTERNAL_REGISTER = "Webview: Registrierung"
