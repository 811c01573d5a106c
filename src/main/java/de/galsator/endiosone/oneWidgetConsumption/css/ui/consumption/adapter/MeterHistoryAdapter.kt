/*
 * Shows a list of meter reading history rows, each with a date and a consumption value, and
 * reports a tap on a row through the onClick callback. onCreateViewHolder applies the theme colors
 * once for each inflated row. onBindViewHolder supplies the model and decides whether the divider
 * shows, and the holder's bind applies both. The list is fixed at construction, and nothing here
 * replaces it or notifies the adapter of changes.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.getViewGroupBackgroundSolidColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.utils.toSemiTransparentColor
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.databinding.ItemCssConsumptionOverviewMeterItemBinding
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.models.MeterReadingHistoryModel

/**
 * Adapter for the list of meter reading history entries
 */
class MeterHistoryAdapter(
    private val details: List<MeterReadingHistoryModel> = emptyList(),
    private val onClick: (MeterReadingHistoryModel) -> Unit
): RecyclerView.Adapter<MeterHistoryAdapter.MeterHistoryViewHolder>() {

    /**
     * Fetch the secondary Color from [ThemeComponent].
     */
    private val secondaryColor: Int
        get() = ThemeComponent.commonColors.secondary

    /**
     * Inflate the [ItemCssConsumptionOverviewMeterItemBinding] and set up colors.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeterHistoryViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = ItemCssConsumptionOverviewMeterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.apply {
            // The getter reads ThemeComponent on every access, so each newly created row takes the
            // secondary color current at that moment.
            ivRightChevron.imageTintList = ColorStateList.valueOf(secondaryColor)
            // The divider tint is set only when a group background color resolves; otherwise the
            // layout's own tint stays. The tint is a semi-transparent version of that color.
            getViewGroupBackgroundSolidColor()?.let {
                vDivider.backgroundTintList = ColorStateList.valueOf(it.toSemiTransparentColor())
            }
            tvDate.setTextColorForAppBackground()
            tvMeterValue.setTextColorForAppBackground()
        }
        return MeterHistoryViewHolder(binding)
    }

    /**
     * The Item count equals the loaded [details]
     */
    override fun getItemCount(): Int= details.size

    /**
     * Bind the [MeterReadingHistoryModel] containing date and consumption and forward clicks to [onClick]
     */
    override fun onBindViewHolder(holder: MeterHistoryViewHolder, position: Int) {
        val model = details[position]
        // Every row except the last shows the divider. With 3 items, lastIndex is 2, so positions
        // 0 and 1 show it and position 2 hides it.
        holder.bind(model, position != details.lastIndex)

        // The listener is reassigned on every bind, so a recycled holder reports the model it
        // shows now and not an earlier one.
        holder.binding.root.setOnClickListener {
            onClick(model)
        }
    }

    /**
     * The View Holder for Adapter
     */
    class MeterHistoryViewHolder(val binding: ItemCssConsumptionOverviewMeterItemBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * Bind the ViewHolder with the given [MeterReadingHistoryModel] model
         * show or hide the divider view based on [showDivider]
         */
        fun bind(model: MeterReadingHistoryModel, showDivider: Boolean) {
            binding.apply {
                // Visibility is set both ways because holders are reused between positions.
                vDivider.isVisible = showDivider
                tvDate.text = model.readingDateStr
                // Day and night readings add the short OBIS label after the value and unit; other
                // readings use only the value and unit.
                tvMeterValue.text = if(model.isDayAndNightType){
                    root.resources.getString(R.string.consumption_css_day_night_consumption_short_format, model.consumptionDeltaStr, model.readingUnit, model.obisDataReading.obisLabelShort)
                }else {
                    root.resources.getString(R.string.consumption_css_consumption_format,model.consumptionDeltaStr, model.readingUnit)
                }
            }
        }

    }

}
