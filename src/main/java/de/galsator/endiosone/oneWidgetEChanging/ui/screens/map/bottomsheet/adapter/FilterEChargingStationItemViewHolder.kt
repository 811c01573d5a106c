/*
 * Binds the filter row at the top of the station list: a new switch shows the current filter
 * state, is placed as the row's action view, and reports each toggle to the listener passed in by
 * the adapter.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.bottomsheet.adapter

import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.views.OneSwitch
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoActionViewState
import de.galsator.endiosone.foundation.views.utils.getDrawable
import de.galsator.endiosone.oneWidgetEChanging.R
import de.galsator.endiosone.oneWidgetEChanging.ui.views.EChargingStationView

class FilterEChargingStationItemViewHolder(
    private val view: EChargingStationView,
    private val listener: ((isChecked: Boolean) -> Unit),
) :
    RecyclerView.ViewHolder(view) {
    fun bindData(filterTitle: String, isFilterSelected: Boolean) {
        val onlyAvailableSwitch = OneSwitch(view.context).apply {
            isChecked = isFilterSelected
            // Attached only after isChecked is set, so setting the state on bind does not call the
            // listener; only later toggles reach it.
            setOnCheckedChangeListener { _, isChecked ->
                listener.invoke(isChecked)
            }
        }
        view.setup(
            headerState = OneHeaderViewState(filterTitle),
            drawableRes = getDrawable(R.drawable.ic_only_available),
            actionState = OneItemInfoActionViewState(
                rightView = onlyAvailableSwitch,
            ),
            isLast = false,
        )
    }
}
