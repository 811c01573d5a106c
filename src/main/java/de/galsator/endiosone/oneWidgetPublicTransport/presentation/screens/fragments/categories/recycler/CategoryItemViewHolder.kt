/*
 * Binds one Category into a OneListItemSmallView row, filling the headline, subline, a small image
 * and an icon. The theme attributes come from the Koin global context, and the corner radius is
 * read from them once when the holder is built. One outline provider is created per holder and
 * reused on every bind. It clips the image to rounded corners on the right side only, while the
 * icon is forced to a square of three_grid_unit pixels.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments.categories.recycler

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.utils.toPx
import de.galsator.endiosone.foundation.views.list.item.OneListItemSmallView
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.Category
import org.koin.core.context.GlobalContext

class CategoryItemViewHolder(itemView: OneListItemSmallView) : RecyclerView.ViewHolder(itemView) {
    private val attributes: OneAttributes by GlobalContext.get().inject()

    private fun getThreeGridUnit() = itemView.resources.getDimensionPixelSize(
        de.galsator.endiosone.foundation.views.utils.R.dimen.three_grid_unit
    )


    /**
     * A missing corner or radius gives 0F, so the image outline becomes a plain rectangle.
     */
    private val cornerRadius =
        attributes.common.dimens.corner?.radius?.toPx()?.toFloat() ?: 0F


    private val imageViewOutlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            view?.run outline@{
                // Starts left of the view by the radius, so the left edge stays square
                outline?.setRoundRect(
                    -cornerRadius.toInt(), 0, width, height, cornerRadius
                )
            }
        }
    }

    fun bindData(category: Category) {
        (itemView as OneListItemSmallView).apply {
            headline(category.name)
            subline(category.subTitle)
            smallImage(category.image) {
                it.outlineProvider = imageViewOutlineProvider
                it.clipToOutline = true
            }
            icon(category.icon) {
                it.layoutParams.apply {
                    // Width and height both use the same dimension, so the icon is always square
                    // whatever size it was inflated with.
                    height = getThreeGridUnit()
                    width = getThreeGridUnit()
                }
                // Changing layoutParams in place does not trigger a new layout, so the new size
                // only takes effect after this request.
                it.requestLayout()
            }

            // Clearing the row's own background lets the rounded fill that the list decoration
            // draws beneath each child show through.
            background = null
        }
    }
}
