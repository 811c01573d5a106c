/*
 * Renders a list of cinemas as RecyclerView rows showing each cinema's name, distance and show
 * times, and passes the row's CinemaModel to onClick when a row is tapped. New data arrives
 * through swapData and is diffed by ListAdapter using CinemaDiffCallback. Colors come lazily from
 * Koin-injected theme objects. The adapter resolves the secondary colors once for all holders,
 * while each holder resolves the tile background itself. Styling that does not depend on data is
 * applied once when a holder is created, and the tint, text and times are applied on every bind.
 */
package de.galsator.endiosone.oneWidgetCinema.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.theme.ThemeContainer
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.oneWidgetCinema.R
import de.galsator.endiosone.oneWidgetCinema.databinding.OneWidgetCinemaMovieDetailCinemaItemBinding
import de.galsator.endiosone.oneWidgetCinema.models.CinemaModel
import de.galsator.endiosone.oneWidgetCinema.utils.generateTimesView
import org.koin.core.context.GlobalContext

class MovieDetailCinemaAdapter(
    private val onClick: (movie: CinemaModel) -> Unit
) : ListAdapter<CinemaModel, MovieDetailCinemaAdapter.MovieDetailCinemaViewHolder>(CinemaDiffCallback()) {

    inner class MovieDetailCinemaViewHolder(
        private val binding: OneWidgetCinemaMovieDetailCinemaItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Runs once per holder, so rebinding a recycled row does not restyle it.
            setViewStyle()
        }

        fun bindData(cinemaModel: CinemaModel) {
            binding.pinIconView.imageTintList =
                ColorStateList.valueOf(secondaryColor)
            binding.cinemaNameView.text = cinemaModel.name
            binding.distanceTextView.text = itemView.context.getString(
                R.string.distance_string,
                cinemaModel.distance?.toDouble() ?: 0.0
            )
            // The times are colored to contrast with the tile's solid background, which may be
            // null when the theme defines no tile background.
            binding.timesLinearLayout.generateTimesView(
                cinemaModel.times,
                tileBackgroundColors?.solid.getContrastingColor()
            )
            // The listener is reassigned on every bind, so a recycled row reports the model
            // currently bound to it.
            itemView.setOnClickListener {
                onClick(cinemaModel)
            }
        }

        private fun setViewStyle() {
            val contrastingColor = getContrastingColorForAppBackground()
            binding.pinIconView.setColorFilter(secondaryContrastingColor)
            binding.separator.setBackgroundColor(contrastingColor)
            binding.cinemaNameView.setTextColorForAppBackground()
            binding.distanceTextView.setTextColorForAppBackground()
        }

        /**
         * This is declared after init, so its lazy delegate is not yet assigned while setViewStyle
         * runs, and setViewStyle must not read it.
         */
        private val tileBackgroundColors: Colors.Background? by lazy {
            val oneStyles: OneStyles by GlobalContext.get().inject()
            oneStyles.tile.attributes.colorsBackground
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MovieDetailCinemaViewHolder {
        val binding = OneWidgetCinemaMovieDetailCinemaItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MovieDetailCinemaViewHolder(binding)
    }

    fun swapData(data: List<CinemaModel>) {
        // Copying guarantees a new list instance, because ListAdapter ignores a resubmitted
        // identical instance.
        submitList(data.toMutableList())
    }

    override fun onBindViewHolder(holder: MovieDetailCinemaViewHolder, position: Int) {
        val movie = getItem(position)
        holder.bindData(movie)
    }

    /**
     * This is shared by every holder, and the Koin lookup happens on first access.
     */
    private val secondaryColor: Int by lazy {
        val themeContainer: ThemeContainer by GlobalContext.get().inject()
        themeContainer.commonColors().secondary
    }
    /**
     * The first holder's setViewStyle forces both lazy values to resolve.
     */
    private val secondaryContrastingColor: Int by lazy { secondaryColor.getContrastingColor() }
}
