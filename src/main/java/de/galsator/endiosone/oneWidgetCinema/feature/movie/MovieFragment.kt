/*
 * Shows a two-column grid of movies and reloads it whenever the activity-scoped cinema view
 * model's movie filter or location changes. A lazily built MediatorLiveData merges the two filter
 * maps. The fragment observes it and asks MovieViewModel to load movies, then renders that view
 * model's states and progress events into the adapter or the message view. Tapping a movie
 * navigates through the activity's nav controller to the detail screen.
 */
package de.galsator.endiosone.oneWidgetCinema.feature.movie

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.GridLayoutManager
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.State
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent
import de.galsator.endiosone.foundation.views.tile.R.string.widget_empty_state
import de.galsator.endiosone.foundation.views.tile.decorations.TileItemDecoration
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.oneWidgetCinema.R
import de.galsator.endiosone.oneWidgetCinema.adapters.MovieAdapter
import de.galsator.endiosone.oneWidgetCinema.databinding.OneWidgetCinemaFragmentListBinding
import de.galsator.endiosone.oneWidgetCinema.feature.CinemaMainActivity
import de.galsator.endiosone.oneWidgetCinema.feature.CinemaViewModel
import de.galsator.endiosone.oneWidgetCinema.feature.overview.CinemaOverviewFragmentDirections
import de.galsator.endiosone.oneWidgetCinema.utils.showLoading
import de.galsator.endiosone.oneWidgetCinema.utils.showMessage
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MovieFragment : Fragment(R.layout.one_widget_cinema_fragment_list) {

    private val binding: OneWidgetCinemaFragmentListBinding by viewBinding(
        OneWidgetCinemaFragmentListBinding::bind
    )
    /**
     * Scoped to the activity, so filter and location values set elsewhere in the activity reach
     * this fragment.
     */
    internal val viewModel: CinemaViewModel by activityViewModel()
    private val movieViewModel: MovieViewModel by viewModel()
    private val movieAdapter: MovieAdapter by lazy {
        // Because of the safe cast, a tap does nothing when the host is not CinemaMainActivity or
        // its nav controller is null.
        MovieAdapter { movie ->
            (activity as? CinemaMainActivity)?.mainActivityNavController?.navigate(
                CinemaOverviewFragmentDirections.overviewToMovieDetail(movie)
            )
        }
    }

    // Combines the movie filter with the location; emits only once both are available
    private val filterLiveData: LiveData<Map<String, String>?> by lazy {
        MediatorLiveData<Map<String, String>?>().apply {
            // A location change emits only when a non-empty movie filter already exists. Location
            // entries are added on the right, so on a duplicate key the location value wins:
            // filter {a=1} plus location {a=2} gives {a=2}.
            addSource(viewModel.locationMap) { map ->
                viewModel.movieFilterMap.value?.takeIf { it.isNotEmpty() }
                    ?.let { value = it + map!! }
            }
            // Location is again on the right, so it still overrides the filter. Unlike the
            // location path, an empty filter map is emitted here as long as a location exists.
            addSource(viewModel.movieFilterMap) { map ->
                viewModel.locationMap.value?.let { value = map!! + it }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            recyclerView.addItemDecoration(TileItemDecoration())
            recyclerView.layoutManager =
                GridLayoutManager(this@MovieFragment.requireContext(), 2)
            recyclerView.adapter = movieAdapter
            // Starts with the message view hidden until a state explicitly shows it.
            errorMessageTextView.gone()
        }
        setupLiveDataListeners()
    }

    private fun setupLiveDataListeners() {
        // Observing this lazy property first builds the mediator, which only listens to its
        // sources while it has an active observer.
        filterLiveData.observe(viewLifecycleOwner) {
            binding.errorMessageTextView.gone()
            movieViewModel.loadMovies(it!!, viewModel.configValues?.tileData?.defaultImage)
        }
        movieViewModel.state().observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Success -> movieAdapter.swapData(state.data)
                is State.Error -> onMovieListFailed(state.error)
                is State.NetworkError -> showNetworkError()
                is State.NoConnectionError -> {
                    showNoConnection()
                    showMessage(getString(widget_empty_state), binding)
                }
                is State.Empty -> {
                    // The Empty state clears the grid by submitting an empty list before showing
                    // the empty-state text.
                    movieAdapter.submitList(arrayListOf())
                    showMessage(getString(widget_empty_state), binding)
                }
                else -> {
                }
            }
        }
        movieViewModel.viewEvents().observe(viewLifecycleOwner) { event ->
            when (event) {
                is ViewEvent.Progress -> showLoading(event.showProgress, binding)
                else -> {}
            }
        }
    }

    private fun onMovieListFailed(error: String?) {
        // An error whose text begins with the no-entry prefix string is replaced by the localized
        // no-films message. Any other error, including null, goes to showMessage unchanged.
        if (error?.startsWith(getString(R.string.one_widget_cinema_no_entry_found_for_prefix)) == true) {
            showMessage(getString(R.string.one_widget_cinema_no_films_found), binding)
        } else {
            showMessage(error, binding)
        }
    }
}
