/*
 * Bridges the location container to map coordinates and builds waypoint strings from those
 * coordinates.
 */
@file:JvmName("LocationContainerExtKt")

package de.galsator.endiosone.oneWidgetCityGuide.util

import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.model.LatLng
import de.galsator.endiosone.foundation.location.OneLocationContainer

/**
 * Gets the location in [LatLng] if found.
 */
internal fun OneLocationContainer.getLastKnownLocation(
    viewLifecycleOwner: LifecycleOwner,
    callback: (LatLng?) -> Unit
) {
    // The callback runs for every value the LiveData delivers while the owner is active, including
    // null, so it can fire more than once, and each call adds another observer.
    requestLastKnownUserLocation()
    userLocationLiveData.observe(viewLifecycleOwner) {
        callback(
            it?.let { location ->
                LatLng(location.latitude, location.longitude)
            }
        )
    }
}

internal fun LatLng.getViaString(): String {
    // Example: LatLng(52.5, 13.4) gives "via:52.5,13.4", using Kotlin's default double formatting.
    return "via:${latitude},${longitude}"
}
