/*
 * Supplies the user's position as map coordinates, preferring the fused client's last known fix
 * and falling back to the location stored in the container. requestLastKnownUserLocation wraps the
 * one-shot task callback in a callback flow. That flow emits a single success result and stays
 * open until the collector cancels. getConfigLocation reads the configured location synchronously.
 */
package de.galsator.endiosone.oneWidgetPharmacies.utils

import android.annotation.SuppressLint
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import de.galsator.endiosone.foundation.location.OneLocationContainer
import de.galsator.endiosone.foundation.model.appconfig.location.LocationModel
import de.galsator.endiosone.foundation.model.appconfig.location.LocationSource
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

@SuppressLint("MissingPermission")
class LocationProvider(
    private val fusedLocationClient: FusedLocationProviderClient,
    private val oneLocationContainer: OneLocationContainer
) {
    fun requestLastKnownUserLocation(): Flow<Result<LatLng>> = callbackFlow {
        fusedLocationClient.lastLocation.addOnCompleteListener {
            // send suspends and the completion listener is a plain callback, so the work runs in a
            // coroutine launched in the flow's producer scope.
            launch {
                val location = when {
                    it.isSuccessful -> {
                        it.result?.let { location ->
                            toLocationModel(location) ?: oneLocationContainer.getLastKnownUserLocationFromStorage()
                        } ?: run {
                            oneLocationContainer.getLastKnownUserLocationFromStorage()
                        }
                    }

                    else -> {
                        oneLocationContainer.getLastKnownUserLocationFromStorage()
                    }
                }
                send(Result.success(location.toLatLng()))
            }
        }
        // Keeps the flow open after the single emission, and nothing is unregistered on close.
        awaitClose { }
    }

    fun getConfigLocation() = oneLocationContainer.getConfigLocation().toLatLng()

    private fun toLocationModel(location: Location): LocationModel {
        return LocationModel(location.latitude, location.longitude, "", LocationSource.FUSED)
    }
}
