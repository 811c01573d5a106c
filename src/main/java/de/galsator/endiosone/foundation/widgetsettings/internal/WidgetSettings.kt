/*
 * Pairs settings JSON with its creation time; equality ignores the timestamp.
 */
package de.galsator.endiosone.foundation.widgetsettings.internal

data class WidgetSettings(
    val settingsJSON: String,
) {
    val timestamp = System.currentTimeMillis()
}
