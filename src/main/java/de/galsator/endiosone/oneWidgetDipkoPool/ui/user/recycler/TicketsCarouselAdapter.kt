/*
 * Feeds the ticket carousel. It holds the current list of ticket and placeholder models, sizes
 * each card to three quarters of the RecyclerView width, and builds every view holder with the
 * same gradient, radius and stroke taken from the theme attributes. updateData replaces the whole
 * list, and indexOf gives a clicked ticket's position.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.user.recycler

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.app.databinding.ItemTicketBinding
import de.galsator.endiosone.foundation.theme.domain.attr.CommonAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.utils.toPx
import de.galsator.endiosone.oneWidgetDipkoPool.ui.user.model.TicketDataModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.user.model.TicketModel
import kotlin.math.roundToInt

internal class TicketsCarouselAdapter (
    commonAttributes: CommonAttributes,
    viewAttributes: ViewAttributes,
    private val onClickListener: (TicketDataModel) -> Unit
    ): RecyclerView.Adapter<TicketViewHolder>() {
    /**
     * Owned by the adapter; updateData copies entries into it, so later changes to the caller's
     * list are not seen here.
     */
    private val ticketsList = mutableListOf<TicketModel>()
    private val gradient: IntArray

    /**
     * Both values pass through toPx; a missing corner radius or stroke falls back to 0.
     */
    private val cornerRadius = commonAttributes.dimens.corner?.radius?.toPx() ?: 0
    private val strokeWidth = viewAttributes.dimens?.stroke?.let { it.width.toPx() } ?: 0

    init {
        // Secondary color comes first, then primary; this one array is shared by all holders.
        gradient = intArrayOf(commonAttributes.colors.secondary, commonAttributes.colors.primary)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketViewHolder {
        val binding = ItemTicketBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (binding.root.layoutParams as? RecyclerView.LayoutParams)?.apply {
            // Width is fixed at inflation from the parent's current width, e.g. 1080 px gives 810
            // px cards. It must stay equal to ITEM_SIZE_MULTIPLIER in the item decoration, which
            // uses that ratio to centre the first and last card.
            width = (parent.width * CARD_WIDTH_PERCENTAGE).roundToInt()
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        return TicketViewHolder(
            binding = binding,
            onClickListener = onClickListener,
            gradient = gradient,
            cornerRadius = cornerRadius,
            strokeWidth = strokeWidth
        )
    }

    override fun getItemCount(): Int = ticketsList.size
    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) {
        holder.bind(ticketsList[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: List<TicketModel>) {
        ticketsList.apply {
            clear()
            addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * Uses data class equality, so any equal model matches; returns -1 if absent and the first
     * match if duplicates exist.
     */
    fun indexOf(ticketDataModel: TicketDataModel): Int = ticketsList.indexOf(ticketDataModel)

    private companion object{
        private const val CARD_WIDTH_PERCENTAGE = 0.75f
    }
}
