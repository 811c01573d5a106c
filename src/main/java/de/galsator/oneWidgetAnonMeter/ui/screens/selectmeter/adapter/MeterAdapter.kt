/*
 * Shows a fixed list of meters as clickable rows and hands the tapped meter to the listener. Each
 * row is titled by its 1-based position, shows the meter number as subtitle and uses the adapter's
 * icon. onCreateViewHolder builds the row view in code. onBindViewHolder passes the position, and
 * whether the row is last, to bind.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.selectmeter.adapter

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import de.galsator.oneWidgetAnonMeter.R
import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeter
import de.galsator.oneWidgetAnonMeter.ui.views.AnonMeterListItemView

class MeterAdapter(
    private val meters: List<AnonMeter>,
    @DrawableRes private val icon: Int,
    private val listener: (AnonMeter) -> Unit
) : RecyclerView.Adapter<MeterAdapter.MeterViewHolder>() {

    inner class MeterViewHolder(
        private val listItemView: AnonMeterListItemView
    ) : RecyclerView.ViewHolder(listItemView) {

        fun bind(meter: AnonMeter, position: Int, isLast: Boolean) {
            listItemView.apply {
                // The position is shown 1-based, so position 0 is displayed as item 1.
                title = resources.getString(R.string.anon_meter_select_meter_item_title, position + 1)
                subTitle = meter.meterNumber
                // Inside apply, a bare icon would be the view's own property, so the adapter's
                // constructor icon is named explicitly.
                icon = this@MeterAdapter.icon
                showDivider = !isLast
                endIcon = R.drawable.anon_meter_ic_chevron_right

                // The click listener is set again on every bind, so a recycled view reports the
                // meter it currently shows.
                setOnClickListener {
                    listener(meter)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeterViewHolder {
        return MeterViewHolder(
            AnonMeterListItemView(parent.context).apply {
                // The view is created in code rather than inflated, so the full-width, wrap-height
                // size is set here.
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
        )
    }

    override fun onBindViewHolder(holder: MeterViewHolder, position: Int) {
        // With three meters, only position 2 equals lastIndex, so only the third row hides its
        // divider.
        holder.bind(meters[position], position, position == meters.lastIndex)
    }

    override fun getItemCount(): Int = meters.size
}
