/*
 * Fills one OneListItemSmallView with a SelectItem: the name as the headline, the price as
 * right-hand text and a fixed ticket icon. bindData sets every part on each call, so a recycled
 * row keeps nothing from its previous item.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments.prices.recycler

import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.theme.domain.attr.color.setIconTintForAppBackground
import de.galsator.endiosone.foundation.views.list.item.OneListItemSmallView
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetPublicTransport.R
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.SelectItem

class PriceItemViewHolder(private val listItemView: OneListItemSmallView) : RecyclerView.ViewHolder(listItemView) {

    private fun getThreeGreedUnit() = itemView.resources.getDimensionPixelSize(
        de.galsator.endiosone.foundation.views.utils.R.dimen.three_grid_unit
    )

    fun bindData(item: SelectItem) = with(listItemView) {
        headline(item.name){
            it.setLines(HEADLINE_LINE_COUNT)
        }
        // Only the middle text slot carries the price, and a missing price shows as empty text.
        rightTextBlock(top = "", center = item.price ?: "", bottom = "")

        icon(null){
            // The icon is sized to a square of the three_grid_unit dimension, and requestLayout
            // applies the new size.
            it.layoutParams.apply {
                height = getThreeGreedUnit()
                width = getThreeGreedUnit()
            }
            it.requestLayout()
            it.setImageResource(R.drawable.one_widget_public_transport_ic_tickets)
            it.setIconTintForAppBackground()
            it.visible()
        }

        background = null
    }

    companion object {

        private const val HEADLINE_LINE_COUNT = 4
    }
}
