/*
 * Binds one cinema row with its name, tinted pin and arrow icons and an optional distance, and
 * passes taps to a caller-supplied listener along with the row's adapter position.
 */
package de.galsator.endiosone.oneWidgetCinema.viewholder

import android.content.res.ColorStateList
import android.util.Log

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.theme.domain.attr.color.setIconTintForAppBackground
import de.galsator.endiosone.oneWidgetCinema.R
import de.galsator.endiosone.oneWidgetCinema.databinding.OneWidgetCinemaCinemaItemBinding
import de.galsator.endiosone.oneWidgetCinema.models.CinemaModel

class CinemaViewHolder(private val binding: OneWidgetCinemaCinemaItemBinding, private val tintColor: Int) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindData(cinemaModel: CinemaModel, showDistance: Boolean, clickListener: (Int, CinemaModel) -> Unit) {
        Log.d("OneWidgetCinemaCinemaItemBinding", "Binding: ${cinemaModel.name} with distance: ${cinemaModel.distance}")
        binding.titleView.text = cinemaModel.name
        binding.pinIconView.let {
            it.setIconTintForAppBackground()
            it.isVisible = showDistance
        }
        binding.arrowView.imageTintList = ColorStateList.valueOf(tintColor)
        binding.distanceView.apply {
            isVisible = showDistance
            // The distance string is parsed here, so a null or non-numeric distance passes null
            // into distance_string.
            text = context.getString(R.string.distance_string, cinemaModel.distance?.toDoubleOrNull())
        }
        itemView.setOnClickListener {
            // The position is read when the tap happens, not when the row is bound, so it reflects
            // later moves and can be NO_POSITION once the holder is detached.
            clickListener(absoluteAdapterPosition, cinemaModel)
        }
    }
}
