/*
 * Shows meters as RecyclerView rows and passes the tapped row's meter to the listener.
 * onCreateViewHolder builds a full-width CssMeterListItemView in code. onBindViewHolder hands the
 * holder the meter, its position and whether it is the last row, and bind fills in the title,
 * meter number, icons and divider.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.selectmeter.adapter

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.data.network.response.CssMeter
import de.galsator.oneWidgetCssMeter.ui.views.CssMeterListItemView

class MeterAdapter(
    private val meters: List<CssMeter>,
    @DrawableRes private val icon: Int,
    private val listener: (CssMeter) -> Unit,
) : RecyclerView.Adapter<MeterAdapter.MeterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeterViewHolder {
        val view = CssMeterListItemView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT,
            )
        }
        return MeterViewHolder(view)
    }

    override fun onBindViewHolder(holder: MeterViewHolder, position: Int) {
        // The divider is hidden only on the last row. With three meters, only position 2 gets
        // isLast true.
        holder.bind(meters[position], position, position == meters.lastIndex)
    }

    override fun getItemCount(): Int = meters.size

    inner class MeterViewHolder(
        private val listItemView: CssMeterListItemView,
    ) : RecyclerView.ViewHolder(listItemView) {

        fun bind(meter: CssMeter, position: Int, isLast: Boolean) {
            with(listItemView) {
                // Titles are numbered starting at 1
                title = resources.getString(R.string.css_meter_select_meter_item_title, position + 1)
                subTitle = meter.meterNumber
                // The qualifier is needed because, inside with(listItemView), a plain icon would
                // resolve to the view's own icon property.
                icon = this@MeterAdapter.icon
                showDivider = !isLast
                endIcon = R.drawable.css_meter_ic_chevron_right
                // The listener is set again on every bind, so a recycled row reports the meter it
                // now shows.
                setOnClickListener {
                    this@MeterAdapter.listener(meter)
                }
            }
        }
    }
}
