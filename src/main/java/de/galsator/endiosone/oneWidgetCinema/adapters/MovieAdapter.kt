/*
 * Binds a list of movies to poster tiles in a RecyclerView, with ListAdapter working out what
 * changed between lists. Callers hand over new lists through swapData, and each holder inflates
 * one tile. Each bind fills the tile's texts, poster, age and language corner, and sends taps to
 * the onClick callback. DiffUtil treats two items as the same movie when their ids match, and as
 * unchanged only when the whole models are equal.
 */
package de.galsator.endiosone.oneWidgetCinema.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.NavDirections
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.oneWidgetCinema.databinding.OneWidgetCinemaMovieItemBinding
import de.galsator.endiosone.oneWidgetCinema.feature.overview.CinemaOverviewFragmentDirections
import de.galsator.endiosone.oneWidgetCinema.models.MovieModel

class MovieAdapter(private val onClick: (MovieModel) -> Unit) :
    ListAdapter<MovieModel, MovieAdapter.MovieViewHolder>(MovieDiffCallback()) {
    inner class MovieViewHolder(private val binding: OneWidgetCinemaMovieItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var navAction: NavDirections? = null

        /**
         * The genre and date colours come from black rather than from the movie, so they are set
         * once when the holder is created.
         */
        init {
            Color.BLACK.getContrastingColor().let {
                binding.genreTextView.setTextColor(it)
                binding.dateTextView.setTextColor(it)
            }
        }

        fun bindData(movie: MovieModel) {
            binding.apply {
                genreTextView.text = movie.genre
                // The date is shown only when the movie has a day. Otherwise the view is gone even
                // though its text is still set below.
                dateTextView.visibility = if (movie.day != null) View.VISIBLE else View.GONE
                dateTextView.text = movie.day.toString()
                // The title is written only when there is no poster. When a poster exists the
                // title is cleared, so the image alone identifies the movie.
                titleText.text =
                    if (movie.poster.isNullOrEmpty()) movie.movieTitle else null
                // An empty poster string counts as missing, so both null and empty posters fall
                // back to defaultPosterUrl.
                imageView.load(
                    movie.poster?.let { poster -> if (poster.isNotEmpty()) poster else null }
                        ?: movie.defaultPosterUrl
                )
                // A missing age restriction is passed as -1, and a null language flag counts as
                // false.
                posterCornerView.set(
                    movie.ageRestriction?.toInt() ?: -1,
                    movie.showOriginalLanguage == true
                )
                navAction =
                    CinemaOverviewFragmentDirections.overviewToMovieDetail(movie)
            }
            // The listener is replaced on every bind, so a recycled tile reports the movie it
            // currently shows.
            binding.root.setOnClickListener {
                onClick(movie)
            }
        }
    }

    /**
     * Copying into a new list makes submitList run a diff even when the caller passes the same
     * list instance again, which ListAdapter would otherwise ignore.
     */
    fun swapData(data: List<MovieModel>){
        submitList(data.toMutableList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MovieViewHolder(
        OneWidgetCinemaMovieItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
        holder.bindData(getItem(position)!!)
    }

    internal class MovieDiffCallback() : DiffUtil.ItemCallback<MovieModel>() {
        override fun areItemsTheSame(oldItem: MovieModel, newItem: MovieModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: MovieModel, newItem: MovieModel) =
            oldItem == newItem
    }
}
