/*
 * Binds one carousel card whose root is a GradientBorderView. Border radius, width and gradient
 * are set once when the holder is created, and each bind either fills the card with ticket data or
 * shows the placeholder text. Data cards get a fully opaque border, a background image inset by
 * the stroke width, and a click that hands the bound model to the callback passed in by the
 * adapter. Placeholder cards dim the border, hide the background image and have no click.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.user.recycler

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.app.R
import de.galsator.endiosone.app.databinding.ItemTicketBinding
import de.galsator.endiosone.foundation.image.loadCenteredImage
import de.galsator.endiosone.oneWidgetDipkoPool.ui.user.model.TicketDataModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.user.model.TicketEmptyModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.user.model.TicketModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.views.GradientBorderView

internal class TicketViewHolder (
    private val binding: ItemTicketBinding,
    private val onClickListener: (TicketDataModel) -> Unit,
    gradient: IntArray,
    private val cornerRadius: Int,
    private val strokeWidth: Int,
): RecyclerView.ViewHolder(binding.root) {
    /**
     * Runs once per holder, so this border styling is kept for every model the holder later binds;
     * binding.root is the same view that the bind methods cast itemView to.
     */
    init {
        binding.root.apply {
            radius = cornerRadius.toFloat()
            borderSize = strokeWidth.toFloat()
            applyColorGradientColors(gradient)
        }
    }

    /**
     * Holders are reused across positions, so each branch sets the border alpha itself rather than
     * relying on the value left by the previous bind.
     */
    fun bind(ticketModel: TicketModel) {
        when (ticketModel) {
            is TicketDataModel -> binDataModel(ticketModel)
            is TicketEmptyModel -> bindEmptyModel(ticketModel)
        }
    }

    private fun bindEmptyModel(data: TicketEmptyModel) {
        val view = (itemView as GradientBorderView)
        binding.tvEmpty.text = data.textEmpty
        binding.ivBackground.visibility = View.GONE
        view.setOnClickListener(null)
        // Dims the border to 0.3 alpha; a later data bind on this holder resets it to 1.0.
        view.setBorderAlpha(ALPHA_BORDER_EMPTY)
    }

    private fun binDataModel(data: TicketDataModel) {
        val view = (itemView as GradientBorderView)
        view.setBorderAlpha(1.0f)
        binding.apply {
            tvEmpty.text = data.textHeadline
            tvTip.text = data.textTip
            // Shows the purchase date through the bought_at string resource, with createdAtDateStr
            // as its format argument.
            tvCreateAt.text = (view).context.getString(R.string.bought_at, data.createdAtDateStr)

            (ivBackground.layoutParams as? FrameLayout.LayoutParams)?.apply {
                // Insets the image by the stroke width on every side so the gradient border stays
                // visible around it, e.g. a 4 px stroke leaves 4 px of border on each edge;
                // nothing changes unless the params are FrameLayout params.
                setMargins(strokeWidth,strokeWidth,strokeWidth,strokeWidth)
            }
            // Rounds the image with the same radius as the card border.
            ivBackground.cornerRadius = cornerRadius.toFloat()
            ivBackground.visibility = View.VISIBLE
            ivBackground.loadCenteredImage(data.imageBackground)
        }
        // The listener receives this exact model, which the adapter's indexOf can find again by
        // equality.
        view.setOnClickListener { onClickListener(data) }
    }

    private companion object{
        private const val ALPHA_BORDER_EMPTY = 0.3f
    }
}
