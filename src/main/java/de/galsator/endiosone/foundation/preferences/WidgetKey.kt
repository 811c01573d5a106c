/*
 * Sealed key types that supply the prefix PreferencesService puts before every stored key.
 */
package de.galsator.endiosone.foundation.preferences

sealed class WidgetKey<T>(val value: T) {

    class Id(value: Long) : WidgetKey<Long>(value)

    class Type(value: String) : WidgetKey<String>(value)

    class Foundation(value: String) : WidgetKey<String>(value)

}
