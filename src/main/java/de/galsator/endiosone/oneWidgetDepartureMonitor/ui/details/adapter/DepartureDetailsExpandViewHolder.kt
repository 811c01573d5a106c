/*
 * Binds the toggle row that switches the departure list between its collapsed and expanded forms.
 * Each bind tints both arrows and the text with the theme's secondary color. It then sets arrow
 * directions and text by the row's type. Finally it reinstalls a click listener that reports that
 * type back to the adapter, which decides the next mode.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.views.utils.tintDrawable
import de.galsator.endiosone.oneWidgetDepartureMonitor.R
import de.galsator.endiosone.oneWidgetDepartureMonitor.databinding.ItemDepartureStopDetailsExpandBinding
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.DepartureDetailsType
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.DepartureModelDetails

class DepartureDetailsExpandViewHolder(
    private val binding: ItemDepartureStopDetailsExpandBinding,
    private val expandClickListener: (DepartureDetailsType) -> Unit
): RecyclerView.ViewHolder(binding.root) {
    /**
     * Read once when the holder is created and reused on every bind.
     */
    private val secondaryColor = ThemeComponent.commonColors.secondary

    fun onBind(details: DepartureModelDetails, size: Int): ItemDepartureStopDetailsExpandBinding {

        binding.itemDepartureStopDetailsExpandTopArrow.tintDrawable(secondaryColor)
        binding.itemDepartureStopDetailsExpandBottomArrow.tintDrawable(secondaryColor)
        binding.itemDepartureStopDetailsExpandText.setTextColor(secondaryColor)

        // size - 6: number of departures hidden between the first and last three
        when (details.itemType) {
            DepartureDetailsType.EXPANDED -> {
                binding.itemDepartureStopDetailsExpandTopArrow.setImageResource(R.drawable.ic_arrow_expand_bottom)
                binding.itemDepartureStopDetailsExpandBottomArrow.setImageResource(R.drawable.ic_arrow_expand_top)
                // For example, a size of 10 passes 4 to the format string.
                binding.itemDepartureStopDetailsExpandText.text =
                    binding.root.context.getString(R.string.departure_monitor_expanded_text, size - 6)
            }
            DepartureDetailsType.COLLAPSED -> {
                binding.itemDepartureStopDetailsExpandTopArrow.setImageResource(R.drawable.ic_arrow_expand_top)
                binding.itemDepartureStopDetailsExpandBottomArrow.setImageResource(R.drawable.ic_arrow_expand_bottom)
                binding.itemDepartureStopDetailsExpandText.text =
                    binding.root.context.getString(R.string.departure_monitor_collapsed_text, size - 6)
            }

            else -> {}
        }

        // Setting the listener on each bind replaces the previous one, so a recycled holder
        // reports the type of the row it now shows.
        itemView.setOnClickListener { expandClickListener(details.itemType) }

        return binding
    }
}
