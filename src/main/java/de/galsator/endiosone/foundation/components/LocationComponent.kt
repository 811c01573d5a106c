/*
 * Resolves the location container from Koin's root scope and forwards to it. Callers can get the
 * configured location, the last user location read from storage, or an observable user location.
 */
package de.galsator.endiosone.foundation.components

import androidx.lifecycle.LiveData
import de.galsator.endiosone.foundation.location.OneLocationContainer
import de.galsator.endiosone.foundation.model.appconfig.location.LocationModel
import org.koin.core.context.GlobalContext

object LocationComponent {

    private val koin get() = GlobalContext.get()

    fun getLocationContainer(): OneLocationContainer {
        return koin.scopeRegistry.rootScope.get()
    }

    fun getConfigLocation(): LocationModel {
        return getLocationContainer().getConfigLocation()
    }

    /**
     * May be null, unlike getConfigLocation, whose return type is non-null.
     */
    fun getUserLocation(): LocationModel? {
        return getLocationContainer().getLastKnownUserLocationFromStorage()
    }

    /**
     * The LiveData emits nullable values, so observers must handle a missing user location.
     */
    fun getUserLocationLiveData(): LiveData<LocationModel?> {
        return getLocationContainer().getUserLocationLiveData()
    }

    // Property forms of the getters above, as the callers read them.
    val configLocation: LocationModel
        @JvmName("configLocationProperty") get() = getConfigLocation()
}
