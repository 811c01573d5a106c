/*
 * Holds a user's session settings as string keys mapped to string values.
 */
package de.galsator.endiosone.oneWidgetSmartWebView.domain.models

data class UserModel(
    val sessionSettings: Map<String, String>
)
