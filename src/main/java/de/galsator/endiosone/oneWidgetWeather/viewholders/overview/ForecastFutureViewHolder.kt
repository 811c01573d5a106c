/*
 * Binds a future-day forecast row to a OneListItemSmallView. The date goes in the headline and the
 * status in the subline. A "max" label and the rounded maximum temperature go in the helper texts,
 * and the icon and tile background are loaded from model URLs. Each text slot gets
 * applyWhiteTextColor as its styling callback, so all four texts render white.
 */
package de.galsator.endiosone.oneWidgetWeather.viewholders.overview

import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.views.list.item.OneListItemSmallView
import de.galsator.endiosone.oneWidgetWeather.R
import de.galsator.endiosone.oneWidgetWeather.models.OneWidgetWeatherContentModel
import kotlin.math.roundToInt

class ForecastFutureViewHolder(
    private val listItemView: OneListItemSmallView
) : RecyclerView.ViewHolder(listItemView), ForecastViewHolder {
    override fun bindData(model: OneWidgetWeatherContentModel) {
        listItemView.apply {
            headline(model.dateText, ::applyWhiteTextColor)
            subline(model.statusText, ::applyWhiteTextColor)
            helperTop(itemView.context.getString(R.string.one_widget_weather_overview_item_max), ::applyWhiteTextColor)
            // roundToInt rounds half up, so 21.5 becomes 22. If temperatureMax is null, no text is
            // passed and the helper detail is hidden.
            helperDetail(
                model.temperatureMax?.let {
                    context.getString(R.string.one_widget_weather_temperature_ui_display, it.roundToInt())
                },
                ::applyWhiteTextColor
            )
            icon(model.iconURL)
            backgroundImage(model.tileImageURL)
        }
    }

    private fun applyWhiteTextColor(textView: TextView) {
        textView.setTextColor(Color.WHITE)
    }
}
