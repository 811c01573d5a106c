/*
 * Backend side of the widget settings: uploads one widget's settings JSON and reads the stored
 * response back, each outcome wrapped in a DomainResult.
 */
package de.galsator.endiosone.foundation.widgetsettings.internal

import de.galsator.endiosone.foundation.network.result.DomainResult

interface WidgetSettingsRepository {

    suspend fun updateWidgetSettings(widgetId: Long, settingsJson: String): DomainResult<Unit>

    /**
     * The raw response JSON, an object whose "settings" member holds the stored settings.
     */
    suspend fun getWidgetSettings(widgetId: Long): DomainResult<String>
}
