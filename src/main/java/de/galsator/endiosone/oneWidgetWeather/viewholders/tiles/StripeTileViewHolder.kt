/*
 * Renders the first forecast day as a strip tile with a place or date title, a status subtitle,
 * the rounded maximum temperature, a white-tinted icon and a background image. After requestData
 * enqueues a WeatherRequest, bind receives the successful result and passes the first forecast
 * entry to setDayWeather. It then wires the click that opens the weather screen. Unlike the basic
 * tile, no tile style is read, and all text and the icon are forced to white.
 */
package de.galsator.endiosone.oneWidgetWeather.viewholders.tiles

import android.content.Context
import android.graphics.Color
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.model.appconfig.location.LocationModel
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.request.DataRequester
import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.oneWidgetWeather.databinding.OneWidgetWeatherTileStripBinding
import de.galsator.endiosone.oneWidgetWeather.models.OneWidgetWeatherContentModel
import de.galsator.endiosone.oneWidgetWeather.models.WeatherRequest
import de.galsator.endiosone.oneWidgetWeather.models.WeatherResponse
import de.galsator.endiosone.oneWidgetWeather.tile.WeatherTileViewHolderProvider
import org.koin.core.context.GlobalContext
import java.util.Locale
import kotlin.math.roundToInt

class StripeTileViewHolder(
    private val binding: OneWidgetWeatherTileStripBinding,
    tileData: TileData
) : TileViewHolder(binding.root, tileData) {

    /**
     * Looked up lazily from the Koin root scope, so it is resolved on the first bind rather than
     * when the holder is constructed.
     */
    private val userLocation by lazy { GlobalContext.get().get<LocationModel>() }

    override fun requestData(requester: DataRequester) {
        requester.enqueue(
            request = WeatherRequest()
        )
    }

    override fun bind(context: Context, result: RequestResult.Success) {
        super.bind(context, result)

        (result.data as? WeatherResponse)?.forecast?.firstOrNull()?.let {
            // Skipped when the data is not a WeatherResponse or the forecast is empty, leaving
            // earlier content in place.
            setDayWeather(it)
        }

        itemView.setOnClickListener {
            context.startActivity(
                WeatherTileViewHolderProvider.weatherActivityIntent(context, tileData.widgetId)
            )
        }
    }

    private fun setDayWeather(day: OneWidgetWeatherContentModel) {
        // An empty place name counts as missing, so the title falls back to the day's date text.
        val placeName = userLocation.placeName.takeIf { it.isNotEmpty() }

        binding.oneWidgetWeatherTileStripTitleText.text = placeName ?: day.dateText
        binding.oneWidgetWeatherTileStripTitleText.setTextColor(Color.WHITE)
        binding.oneWidgetWeatherTileStripSubtitleText.setTextColor(Color.WHITE)
        binding.oneWidgetWeatherTileStripSubtitleText.text = day.statusText

        // roundToInt rounds ties toward positive infinity, so 21.5 gives "22 °C" and -2.5 gives
        // "-2 °C". The German locale keeps the formatting independent of the device locale.
        binding.oneWidgetWeatherTileStripTempMax.text =
            day.temperatureMax?.let { String.format(Locale.GERMAN, "%d °C", it.roundToInt()) }.orEmpty()
        binding.oneWidgetWeatherTileStripTempMax.setTextColor(Color.WHITE)
        binding.oneWidgetWeatherTopHelper.setTextColor(Color.WHITE)

        // The icon comes from iconURL and the background from tileImageURL, two separate images of
        // the same day.
        binding.oneWidgetWeatherTileStripeIcon.load(day.iconURL)
        binding.oneWidgetWeatherTileStripeIcon.setColorFilter(Color.WHITE)

        binding.oneWidgetWeatherTileStripBackground.load(day.tileImageURL)
    }
}
