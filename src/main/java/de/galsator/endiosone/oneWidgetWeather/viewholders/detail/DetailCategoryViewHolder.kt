/*
 * Binds a category header row of the weather detail list, using the same item layout as the hourly
 * rows. It clears the time text and background, shows the text condition view instead of the image
 * view, and fills the condition, rain and wind cells with the model's category labels in white.
 * The graph gets an entry built only from temperatures passed in by the caller.
 */
package de.galsator.endiosone.oneWidgetWeather.viewholders.detail

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetWeather.databinding.OneWidgetWeatherDetailViewListItemBinding
import de.galsator.endiosone.oneWidgetWeather.models.OneWidgetWeatherContentModelCategory
import de.galsator.endiosone.oneWidgetWeather.views.GraphTemperatureEntry

class DetailCategoryViewHolder(
    private val binding: OneWidgetWeatherDetailViewListItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(
        model: OneWidgetWeatherContentModelCategory,
        minTemp: Float,
        maxTemp: Float,
        nextTemp: Float
    ) {
        with(binding) {
            // The time text and background are cleared, and the two condition views are toggled,
            // so no time, background or icon left from an earlier binding of this layout stays
            // visible.
            oneWidgetWeatherDetailItemTime.text = null
            oneWidgetWeatherDetailItemIconCondition.visible()
            oneWidgetWeatherDetailItemIconConditionImage.gone()
            oneWidgetWeatherDetailListItemBackgroundCell.background = null
            oneWidgetWeatherDetailItemIconCondition.apply {
                setTextStyle(2)
                setTextColor(Color.WHITE)
                text = model.categoryCond
            }
            oneWidgetWeatherDetailItemRain.apply {
                setTextStyle(2)
                setTextColor(Color.WHITE)
                text = model.categoryRain
            }
            oneWidgetWeatherDetailItemWind.apply {
                setTextStyle(2)
                setTextColor(Color.WHITE)
                text = model.categoryWind
            }
            // There is no temperature of its own here, so minTemp fills the third and fourth slots
            // of the entry, and false is passed as the second argument that the hourly holder
            // leaves out.
            oneWidgetWeatherDetailItemCustomGraph.setDegrees(
                GraphTemperatureEntry(minTemp, maxTemp, minTemp, minTemp, nextTemp),
                false
            )
        }
    }
}
