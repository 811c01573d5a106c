/*
 * Pairs a key and value with how it is injected and interpreted.
 */
package de.galsator.endiosone.oneWidgetSmartWebView.domain.models

data class InjectedValueModel(
    val type: InjectedValueType,
    val key: String,
    val value: String,
    val valueType: ValueType
)
