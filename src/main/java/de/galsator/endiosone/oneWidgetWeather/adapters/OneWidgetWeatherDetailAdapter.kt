/*
 * Renders a weather detail list that mixes category rows and per-time detail rows, both inflated
 * from the same item layout but bound by different holders. The view type comes from the model's
 * class, and onCreateViewHolder maps it to a holder. On bind, each row gets the overall minTemp
 * and maxTemp, which the owner sets beforehand, plus temperatures taken from neighbouring entries.
 */
package de.galsator.endiosone.oneWidgetWeather.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.oneWidgetWeather.databinding.OneWidgetWeatherDetailViewListItemBinding
import de.galsator.endiosone.oneWidgetWeather.models.OneWidgetWeatherAbstractAdapterModel
import de.galsator.endiosone.oneWidgetWeather.models.OneWidgetWeatherContentDetailsModel
import de.galsator.endiosone.oneWidgetWeather.models.OneWidgetWeatherContentModelCategory
import de.galsator.endiosone.oneWidgetWeather.viewholders.detail.DetailCategoryViewHolder
import de.galsator.endiosone.oneWidgetWeather.viewholders.detail.DetailViewHolder

/**
 * Adapter class used for the weather detail list
 */
internal class OneWidgetWeatherDetailAdapter(private val detailWeatherList:List<OneWidgetWeatherAbstractAdapterModel>):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //region Members
    var maxTemp = 0f
    /**
     * Together with maxTemp, this is the overall range passed to every row; both stay 0 until the
     * owner assigns them.
     */
    var minTemp = 0f
    //endregion

    override fun getItemCount(): Int {
        return detailWeatherList.size
    }

    /**
     * Get the ViewType of the given position
     */
    override fun getItemViewType(position: Int): Int {
        val abstractAdapterModel = detailWeatherList[position]
        return when (abstractAdapterModel) {
            is OneWidgetWeatherContentModelCategory -> 0
            is OneWidgetWeatherContentDetailsModel ->1
            else -> -1
        }
    }

    /**
     * Call the correct bind method for the corresponding adapter position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var minTempList = minTemp
        var maxTempList = maxTemp

        // Temperature of the first detail entry, used for the category
        val weatherTimeCurrent = detailWeatherList.getOrNull(1) as? OneWidgetWeatherContentDetailsModel
        // Index 1 is read when it holds a details model, otherwise minTemp is used; all category
        // rows receive this same temperature.
        val weatherTemperature = weatherTimeCurrent?.temperature ?: minTemp

        // check if position is inside boundaries of the weather list
        if(position in 1 until detailWeatherList.size){

            // get minimum of weather list to set temperature border for current detail entry
            if(detailWeatherList[position-1] is OneWidgetWeatherContentDetailsModel){
                val weatherContentModel =detailWeatherList[position-1] as OneWidgetWeatherContentDetailsModel
                // The previous entry's temperature replaces minTemp only when that entry is a
                // details model, so right after a category row the overall minimum is kept.
                minTempList = weatherContentModel.temperature
            }
            // get maximum of weather list to set temperature border for current detail entry
            val maxWeather = (position + 1).coerceAtMost(detailWeatherList.lastIndex)

            // The following index is clamped to the last one, so in a list of 5 entries position 4
            // looks at itself: min(5, 4) = 4.
            if(detailWeatherList[maxWeather] is OneWidgetWeatherContentDetailsModel){
                val weatherContentModel = detailWeatherList[maxWeather] as OneWidgetWeatherContentDetailsModel
                maxTempList = weatherContentModel.temperature
            }
        }

        if (holder is DetailViewHolder) {
            val weatherContentModel =
                detailWeatherList[position] as OneWidgetWeatherContentDetailsModel
            // A detail row gets both the overall range and the neighbour pair; at position 0 the
            // pair is just minTemp and maxTemp.
            holder.bindData(weatherContentModel, minTemp,maxTemp, minTempList, maxTempList)
        } else if (holder is DetailCategoryViewHolder) {
            val weatherContentModelCategory =
                detailWeatherList[position] as OneWidgetWeatherContentModelCategory
            holder.bindData(weatherContentModelCategory, minTemp, maxTemp,weatherTemperature)
        }
    }

    /**
     * Create a new ViewHolder that matches the given ViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Any type other than 0 falls through to the detail holder.
        if (viewType == 0) {
            val binding = OneWidgetWeatherDetailViewListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            holder = DetailCategoryViewHolder(binding)
        } else {
            val binding = OneWidgetWeatherDetailViewListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            holder = DetailViewHolder(binding)
        }
        return holder
    }
}
