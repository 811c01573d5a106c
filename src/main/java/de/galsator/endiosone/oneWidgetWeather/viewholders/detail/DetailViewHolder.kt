/*
 * Binds one hourly row of the weather detail list. The text condition view is hidden in favour of
 * an image loaded from the model's icon URL. The time cell shows either a localized current-hour
 * label or the model's time. Precipitation and wind are formatted from string resources and then
 * set up to auto-size. The temperature graph gets the row's own temperature together with the
 * caller's min, max, previous and next values.
 */
package de.galsator.endiosone.oneWidgetWeather.viewholders.detail

import android.graphics.Color
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.R as OneR
import de.galsator.endiosone.foundation.views.utils.R as UtilsR
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetWeather.R
import de.galsator.endiosone.oneWidgetWeather.databinding.OneWidgetWeatherDetailViewListItemBinding
import de.galsator.endiosone.oneWidgetWeather.models.OneWidgetWeatherContentDetailsModel
import de.galsator.endiosone.oneWidgetWeather.views.GraphTemperatureEntry

class DetailViewHolder(
    private val binding: OneWidgetWeatherDetailViewListItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The four Float parameters are passed into the graph entry unchanged, with model.temperature
     * in between, and none of them is checked or clamped here.
     */
    fun bindData(
        model: OneWidgetWeatherContentDetailsModel,
        minTemp: Float,
        maxTemp: Float,
        prevTemp: Float,
        nextTemp: Float
    ) {
        with(binding) {
            oneWidgetWeatherDetailItemIconCondition.gone()
            oneWidgetWeatherDetailItemIconConditionImage.visible()
            oneWidgetWeatherDetailItemIconConditionImage.load(model.iconURL)

            oneWidgetWeatherDetailItemTime.apply {
                setTextColor(Color.WHITE)
                // When isCurrent is true, the current-hour resource string replaces model.time, so
                // the time value is never shown for the current row.
                text = if (model.isCurrent) {
                    context.getString(R.string.one_widget_weather_detail_view_current_hour_text)
                } else {
                    model.time
                }
            }

            oneWidgetWeatherDetailItemRain.apply {
                setTextStyle(5)
                setTextColor(Color.WHITE)

                // The format arguments go in as chance first and amount second, so the
                // placeholders in the resource must follow that order.
                text = resources.getString(
                    R.string.one_widget_weather_detail_view_precipitation_and_rain_display,
                    model.changeOfPrecipitation,
                    model.amountOfPrecipitation
                )
                // Auto-size is set up last in the block, so the text size it reads as its upper
                // bound is whatever the view has after the style and text above are applied.
                applyAutoSizeTextConfigs(this)
            }

            oneWidgetWeatherDetailItemWind.apply {
                setTextStyle(5)
                setTextColor(Color.WHITE)

                // The wind resource gets speed first and direction second, and its placeholders
                // must match that order.
                text = resources.getString(
                    R.string.one_widget_weather__detail_view_wind_and_windspeed,
                    model.windSpeed,
                    model.windDirection
                )
                applyAutoSizeTextConfigs(this)
            }
            // Unlike the category holder, this call passes no second argument to setDegrees.
            oneWidgetWeatherDetailItemCustomGraph.setDegrees(
                GraphTemperatureEntry(
                    minTemp, maxTemp, model.temperature, prevTemp, nextTemp
                )
            )
        }
    }

    // Lets the text shrink uniformly from its current size down to the minimum text size.
    private fun applyAutoSizeTextConfigs(textView: OneTextView) {
        val minimumAutoSizeTextSize = textView.resources.getDimensionPixelSize(
            OneR.dimen.text_size
        )

        // Auto-size is only set up when the minimum is strictly below the current size. With a
        // current size of 40 px and a minimum of 32 px, the text may shrink from 40 to 32 px in
        // quarter_grid_unit steps. If the sizes are equal, or the minimum is larger, the view
        // keeps a fixed size.
        if (minimumAutoSizeTextSize < textView.textSize.toInt()) {
            // The final 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel values from
            // getDimensionPixelSize.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                textView,
                minimumAutoSizeTextSize,
                textView.textSize.toInt(),
                textView.resources.getDimensionPixelSize(
                    UtilsR.dimen.quarter_grid_unit
                ),
                0
            )
        }
    }
}
