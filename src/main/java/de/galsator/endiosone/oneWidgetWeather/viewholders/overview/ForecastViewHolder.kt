/*
 * A row of the forecast list that shows one day's forecast.
 */
package de.galsator.endiosone.oneWidgetWeather.viewholders.overview

import de.galsator.endiosone.oneWidgetWeather.models.OneWidgetWeatherContentModel

interface ForecastViewHolder {
    fun bindData(model: OneWidgetWeatherContentModel)
}
