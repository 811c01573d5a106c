package de.galsator.endiosone

import android.app.Activity
import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

internal fun location(latitude: Double, longitude: Double) = Location("fused").apply {
    this.latitude = latitude
    this.longitude = longitude
}

/**
 * Google Play services' fused location provider as the app sees it, for these tests (Robolectric has no
 * Play services, where every call fails with "LocationServices.API is not available"): the last location
 * is [last], the callbacks the app asks updates for are kept in [updates], and [moveTo] hands them a new
 * location as the provider does when the device moves.
 */
@Implements(LocationServices::class)
class PlayServicesLocation {
    companion object {
        var last: Location? = null
        val updates = mutableListOf<LocationCallback>()

        fun reset() {
            last = null
            updates.clear()
        }

        fun moveTo(latitude: Double, longitude: Double) {
            val at = location(latitude, longitude).also { last = it }
            updates.toList().forEach { it.onLocationResult(LocationResult.create(listOf(at))) }
        }

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = client()

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client()

        private fun client(): FusedLocationProviderClient = java.lang.reflect.Proxy.newProxyInstance(
            FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java),
        ) { proxy, method, args ->
            when (method.name) {
                "getLastLocation" -> Tasks.forResult(last)
                "requestLocationUpdates" -> Tasks.forResult<Void>(null).also { args.filterIsInstance<LocationCallback>().forEach(updates::add) }
                "removeLocationUpdates" -> Tasks.forResult<Void>(null).also { args.filterIsInstance<LocationCallback>().forEach(updates::remove) }
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "PlayServicesLocation"
                else -> Tasks.forException<Any>(UnsupportedOperationException(method.name))
            }
        } as FusedLocationProviderClient
    }
}
