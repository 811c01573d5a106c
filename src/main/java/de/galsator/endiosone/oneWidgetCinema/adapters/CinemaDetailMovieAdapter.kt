/*
 * A RecyclerView list adapter for the movies shown on a cinema's detail screen. Each row shows a
 * title, a poster loaded at the view's measured width, and showtimes coloured against the tile
 * background. The inner view holder styles its views once when it is created. During each bind it
 * reaches the outer adapter's onClick, which reports the tapped MovieModel.
 */
package de.galsator.endiosone.oneWidgetCinema.adapters

import de.galsator.endiosone.oneWidgetCinema.adapters.MovieAdapter.MovieDiffCallback
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.image.ImageLoadingOptions
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.oneWidgetCinema.databinding.OneWidgetCinemaCinemaDetailMovieItemBinding
import de.galsator.endiosone.oneWidgetCinema.models.MovieModel
import de.galsator.endiosone.oneWidgetCinema.utils.generateTimesView

import org.koin.core.context.GlobalContext

class CinemaDetailMovieAdapter(
    private val defaultImageUrl: String = "",
    private val onClick: (MovieModel) -> Unit
) : ListAdapter<MovieModel, CinemaDetailMovieAdapter.CinemaDetailMovieViewHolder>(MovieDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CinemaDetailMovieViewHolder {
        return CinemaDetailMovieViewHolder(
            OneWidgetCinemaCinemaDetailMovieItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CinemaDetailMovieViewHolder, position: Int) {
        val item = getItem(position)

        holder.bindData(item, defaultImageUrl)
    }

    fun swapData(data: List<MovieModel>) {
        // A fresh list instance is needed, because submitList skips diffing when it is given the
        // list it already holds.
        submitList(data.toMutableList())
    }

    /**
     * The holder is inner so that it can invoke the adapter's onClick without passing it in on
     * every bind.
     */
    inner class CinemaDetailMovieViewHolder(private val binding: OneWidgetCinemaCinemaDetailMovieItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Resolved from Koin on the first bind and then cached for the life of this holder. The
         * result is null when the tile style has no background colours.
         */
        private val tileBackgroundColors: Colors.Background? by lazy { GlobalContext.get().scopeRegistry.rootScope.get<OneStyles>().tile.attributes.colorsBackground }

        init {
            // Styling is applied once per holder rather than on every bind, because these colours
            // do not depend on the row's data.
            setViewStyle()
        }

        fun bindData(movieModel: MovieModel, defaultImageUrl: String) {
            binding.titleView.text = movieModel.movieTitle

            with(binding.imageView) {
                // The url is reset to the default on every bind, so a recycled holder never keeps
                // the previous movie's poster.
                var url = defaultImageUrl

                // The load is posted until after layout, so measuredWidth holds the real width
                // when it is passed to resizeWidth. Loading immediately could report zero for a
                // view that has not been laid out yet.
                post {
                    // A non-empty poster replaces the default image
                    movieModel.poster?.takeIf { it.isNotEmpty() }?.let {
                        url = it
                    }

                    load(
                        url,
                        ImageLoadingOptions.Builder()
                            .resizeWidth(this.measuredWidth)
                            .withPlaceHolder()
                            .withError()
                            .build()
                    )
                }
            }

            binding.timesLinearLayout.generateTimesView(
                movieModel.times,
                tileBackgroundColors?.solid.getContrastingColor()
            )

            itemView.setOnClickListener {
                this@CinemaDetailMovieAdapter.onClick.invoke(movieModel)
            }
        }

        private fun setViewStyle() {
            // The separator and headings contrast with the app background, whereas the times
            // contrast with the tile background.
            binding.separator.setBackgroundColor(getContrastingColorForAppBackground())
            binding.titleView.setTextColorForAppBackground()
            binding.timesHeadlineView.setTextColorForAppBackground()
        }
    }
}
