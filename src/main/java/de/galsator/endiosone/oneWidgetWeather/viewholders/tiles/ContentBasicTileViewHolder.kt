/*
 * Shows the first forecast day of a weather response as a compact tile: a title, a tinted image
 * and one line of minimum, maximum and precipitation values. The holder enqueues a WeatherRequest
 * through requestData, and the successful result later reaches bind. bind reads only the first
 * forecast entry and fills the views through setDayWeather. The location and tile style are looked
 * up lazily from the Koin root scope, on first use in setDayWeather.
 */
package de.galsator.endiosone.oneWidgetWeather.viewholders.tiles

import android.content.Context
import android.graphics.Color
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.model.appconfig.location.LocationModel
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.viewholder.request.DataRequester
import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.oneWidgetWeather.R
import de.galsator.endiosone.oneWidgetWeather.databinding.OneWidgetWeatherTileBasicContentBinding
import de.galsator.endiosone.oneWidgetWeather.models.OneWidgetWeatherContentModel
import de.galsator.endiosone.oneWidgetWeather.models.WeatherRequest
import de.galsator.endiosone.oneWidgetWeather.models.WeatherResponse
import de.galsator.endiosone.oneWidgetWeather.tile.WeatherTileViewHolderProvider
import org.koin.core.context.GlobalContext
import kotlin.math.roundToInt

class ContentBasicTileViewHolder(
    private val binding: OneWidgetWeatherTileBasicContentBinding,
    tileData: TileData
) : TileViewHolder(binding.root, tileData) {

    /**
     * Resolved on first access, so Koin's global context must already be started before the first
     * bind; later binds reuse the same instance.
     */
    private val userLocation by lazy { GlobalContext.get().get<LocationModel>() }

    private val tileBackgroundColors by lazy {
        // Styles are resolved from the Koin root scope
        val oneStyles: OneStyles by GlobalContext.get().inject()
        oneStyles.tile.attributes.colorsBackground
    }

    /**
     * bind only renders anything when the successful result carries a WeatherResponse produced for
     * this request.
     */
    override fun requestData(requester: DataRequester) {
        requester.enqueue(
            request = WeatherRequest()
        )
    }

    override fun bind(context: Context, result: RequestResult.Success) {
        super.bind(context, result)
        (itemView as TileView).addStartColorToCenter(1)

        // Replaced on every bind, so a click always opens the weather screen for this tile's
        // current widgetId.
        itemView.setOnClickListener {
            context.startActivity(
                WeatherTileViewHolderProvider.weatherActivityIntent(context, tileData.widgetId)
            )
        }

        (result.data as? WeatherResponse)?.forecast?.firstOrNull()?.let {
            // Reached only when the data is a WeatherResponse with a non-empty forecast; otherwise
            // the views keep whatever they showed before.
            setDayWeather(it)
        }
    }

    private fun setDayWeather(day: OneWidgetWeatherContentModel) {
        // An empty place name is treated like a missing one, so the title falls back to the day's
        // date text.
        val placeName = userLocation.placeName.takeIf { it.isNotEmpty() }

        binding.titleView.text = placeName ?: day.dateText
        binding.imageView.load(day.tileImageURL)
        binding.imageView.setColorFilter(
            tileBackgroundColors?.solid.getContrastingColor()
        )

        // Without any weather content entry the description is left untouched, although the title
        // and image were already set.
        day.weatherContentList.firstOrNull()?.let {
            val textColor = Color.WHITE
            // A missing minimum prints as -999 rather than being left out of the text.
            val minTempString = day.temperatureMin?.roundToInt() ?: -999
            // roundToInt rounds to the nearest value, so a maximum of 7.8 shows as 8 and -2.6 as
            // -3, matching the strip tile.
            val maxTempString = day.temperatureMax?.roundToInt() ?: -999
            val precipitationString = (it.changeOfPrecipitation).toInt()

            binding.descriptionView.apply {
                setTextColor(textColor)
                // The three values go into the string resource as strings, in the order minimum,
                // maximum, precipitation.
                text = context.getString(
                    R.string.one_widget_weather_content_basic_string,
                    "$minTempString",
                    "$maxTempString",
                    "$precipitationString"
                )
            }
        }
    }
}
