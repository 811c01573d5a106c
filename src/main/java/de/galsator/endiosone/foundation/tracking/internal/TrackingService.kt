/*
 * Records widget tracking events by turning each one into JSON, appending it to a comma-separated
 * buffer kept in preferences, and then sending the whole buffer as one JSON array. Sending runs on
 * a fresh IO coroutine, so track returns before the request finishes. Sent items are removed only
 * after a successful send. On error it stays and is sent again, together with the next event, on
 * the following track call.
 */
package de.galsator.endiosone.foundation.tracking.internal

import com.google.gson.Gson

import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.tracking.OneTracking
import de.galsator.endiosone.foundation.tracking.OneTrackingService

import java.util.EnumMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("PrivatePropertyName")
internal class TrackingService (private val preferences: OnePreferences,
                                private val gson: Gson,
                                private val logger: OneLogger,
                                private val backendRepository: TrackingRepository) : OneTrackingService {

    private val ENDIOSONE_TRACKING = "ENDIOSONE_TRACKING"

    private val tag: String = TrackingService::class.java.simpleName

    /**
     * Synchronized makes concurrent track calls on this instance read and rewrite the buffer one
     * at a time.
     */
    @Synchronized
    override fun track(
        widgetId: Long,
        type: Enum<OneTracking.Types>,
        params: EnumMap<OneTracking.Keys, String>?,
        duration: Long?
    ) {
        // The cast always succeeds because an Enum<OneTracking.Types> can only be a Types
        // constant.
        var json = getTrackingItem(widgetId, (type as OneTracking.Types).asString, params, duration)
        logger.d(tag, "track JSON -> $json")

        val tracking = preferences.getString(ENDIOSONE_TRACKING, "")
        if (!tracking.isNullOrBlank()) {
            // With a stored buffer of {a} and a new item {b}, the buffer becomes {a},{b}, which is
            // later sent as [{a},{b}].
            json = "$tracking,$json"
        }

        preferences.setString(ENDIOSONE_TRACKING, json)

        saveTrackingToServer("[$json]")
    }

    private fun getTrackingItem(widgetId: Long,
                                type: String,
                                params: EnumMap<OneTracking.Keys, String>?,
                                duration: Long?): String {

        val item = TrackingItem(widgetId, type).also { item ->
            item.duration = duration
            // An empty or null params map leaves data null rather than an empty map.
            if (params != null && params.isNotEmpty()) {
                item.data = mutableMapOf<String, String>().also { map ->
                    params.forEach { (k, v) ->
                        map[k.asString] = v
                    }
                }
            }
            item.coordinate = null
        }

        return gson.toJson(item)
    }

    private fun saveTrackingToServer(json: String) {
        val sent = json.removeSurrounding("[", "]")
        CoroutineScope(Dispatchers.IO).launch {
            when (val response = backendRepository.track(json)) {
                is DomainResult.Success, is DomainResult.Empty -> {
                    logger.d(tag, "saveTrackingToServer Success")
                    // the stored tracking items that were sent are cleared; later ones stay
                    synchronized(this@TrackingService) {
                        val current = preferences.getString(ENDIOSONE_TRACKING, "")
                        if (current == null || current == sent) {
                            preferences.remove(ENDIOSONE_TRACKING)
                        } else if (current.startsWith("$sent,")) {
                            preferences.setString(ENDIOSONE_TRACKING, current.removePrefix("$sent,"))
                        }
                    }
                }
                is DomainResult.Error -> {
                    logger.d(tag, "saveTrackingToServer Error")
                }
            }
        }
    }

}
