/*
 * Builds the connection search body from three optional sources: the configured origin and
 * destination, the filter's timestamp and departure/arrival choice, and the stored user
 * preferences. The setters return the builder so calls can chain. build reads whatever is set at
 * the moment it is called. A source left null leaves its request fields at ConnectionPostRequest's
 * defaults.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.connections.model

import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests.ConnectionBody
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests.ConnectionPostRequest
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.utils.PublicTransportConfigValues

data class ConnectionRequestBuilder(
    var connectionFilterModel: ConnectionFilterModel? = null,
    var configs: PublicTransportConfigValues? = null,
    var preferences: OnePreferences? = null
) {

    fun connectionFilterModel(connectionFilterModel: ConnectionFilterModel) = apply {
        this.connectionFilterModel = connectionFilterModel
    }

    fun configs(configs: PublicTransportConfigValues?) = apply { this.configs = configs }

    fun preferences(preferences: OnePreferences) = apply { this.preferences = preferences }

    fun build(): ConnectionBody {
        val connectionPostRequest = ConnectionPostRequest().apply {
            configs?.let {
                // Fallback stop ids when no way point is configured
                startPoint = it.origin?.id ?: "de:09663:177"
                stopPoint = it.destination?.id ?: "de:09663:178"
                // An unknown origin or destination type becomes an empty string.
                startType = it.origin?.type?.toString() ?: ""
                stopType = it.destination?.type?.toString() ?: ""
            }

            connectionFilterModel?.let {
                selectedTimestamp = it.dateTimeMs
                // This is inverted: when the arrival option is chosen, the timestamp is treated as
                // the arrival time.
                useTimestampAsArrivalTime = !it.isDepartureOptionSelected
            }

            preferences?.apply {
                // Missing entries fall back to a walking speed of 100 and the route type
                // "fastest".
                walkigSpeed = getInt(KEY_WALKING_SPEED, WALKING_SPEED_DEFAULT)
                routeType = getString(KEY_ROUTE_TYPE, DEFAULT_ROUTE_TYPE).orEmpty()
                excluded = getExcludedList(this)
            }
        }

        return ConnectionBody().apply { this.connectionPostRequest = connectionPostRequest }
    }

    /**
     * A stored "Flugzeug,Bus" becomes ["Flugzeug", "Bus"]. An empty or null value gives an empty
     * list. A missing key gives the one-item default list. Parts are not trimmed, so "a, b" gives
     * "a" and " b".
     */
    private fun getExcludedList(preferences: OnePreferences): List<String> {
        val excludedTripTypes = preferences.getString(KEY_EXCLUDED_TRIP_TYPES, EXCLUDE_DEFAULT_VALUE)

        return if (!excludedTripTypes.isNullOrEmpty()) {
            excludedTripTypes.split(EXCLUDE_DEFAULT_DELIMITER)
        } else emptyList()
    }

    companion object {
        const val KEY_ROUTE_TYPE = "route_type"
        const val KEY_WALKING_SPEED = "walkigSpeed"
        const val KEY_EXCLUDED_TRIP_TYPES = "excluded"
        const val EXCLUDE_DEFAULT_VALUE = "Flugzeug"
        const val EXCLUDE_DEFAULT_DELIMITER = ","
        const val DEFAULT_ROUTE_TYPE = "fastest"
        const val WALKING_SPEED_DEFAULT = 100
    }
}
