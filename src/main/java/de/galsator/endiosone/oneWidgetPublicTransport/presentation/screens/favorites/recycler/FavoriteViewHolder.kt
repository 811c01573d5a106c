/*
 * Binds one favorite row: both stop names with tinted leading icons, a favorite toggle and a row
 * click. The toggle starts selected because every listed item is a favorite. Each tap flips it and
 * reports the model, the current adapter position and the new state to the select callback.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.favorites.recycler

import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.oneWidgetPublicTransport.R
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportFavoriteItemBinding
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.favorites.models.FavoriteModel

class FavoriteViewHolder(
    private val binding: OneWidgetPublicTransportFavoriteItemBinding,
    private val clickListener: (FavoriteModel) -> Unit,
    private val selectListener: (FavoriteModel, Int, Boolean) -> Unit,
    oneAttributes: OneAttributes
) : RecyclerView.ViewHolder(binding.root) {

    private val secondaryColor: Int = oneAttributes.common.colors.secondary
    /**
     * Both colors are read once per holder, not once per bind.
     */
    private val dynamicColor: Int = getContrastingColorForAppBackground()

    fun onBind(favoriteModel: FavoriteModel) {
        setupTextViewWithLeftDrawable(binding.departureTextView, favoriteModel.startName, R.drawable.one_widget_public_transport_ic_location)
        setupTextViewWithLeftDrawable(binding.arrivalTextView, favoriteModel.endName, R.drawable.one_widget_public_transport_ic_flag)

        binding.favoriteButton.apply {
            setColorFilter(secondaryColor)
            // Reset on every bind, because a recycled holder may still show a deselected state
            // from its previous item.
            isSelected = true
            setOnClickListener {
                it.isSelected = !it.isSelected
                // The position lets a reselect put the favorite back where it was shown.
                selectListener(favoriteModel, adapterPosition, it.isSelected)
            }
        }

        itemView.setOnClickListener { clickListener(favoriteModel) }
    }

    @Suppress("SameParameterValue")
    private fun setupTextViewWithLeftDrawable(
        textView: TextView,
        text: String,
        @DrawableRes drawableRes: Int = 0
    ) {
        textView.text = text
        // A null drawable leaves the text with no leading icon.
        val drawable = ContextCompat.getDrawable(textView.context, drawableRes)
        drawable?.setTint(dynamicColor)
        textView.setCompoundDrawablesWithIntrinsicBounds(
            drawable, null, null, null
        )
    }
}
