/*
 * Holds the cinema widget's shared search state as LiveData: a location query map, a genre and FSK
 * filter map, and a display city name. Construction seeds the location from the location
 * component's configured coordinates and place name through updateLocation. When no usable place
 * name is given, the city is found by reverse geocoding on the IO dispatcher. Analytics config
 * values are resolved lazily from the tile data container.
 */
package de.galsator.endiosone.oneWidgetCinema.feature

import android.app.Application
import android.location.Geocoder
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import de.galsator.endiosone.foundation.location.OneLocationContainer
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetCinema.config.CinemaConfigValues
import de.galsator.endiosone.oneWidgetCinema.models.MovieModel
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel for the Cinema features
 */
class CinemaViewModel(
    private val app : Application,
    val widgetId : Long,
    private val tileDataContainer: TileDataContainer,
    locationComponent: OneLocationContainer
) : StatefulViewModel<Unit>(app)
{
    companion object
    {
        const val QUERY_ID_LAT : String = "latitude"
        const val QUERY_ID_LNG : String = "longitude"
        const val QUERY_ID_KINO : String = "kinoid"
        const val QUERY_ID_FILM_ID : String = "filmid"
        const val QUERY_ID_DATE : String = "day"
        const val QUERY_ID_FSK : String = "fsk"
        const val QUERY_ID_GENRE : String = "genre"
    }

    /**
     * Null when the container has no tile data for widgetId; computed on first access only, so
     * later container changes are not picked up.
     */
    val configValues by lazy {
        val widgetData = tileDataContainer.findTileData(widgetId = widgetId)
        widgetData?.let { CinemaConfigValues(it) }
    }

    private val _cityName = MutableLiveData<String>()

    val cityName : LiveData<String>
        get() = _cityName

    private fun setCityNameFromCoordinates(latitude : Double, longitude : Double)
    {
        viewModelScope.launch(Dispatchers.IO) {
            try
            {
                // Requests at most one address; an empty or null result posts nothing.
                val addresses = Geocoder(app.baseContext).getFromLocation(latitude, longitude, 1)
                addresses?.firstOrNull()?.let {
                    // postValue is needed because this runs on an IO thread, where setValue may
                    // not be called.
                    address -> _cityName.postValue(address.locality)
                }
            } catch (exception: IOException)
            {
                // A failed lookup only logs, so the city name keeps its previous value.
                Log.e(CoroutineScope::class.java.simpleName, "Couldn't get location", exception)
            }
        }
    }

    private var selectedMovie : MovieModel? = null

    fun setMovieSelectedFromTile(movieModel: MovieModel)
    {
        selectedMovie = movieModel
    }

    /**
     * Default filter until the user chooses one: a fixed comma-separated genre list and FSK 16.
     */
    private val _movieFilterMap = MutableLiveData<Map<String, String>>().apply {
        value = mapOf(
            QUERY_ID_GENRE to "Komoedie,Action,KinderAbenteuer,Fantasy,Drama,HorrorThriller",
            QUERY_ID_FSK to "16"
        )
    }

    val movieFilterMap : LiveData<Map<String, String>>
        get() = _movieFilterMap

    fun updateSearchFilter(genre : String, fsk : Int)
    {
        // The whole map is replaced, e.g. updateSearchFilter("Drama", 12) yields {genre=Drama,
        // fsk=12}.
        val searchQueryMap : MutableMap<String, String> = mutableMapOf(
            QUERY_ID_GENRE to genre,
            QUERY_ID_FSK to fsk.toString()
        )
        // Assigning value directly means this must be called on the main thread.
        _movieFilterMap.value = searchQueryMap
    }

    private val _locationMap = MutableLiveData<Map<String, String>>()

    val locationMap : LiveData<Map<String, String>>
        get() = _locationMap

    /**
     * Must stay below the _cityName and _locationMap declarations, since initializers run in
     * source order and updateLocation writes to both.
     */
    init
    {
        with(locationComponent.configLocation)
        {
            updateLocation(LatLng(latitude, longitude), placeName)
        }
    }

    /**
     * Update the current location and city name
     */
    fun updateLocation(latLng: LatLng, cityName : String? = null)
    {
        _locationMap.postValue(
            mapOf(
                QUERY_ID_LAT to latLng.latitude.toString(),
                QUERY_ID_LNG to latLng.longitude.toString()
            )
        )

        // Null or blank names fall back to geocoding, e.g. LatLng(52.52, 13.40) posts
        // {latitude=52.52, longitude=13.4} and then resolves the city asynchronously.
        if (!cityName.isNullOrBlank())
        {
            _cityName.postValue(cityName)
        } else
        {
            setCityNameFromCoordinates(latLng.latitude, latLng.longitude)
        }
    }
}
