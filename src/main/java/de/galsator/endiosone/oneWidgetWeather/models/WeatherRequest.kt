/*
 * Builds a suspendable weather fetch: invoking it picks coordinates and then asks the injected
 * repository for a forecast covering the requested number of days. The repository and location
 * container come from the global Koin context. Koin must already be started when a request is
 * constructed, while the two dependencies themselves are resolved lazily on first access.
 */
package de.galsator.endiosone.oneWidgetWeather.models

import de.galsator.endiosone.foundation.location.OneLocationContainer
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewholder.request.SuspendFunc
import de.galsator.endiosone.oneWidgetWeather.network.WeatherRepository
import org.koin.core.context.GlobalContext

/**
 * Creates a Weather-Request
 *
 * @property weatherRequestDetails details to customize the weather query
 * @property repository the weather-repository
 * @property locationContainer container that holds the phone's last known location
 */
class WeatherRequest (
    private val weatherRequestDetails: WeatherRequestDetails = WeatherRequestDetails(),
) : SuspendFunc<WeatherResponse> {

    private val repository: WeatherRepository by GlobalContext.get().inject()

    private val locationContainer: OneLocationContainer by GlobalContext.get().inject()

    /**
     * Uses the last known user location if fine location is granted,
     * otherwise the coordinates of [weatherRequestDetails].
     */
    override suspend fun invoke(): DomainResult<WeatherResponse> {

        // The day count always comes from the details; only the source of the coordinates depends
        // on the permission.
        return if (this.locationContainer.isFineLocationGranted()) {

            // A stored location is used rather than a fresh fix, so the forecast follows whatever
            // position was last saved.
            val lastKnownUserLocationFromStorage =
                this.locationContainer.getLastKnownUserLocationFromStorage()

            this.repository.getWeather(
                latitude = lastKnownUserLocationFromStorage.latitude,
                longitude = lastKnownUserLocationFromStorage.longitude,
                days = this.weatherRequestDetails.days
            )
        } else {
            // Without fine location the coordinates from the details are used, which fall back to
            // the defaults in WeatherRequestDetails.
            this.repository.getWeather(
                latitude = this.weatherRequestDetails.latitude,
                longitude = this.weatherRequestDetails.longitude,
                days = this.weatherRequestDetails.days
            )
        }
    }

}
