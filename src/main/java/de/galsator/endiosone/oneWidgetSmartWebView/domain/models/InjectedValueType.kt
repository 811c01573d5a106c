/*
 * Tells whether an injected value is delivered as a cookie or a parameter.
 */
package de.galsator.endiosone.oneWidgetSmartWebView.domain.models

enum class InjectedValueType {
    COOKIE,
    PARAMETER
}
