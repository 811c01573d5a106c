/*
 * Shows one movie's detail screen: the header comes straight from the navigation argument, a
 * per-screen view model loads the details, and the cinemas showing the movie are reloaded whenever
 * the activity's location map changes. A two-tab pager holds the rest, labelled by position.
 */
package de.galsator.endiosone.oneWidgetCinema.feature.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.oneWidgetCinema.R
import de.galsator.endiosone.oneWidgetCinema.adapters.MovieDetailPagerAdapter
import de.galsator.endiosone.oneWidgetCinema.databinding.OneWidgetCinemaFragmentMovieDetailBinding
import de.galsator.endiosone.oneWidgetCinema.feature.CinemaViewModel
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class MovieDetailFragment : Fragment(R.layout.one_widget_cinema_fragment_movie_detail) {

    private val args by navArgs<MovieDetailFragmentArgs>()
    /**
     * Scoped to the activity rather than this fragment, so its state outlives this screen.
     */
    private val viewModel by activityViewModel<CinemaViewModel>()
    private val binding: OneWidgetCinemaFragmentMovieDetailBinding by viewBinding(
        OneWidgetCinemaFragmentMovieDetailBinding::bind
    )
    /**
     * The movie argument is passed in when the view model is first created, so args must be
     * available at that point.
     */
    private val movieDetailViewModel: MovieDetailViewModel by viewModel { parametersOf(args.movie) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val movie = args.movie
        movieDetailViewModel.loadMovieDetail()
        // The view model stores each new map before loading cinemas for today's date, so every
        // load uses the latest map.
        viewModel.locationMap.observe(viewLifecycleOwner) {
            movieDetailViewModel.locationMap = it
            movieDetailViewModel.loadCinemasForMovie(Date())
        }
        // Fall back to the tile's default image when the movie has no poster
        binding.posterImageView.load(
            movie.poster?.takeIf { it.isNotEmpty() } ?: viewModel.configValues?.tileData?.defaultImage
        )
        binding.genreTitleView.text = movie.genre
        binding.movieTitleView.text = movie.movieTitle
        binding.viewPager.adapter = MovieDetailPagerAdapter(this)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = if (position == 0) {
                getString(R.string.one_widget_cinema_imagination)
            } else {
                getString(R.string.one_widget_cinema_storyline_trailer)
            }
        }.attach()
    }
}
