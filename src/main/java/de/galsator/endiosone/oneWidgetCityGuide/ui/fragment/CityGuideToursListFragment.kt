/*
 * Shows a city guide's tours in a vertical list with pull-to-refresh, and opens a tour's stations
 * when one is tapped. Views are set up first, then the fragment observes the view model: each
 * state replaces the adapter's list and toggles the empty view, while Progress events drive the
 * refresh spinner. Tours are fetched on first show and on every pull, but not when a Success state
 * already exists, so coming back to the screen keeps the loaded list. Taps navigate with the tour
 * id and record an analytics event.
 */
package de.galsator.endiosone.oneWidgetCityGuide.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.handleNonSuccessState
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.State
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.State.Success
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent.Progress
import de.galsator.endiosone.foundation.views.tile.decorations.TileItemDecoration
import de.galsator.endiosone.oneWidgetCityGuide.R
import de.galsator.endiosone.oneWidgetCityGuide.adapter.ToursListAdapter
import de.galsator.endiosone.oneWidgetCityGuide.databinding.OneWidgetCityGuideToursListFragmentBinding
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.CityGuideTour

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Fragment that displays a list of tours, using an adapter
 * @see ToursListAdapter
 */
class CityGuideToursListFragment :
    CityGuideBaseFragment(R.layout.one_widget_city_guide_tours_list_fragment), ToursListAdapter.TourListListener {

    private lateinit var toursAdapter: ToursListAdapter
    private val binding by viewBinding(OneWidgetCityGuideToursListFragmentBinding::bind)

    override val analyticsScreenName = "Übersicht: Touren"

    /**
     * The widget id from configValues is passed as the view model's parameter and is null when
     * configValues is absent.
     */
    private val tourListViewModel: CityGuideToursListViewModel by viewModel {
        parametersOf(configValues?.widgetId)
    }

    /**
     * Initialize Views with adapter, recyclerview
     * Observe state to set UI contents on change
     * @see initViews
     * @see handleState
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        subscribeToViewModel()
    }

    /**
     * Initialize adapter
     * @see ToursListAdapter
     */
    private fun initViews() {
        // The adapter receives the tile's default image, or an empty string when configValues or
        // its tile data is missing.
        toursAdapter = ToursListAdapter(this, configValues?.tileData?.defaultImage ?: "")
        with(binding) {
            recyclerView.addItemDecoration(TileItemDecoration())
            recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recyclerView.adapter = toursAdapter
            // A pull only starts a new fetch; the spinner is stopped later by the Progress(false)
            // event handled in subscribeToViewModel.
            pullToRefresh.setOnRefreshListener { tourListViewModel.getTours() }
        }
    }

    /**
     * Observe state and viewEvents to set UI contents
     */
    private fun subscribeToViewModel() {
        with(tourListViewModel) {
            state().observe(viewLifecycleOwner, ::handleState)
            viewEvents().observe(viewLifecycleOwner) {
                when (it) {
                    is Progress -> binding.pullToRefresh.isRefreshing = it.showProgress
                    else -> {}
                }
            }

            // Load tours unless a successful result is already present
            if (tourListViewModel.state().value == null || tourListViewModel.state()
                    .value !is State.Success<*>
            ) {
                tourListViewModel.getTours()
            }
        }
    }

    fun handleState(state: State<List<CityGuideTour>>) {
        // Any state that is not Success yields an empty list, so previously shown tours are
        // cleared.
        val items = (state as? Success<List<CityGuideTour>>)?.data ?: emptyList()
        with(binding) {
            // Example: three tours show the list and hide the empty view; zero tours do the
            // reverse.
            noItemsView.isGone = items.isNotEmpty()
            recyclerView.isVisible = items.isNotEmpty()
        }

        toursAdapter.submitList(items)
        // The shared handler deals with non-success states after the list has already been
        // updated.
        handleNonSuccessState(state)
    }

    /**
     * Click listener for adapter to display the list of stations for the selected Tour
     */
    override fun onItemClicked(item: CityGuideTour) {
        findNavController().navigate(
            CityGuideToursListFragmentDirections.toursToStations(
                item.id
            )
        )
        guideViewModel.trackAnalyticsEvent(
            "Ausgewählte Tour",
            item.name,
            EventType.VARIABLE_SELECTED
        )
    }
}
