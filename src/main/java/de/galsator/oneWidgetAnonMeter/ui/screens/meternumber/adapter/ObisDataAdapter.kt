/*
 * Shows a list of ObisData entries in a RecyclerView, each row an AnonMeterListItemView built in
 * code rather than inflated from a layout. Every row gets the same title and icon with the entry's
 * OBIS label as subtitle, and only the last row hides its divider.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.meternumber.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import de.galsator.oneWidgetAnonMeter.R
import de.galsator.oneWidgetAnonMeter.data.network.response.ObisData
import de.galsator.oneWidgetAnonMeter.ui.views.AnonMeterListItemView

class ObisDataAdapter(private val obisDataList: List<ObisData>) : RecyclerView.Adapter<ObisDataAdapter.ObisDataViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ObisDataViewHolder {
        val listItemView = AnonMeterListItemView(context = parent.context).apply {
            // The view is created without a parent, so layout params must be set here: full width,
            // height wrapped to content.
            layoutParams = RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        return ObisDataViewHolder(listItemView)
    }

    override fun onBindViewHolder(holder: ObisDataViewHolder, position: Int) {
        // For a three-item list only position 2 gets isLast true; with one item that single row
        // shows no divider.
        holder.bind(obisDataList[position], position == obisDataList.lastIndex)
    }

    override fun getItemCount(): Int = obisDataList.size

    inner class ObisDataViewHolder(private val listItemView: AnonMeterListItemView) : RecyclerView.ViewHolder(listItemView) {
        /**
         * The title is read with getString without format arguments, and the string-format lint
         * check is suppressed for this method.
         */
        @SuppressLint("StringFormatInvalid")
        fun bind(obisData: ObisData, isLast: Boolean) {
            listItemView.apply {
                title = context.getString(R.string.anon_meter_number_obis_adapter_item_title)
                subTitle = obisData.obisLabel
                icon = R.drawable.anon_meter_ic_meter
                showDivider = !isLast
            }
        }
    }
}
