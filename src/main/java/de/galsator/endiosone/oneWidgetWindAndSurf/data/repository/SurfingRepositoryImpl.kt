/*
 * Reads tides and surf weather through SurfingAPI. The service's base URL and its access token are
 * config values of the widget's tile ("baseUrl", "token"); the client is built on first use. Tide
 * times arrive as ISO 8601 date-times with offset.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.data.repository

import com.google.gson.GsonBuilder
import de.galsator.endiosone.foundation.components.NetworkComponent
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetWindAndSurf.config.WindSurfConfigValues
import de.galsator.endiosone.oneWidgetWindAndSurf.data.network.TideResponse
import de.galsator.endiosone.oneWidgetWindAndSurf.data.network.WeatherResponse
import de.galsator.endiosone.oneWidgetWindAndSurf.domain.api.SurfingAPI
import de.galsator.endiosone.oneWidgetWindAndSurf.domain.model.Region
import retrofit2.converter.gson.GsonConverterFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Finds the wind-and-surf tile's config in the TileDataContainer and builds one SurfingAPI client
 * against its base URL on first use. getTides sends the region's API name and the day as a
 * yyyy-MM-dd string, and getWeather sends the token and the region's coordinates. Both calls run
 * inside executeSafe, which produces the DomainResult.
 */
class SurfingRepositoryImpl(private val tileDataContainer: TileDataContainer) : SurfingRepository {

    /**
     * Looked up again on every access, so getWeather always sends the token found at call time;
     * with no tile of this type it is null, and the token becomes an empty string.
     */
    private val configValues: WindSurfConfigValues?
        get() = tileDataContainer.findTileData(widgetType = WIDGET_TYPE)?.let { WindSurfConfigValues(it) }

    /**
     * The base URL is read once, when the client is first built, and kept after that even if the
     * tile config changes.
     */
    private val client: SurfingAPI by lazy {
        NetworkComponent.getIOService().customClient(
            configValues?.baseUrl.orEmpty(),
            SurfingAPI::class.java,
            GsonConverterFactory.create(GsonBuilder().setDateFormat(TIDE_TIME_FORMAT).create()),
        )
    }

    override suspend fun getTides(region: Region, date: Date): DomainResult<List<TideResponse>> = executeSafe {
        // A new SimpleDateFormat is built for each call because instances are not thread-safe.
        // Locale.US keeps the digits ASCII, and the day is taken in the device's default time
        // zone.
        client.getTides(region.apiName, SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date))
    }

    override suspend fun getWeather(region: Region): DomainResult<WeatherResponse> = executeSafe {
        client.getWeather(configValues?.token.orEmpty(), region.latitude(), region.longitude())
    }

    private companion object {
        const val WIDGET_TYPE = "one_widget_wind_and_surf"
        const val TIDE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX"
    }
}
