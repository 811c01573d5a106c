/*
 * Keeps the user's location and a default location from the app config as LiveData, and stores
 * every user location in preferences. Any value posted to the user LiveData is written to four
 * preference keys by the observer set up in init. This includes values from the fused provider,
 * the config default and storage. On each app config update, the config default is published. If
 * storage holds no initialized location, the default is also saved as a CONFIG-sourced user
 * location.
 */
package de.galsator.endiosone.foundation.location.internal

import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.LocationServices
import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.location.OneLocationContainer
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.model.appconfig.location.LocationModel
import de.galsator.endiosone.foundation.model.appconfig.location.LocationSource
import de.galsator.endiosone.foundation.preferences.OnePreferences
import java.util.concurrent.Executors

internal class OneLocationContainerImpl(
    private val prefs: OnePreferences,
    appConfigContainer: AppConfigContainer,

    val context: Context,
    val logger: OneLogger
) : OneLocationContainer {

    private val _userLocationLiveData = MutableLiveData<LocationModel>()
    override fun getUserLocationLiveData(): LiveData<LocationModel> =
        _userLocationLiveData

    private val configLocationLiveData = MutableLiveData<LocationModel>()
    override fun getConfigLocation(): LocationModel =
        configLocationLiveData.value ?: LocationModel.NOT_INITIALIZED_LOCATION

    private val fusedLocation by lazy { LocationServices.getFusedLocationProviderClient(context) }

    // One background thread, so place names are resolved off the main thread and posted in call order.
    private val geocoding = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }

    override fun isStorageEmpty(): Boolean =
        getLastKnownUserLocationFromStorage().isNotInitialized

    init {
        // Every posted user location is written to storage here, even one just read back from
        // storage. observeForever keeps this observer active without a lifecycle owner.
        _userLocationLiveData.observeForever { location ->
            saveUserLocation(location)
        }

        appConfigContainer.appConfig.observeForever { appConfig ->
            val defaultLocation = appConfig.defaultLocation
            // Set at once (observeForever calls back on the main thread): a screen that creates this
            // container reads getConfigLocation() right away, before a posted value would arrive.
            configLocationLiveData.value = defaultLocation
            // Seeds storage from config only when the stored location is not initialized, so an
            // existing stored location is not replaced by the config default.
            if (isStorageEmpty()) with(defaultLocation) {
                saveLocation(latitude, longitude, LocationSource.CONFIG)
            }
        }
    }

    /**
     * The result is delivered by postValue on the user LiveData, not returned. A successful but
     * null result falls back to the stored location. A SecurityException is logged and also falls
     * back to storage.
     */
    override fun requestLastKnownUserLocation() {
        try {
            fusedLocation.lastLocation.addOnCompleteListener {
                if (it.isSuccessful) {
                    it.result?.let { result ->
                        saveLocation(result.latitude, result.longitude, LocationSource.FUSED)
                    } ?: postLocationFromStorage()
                } else {
                    it.exception?.let { exception ->
                        logger.e(
                            "OneLocationContainerImpl",
                            exception.localizedMessage ?: "Fused Location error",
                            exception
                        )
                    }
                    postLocationFromStorage()
                }
            }
        } catch (exception: SecurityException) {
            logger.e(
                "OneLocationContainerImpl",
                exception.localizedMessage ?: "Fused Location error",
                exception
            )
            postLocationFromStorage()
        }
    }

    private fun postLocationFromStorage() =
        _userLocationLiveData.postValue(getLastKnownUserLocationFromStorage())

    /**
     * Missing or unparseable coordinates become 0.0 through getCoordinate, and an empty source
     * name goes to LocationSource.fromString. A store that was never written therefore still
     * yields a LocationModel, not null.
     */
    override fun getLastKnownUserLocationFromStorage(): LocationModel {
        val latitude = prefs.getString("foundation_user_location_lat", "").orEmpty()
        val longitude = prefs.getString("foundation_user_location_lon", "").orEmpty()
        val placeName = prefs.getString("foundation_user_location_place_name", "").orEmpty()
        val locationSourceName = prefs.getString("foundation_user_location_location_source", "").orEmpty()

        return LocationModel(
            getCoordinate(latitude),
            getCoordinate(longitude),
            placeName,
            LocationSource.fromString(locationSourceName)
        )
    }

    override fun isFineLocationGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * "52.5" gives 52.5, while "" or "abc" gives 0.0.
     */
    private fun getCoordinate(value: String) =
        value.toDoubleOrNull() ?: 0.0

    private fun saveUserLocation(location: LocationModel) {
        with(prefs) {
            setString("foundation_user_location_lat", location.latitude.toString())
            setString("foundation_user_location_lon", location.longitude.toString())
            setString("foundation_user_location_place_name", location.placeName)
            setString("foundation_user_location_location_source", location.locationSource.type)
        }
    }

    /**
     * The place name is resolved on a background thread before posting. postValue allows calls from
     * any thread, and the init observer then persists the result.
     */
    internal fun saveLocation(lat: Double, lon: Double, locationSource: LocationSource) {
        geocoding.execute {
            _userLocationLiveData.postValue(
                LocationModel(lat, lon, getPlaceNameOrEmpty(lat, lon), locationSource)
            )
        }
    }

    /**
     * Uses the locality of the first address, asking for at most one. A null list, no address or a
     * null locality gives an empty string. Any exception is logged and also gives an empty string.
     */
    private fun getPlaceNameOrEmpty(lat: Double, lon: Double) = try {
        Geocoder(context).getFromLocation(lat, lon, 1)?.firstOrNull()?.locality.orEmpty()
    } catch (exception: Exception) {
        logger.e(
            "OneLocationContainerImpl",
            exception.localizedMessage ?: "Geocoder error",
            exception
        )

        ""
    }
}
