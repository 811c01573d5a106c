/*
 * Tells whether an injected value's value is constant or mapped.
 */
package de.galsator.endiosone.oneWidgetSmartWebView.domain.models

enum class ValueType {
    CONSTANT,
    MAPPED
}
