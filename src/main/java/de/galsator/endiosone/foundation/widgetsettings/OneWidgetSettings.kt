package de.galsator.endiosone.foundation.widgetsettings

/**
 * Interface to get/save settings for a specific widget.
 */
interface OneWidgetSettings {

    /**
     * Will return the settings as JSON.
     *
     * @param appWidgetId: The id of the widget
     * @return: The settings as JSON or null
     */
    suspend fun getSettings(appWidgetId: String? = null): String?

    /**
     * Will save the setting as JSON for the given widget id
     *
     * @param settings: The settings as JSON to save
     * @return: True if the save was successfully, otherwise False
     */
    suspend fun saveSettings(settings: String): Boolean
}
