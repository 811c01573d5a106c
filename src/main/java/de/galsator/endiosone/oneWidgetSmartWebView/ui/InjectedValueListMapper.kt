/*
 * Resolves injected values against session settings and turns cookie entries into name=value
 * strings.
 */
package de.galsator.endiosone.oneWidgetSmartWebView.ui

import de.galsator.endiosone.oneWidgetSmartWebView.domain.models.InjectedValueModel
import de.galsator.endiosone.oneWidgetSmartWebView.domain.models.InjectedValueType
import de.galsator.endiosone.oneWidgetSmartWebView.domain.models.ValueType

// Returns null when any mapped value is missing from the session settings
fun List<InjectedValueModel>.setValues(sessionSettings: Map<String, String>): List<InjectedValueModel>? =
    map { value ->
        when (value.valueType) {
            // The entry's own value is the lookup key; with three entries and one absent MAPPED
            // key, two survive filtering and takeIf returns null.
            ValueType.MAPPED -> sessionSettings[value.value]?.let { value.copy(value = it) }
            ValueType.CONSTANT -> value
        }
    }.filter { it != null }
        .takeIf { it.size == size }
        ?.map { it!! }

/**
 * Entries of other types are dropped.
 */
fun List<InjectedValueModel>.getCookiesList(): List<String> = this
    .filter { it.type == InjectedValueType.COOKIE }
    .map { "${it.key}=${it.value}" }
