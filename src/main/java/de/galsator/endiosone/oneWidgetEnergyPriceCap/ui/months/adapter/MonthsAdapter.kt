/*
 * Shows a fixed list of monthly consumption breakdowns, one row per month. Each view holder styles
 * its views once in init, and bind then sets every row's texts and visibilities from one month.
 * The month's nullable Boolean flags are compared with true or false explicitly, so a null flag
 * hides whatever depends on it. The click callback is wired only to the missing-meter-reading
 * label.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.months.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts.EpcMonthlyConsumptionBreakdown
import de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding.ViewEpcItemAllMonthsBinding
import de.galsator.endiosone.oneWidgetEnergyPriceCap.extensions.formattedAmountNoCommas
import de.galsator.endiosone.oneWidgetEnergyPriceCap.extensions.tintContrastingColor

import kotlin.math.absoluteValue

import org.koin.core.context.GlobalContext

class MonthsAdapter(
    private val items: List<EpcMonthlyConsumptionBreakdown>,
    private val consumptionUnit: String,
    private val clickListener: ((View) -> Unit)? = null,
) : RecyclerView.Adapter<MonthsAdapter.MonthsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthsViewHolder {
        val binding = ViewEpcItemAllMonthsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MonthsViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MonthsViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Inner so the holder can read the adapter's clickListener and consumptionUnit.
     */
    inner class MonthsViewHolder(val binding: ViewEpcItemAllMonthsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Resolved lazily from the global Koin container on first use, so Koin must be started
         * before the first bind.
         */
        private val colors: Colors.Common by GlobalContext.get().inject()

        init {
            // Holders are not recycled, so RecyclerView creates a fresh holder for each row and
            // the styling in this init runs for every row.
            setIsRecyclable(false)

            // The background and text colors do not depend on the month, so they are set once here
            // rather than in bind.
            binding.cssEpcMonthsBackground.background.tintContrastingColor()

            listOf(binding.textViewEpcMonthName,
                binding.textViewEpcTarget,
                binding.textViewEpcConsumption,
                binding.textViewEpcMonthTarget,
                binding.textViewEpcDaysLeftActiveMonth,
                binding.textViewEpcToMonthEnd,
            ).forEach {
                val contrastingColorForAppBackground = getContrastingColorForAppBackground()
                it.setTextColor(contrastingColorForAppBackground)
            }
            binding.textViewEpcMissingMeterReading.apply {
                // A listener is always set (null without a click callback), which also makes the view clickable
                setOnClickListener(clickListener?.let { listener -> View.OnClickListener { listener(it) } })
            }
        }

        /**
         * Every visibility is set on each call, so nothing shown for an earlier month stays
         * visible.
         */
        fun bind(month: EpcMonthlyConsumptionBreakdown) = binding.apply {
            textViewEpcMonthName.text = month.currentDateFormatted

            textViewEpcMonthTarget.apply {
                isVisible = !month.actualToTargetPercentage.isNullOrEmpty()
                // Only an explicit true picks the down-left arrow and the below-target text; false
                // or null picks up-right and over-target.
                setCompoundDrawablesWithIntrinsicBounds(
                    if (month.isActualUnderTarget == true)
                        R.drawable.arrow_down_left
                    else
                        R.drawable.arrow_up_right,
                    0,
                    0,
                    0,
                )
                // The sign is dropped, so "-12.5" becomes 12.5 in the chosen string; a value that
                // does not parse as a number is passed as null.
                text = root.context.getString(
                    if (month.isActualUnderTarget == true) R.string.epc_percent_below_target else R.string.epc_percent_over_target,
                    month.actualToTargetPercentage?.toFloatOrNull()?.absoluteValue,
                )
            }

            // Both days-left views share the same rule, so they are always shown or hidden
            // together.
            textViewEpcToMonthEnd.isVisible = showDaysLeft(month)

            textViewEpcDaysLeftActiveMonth.isVisible = showDaysLeft(month)

            textViewEpcMissingMeterReading.apply {
                isVisible = showButton(month)
                setTextColor(colors.secondary)
            }

            textViewEpcInTheFuture.apply {
                isVisible = month.isInTheFuture == true
                setTextColor(colors.secondary)
            }

            textViewEpcTarget.apply {
                isVisible = !month.targetConsumption.isNullOrEmpty()
                text = root.context.getString(
                    R.string.epc_target,
                    month.targetConsumption?.formattedAmountNoCommas,
                    this@MonthsAdapter.consumptionUnit
                )
            }
            textViewEpcConsumption.apply {
                isVisible = !month.actualConsumption.isNullOrEmpty()
                text = root.context.getString(
                    R.string.epc_consumption,
                    month.actualConsumption?.formattedAmountNoCommas,
                    this@MonthsAdapter.consumptionUnit
                )
            }

            // Set even when hidden, because visibility is decided separately by showDaysLeft.
            textViewEpcDaysLeftActiveMonth.text = root.context.getString(R.string.epc_days, month.daysRemaining)
        }

        /**
         * Needs explicit false for both flags plus no consumption: isInTheFuture=false,
         * readOnly=false, actualConsumption="" shows the label, but a null readOnly hides it.
         */
        private fun showButton(month: EpcMonthlyConsumptionBreakdown): Boolean =
            month.isInTheFuture == false && month.readOnly == false && month.actualConsumption.isNullOrEmpty()

        /**
         * Needs readOnly to be true where showButton needs false, so the days-left views and the
         * missing-reading label never show in the same row.
         */
        private fun showDaysLeft(month: EpcMonthlyConsumptionBreakdown): Boolean =
            month.isInTheFuture == false && month.readOnly == true && month.actualToTargetPercentage.isNullOrEmpty()
    }
}
