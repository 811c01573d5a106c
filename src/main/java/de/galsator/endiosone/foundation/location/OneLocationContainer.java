/*
 * The app-wide holder of the user's location: the last known user location as LiveData (fused
 * provider, else stored, else the app config's default location), the config default itself and
 * the stored copy. Registered by LocationProvider.
 *
 * Declared in Java so that Kotlin callers can use both the property form
 * (container.configLocation) and the call form (container.getConfigLocation()); both are used.
 */
package de.galsator.endiosone.foundation.location;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import de.galsator.endiosone.foundation.model.appconfig.location.LocationModel;

public interface OneLocationContainer {

    /**
     * Receives every user location; requestLastKnownUserLocation posts its result here.
     */
    @NonNull
    LiveData<LocationModel> getUserLocationLiveData();

    /**
     * The app config's default location, or LocationModel.NOT_INITIALIZED_LOCATION before the
     * config arrived.
     */
    @NonNull
    LocationModel getConfigLocation();

    /**
     * True while no initialized location has been stored.
     */
    boolean isStorageEmpty();

    /**
     * Asks the fused provider for the last location and posts it (or the stored one) to
     * getUserLocationLiveData.
     */
    void requestLastKnownUserLocation();

    @NonNull
    LocationModel getLastKnownUserLocationFromStorage();

    boolean isFineLocationGranted();
}
