/*
 * Keeps one widget's settings JSON in local preferences and on a backend, and reconciles the two
 * copies by timestamp. getSettings reads the local copy, fetches the server copy only for a
 * logged-in user, and returns the newer one. A newer server copy is cached locally, and a newer
 * local copy is pushed up. saveSettings always writes locally before uploading, and each upload's
 * outcome is recorded in a preferences flag.
 */
package de.galsator.endiosone.foundation.widgetsettings.internal

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser

import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.user.OneUserService
import de.galsator.endiosone.foundation.widgetsettings.OneWidgetSettings

import org.koin.core.context.GlobalContext

open class WidgetSettingsService(
    private val widgetId: Long,
    val context: Context,
    private val userService: OneUserService,
    private val backendRepository: WidgetSettingsRepository,
    private val preferences: OnePreferences,
    private val gson: Gson
) : OneWidgetSettings {

    private val tag = WidgetSettingsService::class.java.simpleName

    private val logger: OneLogger by GlobalContext.get().inject()

    /**
     * Returns null when the key is absent or the stored string fails to parse; parse errors are
     * logged, not thrown.
     */
    private fun getLocalSettings(): WidgetSettings? {
        try {
            val keyString = "WIDGET_SETTINGS"
            if (preferences.contains(keyString)) {
                return gson.fromJson(
                    preferences.getString(
                        keyString,
                        ""
                    ), WidgetSettings::class.java
                )
            }
        } catch (e: Exception) {
            logger.e(tag, "", e)
        }

        return null
    }

    private suspend fun getServerSettings(): WidgetSettings? {
        val settings = getSettingsFromServer(widgetId)
        // An empty string from getSettingsFromServer, which is its parse-failure value, maps to
        // null, so the caller treats it as "server has none".
        return if (settings.isEmpty()) null else gson.fromJson(
            settings,
            WidgetSettings::class.java
        )
    }


    @Synchronized
    internal fun getAllSettingsFromServer(widgetId: Long) {
        // Not implemented yet.
    }

    /**
     * Success clears the saved flag and Error sets it to false, so the flag is present only after
     * a failed upload.
     */
    private suspend fun saveSettingsToServer(settingsJson: String) {
        when (backendRepository.updateWidgetSettings(widgetId, settingsJson)) {
            is DomainResult.Success -> {
                setSavedStatus(true)
            }
            is DomainResult.Error -> {
                setSavedStatus(false)
            }
            is DomainResult.Empty -> {
                setSavedStatus(true)
            }
        }
    }

    private suspend fun getSettingsFromServer(widgetId: Long): String {
        val domainResult = backendRepository.getWidgetSettings(widgetId)
        val success = (domainResult as? DomainResult.Success<String>) as DomainResult.Success<String>

        return try {
            // Only the "settings" member of the response object is re-serialized and returned; a
            // malformed body yields an empty string.
            val jsonObject = JsonParser().parse(success.data).asJsonObject
            val settings: JsonElement = jsonObject["settings"]
            gson.toJson(settings)
        } catch (e: Exception) {
            logger.e(tag, "Failed to parse data: ${success.data}", e)
            ""
        }
    }

    @Synchronized
    private fun setSavedStatus(saved: Boolean) {
        if (saved) {
            preferences.remove("WIDGET_SETTINGS_SAVED")
        } else {
            preferences.setBoolean("WIDGET_SETTINGS_SAVED", false)
        }
    }

    override suspend fun getSettings(appWidgetId: String?): String? {
        val local = getLocalSettings()

        // A logged-out user gets the local copy without any network call, and a server failure
        // returns null rather than the local copy.
        val server: WidgetSettings? = try {
            if (userService.isLoggedIn()) {
                getServerSettings()
            } else {
                return local?.settingsJSON
            }
        } catch (e: Exception) {
            logger.e(tag, "", e)
            return null
        }

        try {
            // Server copy is at least as new as the local one
            if (server != null && (local == null || local.timestamp <= server.timestamp)) {
                // Inside this branch local is not newer, so this matches only equal timestamps:
                // for local 7 and server 7, the local copy wins. For local 5 and server 7, the
                // server copy is stored and returned.
                if (local != null && local.timestamp >= server.timestamp) {
                    return local.settingsJSON
                }
                preferences.setString("WIDGET_SETTINGS", gson.toJson(server))
                return server.settingsJSON
            }

            // Reached when local is strictly newer or the server has no copy, e.g. local 9 and
            // server 7.
            if (local == null) return null

            // Local copy is newer or the server has none: push it
            saveSettingsToServer(gson.toJson(local))
            return local.settingsJSON
        } catch (e: Exception) {
            logger.e(tag, "", e)
            return null
        }
    }

    /**
     * Returns false only if the local write or the upload throws; a logged-out user still gets
     * true after the local write.
     */
    override suspend fun saveSettings(settings: String): Boolean {
        try {
            val widgetSettings = WidgetSettings(settings)
            val settingsJSON = gson.toJson(widgetSettings)
            preferences.setString("WIDGET_SETTINGS", settingsJSON)

            if (userService.isLoggedIn()) {
                saveSettingsToServer(settingsJSON)
            }
        } catch (e: Exception) {
            logger.e(tag, "", e)
            return false
        }

        return true
    }
}
