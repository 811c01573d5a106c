/*
 * Shows a stop's departure details in a RecyclerView and shortens lists longer than six to the
 * first three, a toggle row and the last three. originalItems keeps the full list, while items
 * holds what is displayed. A click on the toggle row rebuilds items from originalItems in the
 * other mode and redraws everything. Stop rows and toggle rows use different view holders, and the
 * toggle holder gets the full size so it can report how many entries are hidden.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.oneWidgetDepartureMonitor.databinding.ItemDepartureStopDetailsBinding
import de.galsator.endiosone.oneWidgetDepartureMonitor.databinding.ItemDepartureStopDetailsExpandBinding
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.DepartureDetailsType
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.DepartureModelDetails

class DepartureDetailsAdapter(
    detailsList: ArrayList<DepartureModelDetails>,
    private val showRemainingTime: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Never changed after init, so both display modes are rebuilt from it.
     */
    private val originalItems = arrayListOf<DepartureModelDetails>()
    private val items = arrayListOf<DepartureModelDetails>()

    init {
        originalItems.addAll(detailsList)

        // Longer lists start collapsed: first three, a collapse item, last three.
        if (originalItems.size <= 6) {
            items.addAll(detailsList)
        } else {
            // For 10 entries this gives indices 0–2, the COLLAPSED row, then subList(7, 10) for
            // indices 7–9, which is 7 rows in all.
            items.addAll(
                detailsList.subList(0, 3) + DepartureModelDetails(
                    itemType = DepartureDetailsType.COLLAPSED
                ) +
                    detailsList.subList(originalItems.lastIndex - 2, originalItems.lastIndex + 1)
            )
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position].itemType) {
            DepartureDetailsType.STOP -> STOP_TYPE
            DepartureDetailsType.EXPANDED -> EXPANDED_TYPE
            DepartureDetailsType.COLLAPSED -> COLLAPSED_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            STOP_TYPE -> DepartureDetailsViewHolder(
                binding = ItemDepartureStopDetailsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                showRemainingTime = showRemainingTime
            )
            else -> DepartureDetailsExpandViewHolder(
                binding = ItemDepartureStopDetailsExpandBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ) {
                // The row's current type picks the opposite mode: an EXPANDED row switches to
                // collapsed and a COLLAPSED row to expanded.
                updateItemsByType(
                    viewType = if (it == DepartureDetailsType.EXPANDED) COLLAPSED_TYPE else EXPANDED_TYPE
                )
            }
        }
    }

    private fun updateItemsByType(viewType: Int) {
        val newList = when (viewType) {
            // Expanded mode shows every entry, with the toggle row inserted at index 3 so it stays
            // where the collapsed toggle was.
            EXPANDED_TYPE -> originalItems.toMutableList().apply {
                this.add(
                    EXPAND_COLLAPSE_ITEM_POSITION, DepartureModelDetails(
                        itemType = DepartureDetailsType.EXPANDED
                    )
                )
            }

            COLLAPSED_TYPE ->
                originalItems.subList(0, 3) + DepartureModelDetails(
                    itemType = DepartureDetailsType.COLLAPSED
                ) + originalItems.subList(originalItems.lastIndex - 2, originalItems.lastIndex + 1)

            else -> emptyList()
        }

        // The empty else case leaves items unchanged, but the list is still redrawn.
        if (newList.isNotEmpty()) {
            items.clear()
            items.addAll(newList)
        }
        // Every row is redrawn because rows are added or removed in the middle of the list.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DepartureDetailsViewHolder -> holder.onBind(details = items[position])
            is DepartureDetailsExpandViewHolder -> holder.onBind(
                details = items[position],
                size = originalItems.size
            )
        }
    }

    companion object {
        const val EXPAND_COLLAPSE_ITEM_POSITION = 3
        const val STOP_TYPE = 1
        const val EXPANDED_TYPE = 2
        const val COLLAPSED_TYPE = 3
    }
}
