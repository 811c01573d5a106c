/*
 * Wraps the shared today layout in a tile: the holder enqueues a WeatherRequest and, on a
 * successful result, works out the title. It then passes the first forecast day to
 * TodayViewHolderBinder, which fills the views. The click listener is attached to the root view
 * before the data is checked, so a response without a forecast still leaves the tile clickable.
 */
package de.galsator.endiosone.oneWidgetWeather.viewholders.tiles

import android.content.Context
import de.galsator.endiosone.foundation.model.appconfig.location.LocationModel
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.request.DataRequester
import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.oneWidgetWeather.databinding.OneWidgetWeatherTileTodayBinding
import de.galsator.endiosone.oneWidgetWeather.models.WeatherRequest
import de.galsator.endiosone.oneWidgetWeather.models.WeatherResponse
import de.galsator.endiosone.oneWidgetWeather.tile.WeatherTileViewHolderProvider
import de.galsator.endiosone.oneWidgetWeather.viewholders.TodayViewHolderBinder
import org.koin.core.context.GlobalContext

class TodayTileViewHolder(
    private val binding: OneWidgetWeatherTileTodayBinding,
    tileData: TileData
) : TileViewHolder(binding.root, tileData) {

    private val userLocation by lazy { GlobalContext.get().get<LocationModel>() }

    /**
     * Built once with this holder's binding and reused for every bind.
     */
    private val binder = TodayViewHolderBinder(binding)

    override fun requestData(requester: DataRequester) {
        requester.enqueue(
            request = WeatherRequest()
        )
    }

    override fun bind(context: Context, result: RequestResult.Success) {
        super.bind(context, result)

        binding.root.setOnClickListener {
            context.startActivity(
                WeatherTileViewHolderProvider.weatherActivityIntent(context, tileData.widgetId)
            )
        }

        (result.data as? WeatherResponse)?.let { weatherData ->
            weatherData.forecast.firstOrNull()?.let { day ->
                val title =
                    userLocation.placeName.takeIf { it.isNotEmpty() } ?: day.dateText

                // The title prefers a non-empty place name and otherwise uses the date text, as
                // the other weather tiles do. Nothing is bound when the data is not a
                // WeatherResponse or the forecast is empty.
                binder.bindData(
                    model = day,
                    placeName = title,
                )
            }
        }
    }
}
