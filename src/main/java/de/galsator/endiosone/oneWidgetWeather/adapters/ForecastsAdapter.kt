/*
 * Shows a list of forecast models where the first entry is drawn as a larger today tile and every
 * later entry as a small list row. getItemViewType picks the type by position alone,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder hands the model at that
 * position to the holder through the ForecastViewHolder interface. Taps on the today tile are
 * passed to onItemClickHandler, which the owner assigns after construction.
 */
package de.galsator.endiosone.oneWidgetWeather.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.views.list.item.OneListItemSmallView
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetWeather.R
import de.galsator.endiosone.oneWidgetWeather.databinding.OneWidgetWeatherTileTodayBinding
import de.galsator.endiosone.oneWidgetWeather.models.OneWidgetWeatherContentModel
import de.galsator.endiosone.oneWidgetWeather.viewholders.TodayViewHolderBinder
import de.galsator.endiosone.oneWidgetWeather.viewholders.overview.ForecastFutureViewHolder
import de.galsator.endiosone.oneWidgetWeather.viewholders.overview.ForecastViewHolder

/**
 * Adapter class used for showing forecast
 */
internal class ForecastsAdapter(private val forecasts:List<OneWidgetWeatherContentModel>):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //region Members
    private companion object {
        const val TODAY_FORECAST_VIEW_TYPE: Int = 0
        const val FUTURE_FORECAST_VIEW_TYPE: Int = 1
    }

    /**
     * Defaults to a no-op, so taps do nothing until the owner assigns a handler; in this adapter
     * only the today tile calls it.
     */
    var onItemClickHandler: (OneWidgetWeatherContentModel) -> Unit = {}
    //endregion

    override fun getItemCount(): Int {
        return forecasts.size
    }

    /**
     * Create a new ViewHolder that matches the given ViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: RecyclerView.ViewHolder
        if (viewType == TODAY_FORECAST_VIEW_TYPE) {
            val binding = OneWidgetWeatherTileTodayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            itemView = ForecastTodayViewHolder(binding)
        } else {
            val listItem = OneListItemSmallView(parent.context)
            listItem.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            itemView= ForecastFutureViewHolder(listItem)
        }
        // Both holder kinds are expected to implement ForecastViewHolder, because onBindViewHolder
        // casts every holder to it.
        return itemView
    }

    /**
     * Call the correct bind method for the corresponding adapter position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ForecastViewHolder).bindData(forecasts[position])
    }

    /**
     * Get the ViewType of the given position.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        // Only the position decides the type, so the today tile is whichever model sits first;
        // with four forecasts, position 0 gives type 0 and positions 1 to 3 give type 1.
        0 -> TODAY_FORECAST_VIEW_TYPE
        else -> FUTURE_FORECAST_VIEW_TYPE
    }

    //region Inner Classes
    /**
     * ViewHolder class used within this adapter class to show [TodayViewHolderBinder]
     */
    inner class ForecastTodayViewHolder(private val binding: OneWidgetWeatherTileTodayBinding):RecyclerView.ViewHolder(binding.root),ForecastViewHolder{

        private val binder = TodayViewHolderBinder(binding)

        /**
         * Bind data to the view.
         *
         * @param model The model which will be displayed.
         */
        override fun bindData(model: OneWidgetWeatherContentModel) {
            binder.bindData(model,itemView.context.getString(R.string.one_widget_weather_today_title))
            binding.oneWidgetWeatherTileTodayArrow.visible()

            // The listener is replaced on each bind, so a recycled holder reports the model it
            // currently shows rather than an earlier one.
            itemView.setOnClickListener {
                onItemClickHandler(model)
            }
        }
    }
    //endregion
}
