/*
 * Fills the "today" weather tile from one content model and a place name. The header shows the
 * place name, followed by the maximum temperature and the status text. Precipitation, current
 * temperature and wind speed come only from the first entry of the content list. The background
 * image loads last, and every text is set to white.
 */
package de.galsator.endiosone.oneWidgetWeather.viewholders

import android.graphics.Color
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.oneWidgetWeather.R
import de.galsator.endiosone.oneWidgetWeather.databinding.OneWidgetWeatherTileTodayBinding
import de.galsator.endiosone.oneWidgetWeather.models.OneWidgetWeatherContentModel
import kotlin.math.roundToInt

internal class TodayViewHolderBinder(
    private val binding: OneWidgetWeatherTileTodayBinding
) {

    fun bindData(model: OneWidgetWeatherContentModel, placeName: String) {
        binding.run {
            oneWidgetWeatherTileTodayTextDateHeader.run {
                setTextColor(Color.WHITE)
                text = placeName
            }
            oneWidgetWeatherTileTodayTextTemperatureMax.run {
                setTextColor(Color.WHITE)
                // The nullable temperatureMax is rounded only when present, so 21.6 becomes 22.
                // When it is absent, the text is cleared.
                text = model.temperatureMax?.let {
                    context.getString(R.string.one_widget_weather_max_temp_format, it.roundToInt())
                }.orEmpty()
            }
            oneWidgetWeatherTileTodayTextWeatherstate.run {
                setTextColor(Color.WHITE)
                text = model.statusText
            }
            // With an empty content list, the precipitation, temperature and wind views are left
            // untouched and keep their previous text and colour.
            model.weatherContentList.firstOrNull()?.let {
                oneWidgetWeatherTileTodayTextPrecipitation.run {
                    setTextColor(Color.WHITE)
                    text = this.context.getString(
                        R.string.one_widget_weather_rain_precipitation_format,
                        it.changeOfPrecipitation
                    )
                }
                oneWidgetWeatherTileTodayTextTemperature.run {
                    setTextColor(Color.WHITE)
                    // Here temperature is rounded directly, so 7.5 becomes 8.
                    text = this.context.getString(
                        R.string.one_widget_weather_temperature_ui_display,
                        it.temperature.roundToInt()
                    )
                }
                oneWidgetWeatherTileTodayTextWindspeed.run {
                    setTextColor(Color.WHITE)
                    // Uses the shared context from the foundation utils, not the view's own
                    text = de.galsator.endiosone.foundation.views.utils.context
                        .getString(R.string.one_widget_weather_wind_speed, it.windSpeed)
                }
            }
            // The image loads whether or not the content list had an entry.
            oneWidgetWeatherTileTodayImageBackground.load(model.tileImageURL)
        }
    }
}
