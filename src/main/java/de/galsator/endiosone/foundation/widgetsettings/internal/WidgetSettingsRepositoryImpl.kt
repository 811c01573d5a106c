/*
 * Sends widget settings to the remote API and reads them back by widget id, wrapping each outcome
 * in a DomainResult. Any exception thrown while building or sending a request is caught and
 * returned as a domain error carrying its message, so callers get an error result rather than an
 * exception.
 */
package de.galsator.endiosone.foundation.widgetsettings.internal

import de.galsator.endiosone.foundation.core.exception.OneException
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.result.asDomainError
import de.galsator.endiosone.foundation.network.result.asDomainResult

import com.google.gson.JsonElement
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class WidgetSettingsRepositoryImpl(private val api: WidgetSettingsAPI) :
    WidgetSettingsRepository {

    override suspend fun updateWidgetSettings(
        widgetId: Long,
        settingsJson: String
    ): DomainResult<Unit> {
        return try {
            val requestBody = createJsonRequestBody(settingsJson)
            val response = api.updateWidgetSettings(widgetId, requestBody)
            response.asDomainResult()
        } catch (e: Exception) {
            // The exception's message travels with the error, while the OneException text names
            // which operation failed.
            OneException("Failed to save widget settings").asDomainError(e.message)
        }
    }

    override suspend fun getWidgetSettings(widgetId: Long): DomainResult<String> {
        return try {
            val response = api.getWidgetSettings(widgetId)
            response.asDomainResult(JsonElement::toString)
        } catch (e: Exception) {
            OneException("Failed to get widget settings").asDomainError(e.message)
        }
    }

    // MARK: - Internal Helpers

    /**
     * Helper function to create a JSON request body
     */
    private fun createJsonRequestBody(json: String): RequestBody {
        // The JSON string is sent unchanged as the body, labelled as UTF-8 JSON.
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        return json.toRequestBody(mediaType)
    }

}
