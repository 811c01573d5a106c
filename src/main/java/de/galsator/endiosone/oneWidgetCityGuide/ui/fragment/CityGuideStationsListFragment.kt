/*
 * Shows the stations of one city-guide tour as a pull-to-refresh list and sends the user from a
 * station either to a detail screen or to the map. The fragment builds the adapter and observes
 * the view model's state and progress events. It asks the view model to load the tour named by the
 * tourId nav argument unless a successful state is already held. Tapping an item stores a detail
 * model in OneDetailService and then launches the detail activity; if that activity returns OK
 * with a station, the fragment opens the map on that station. Navigation clicks and the menu
 * action go straight to the map, and only the menu passes showAll true.
 */
package de.galsator.endiosone.oneWidgetCityGuide.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import de.galsator.endiosone.foundation.fragment.handleNonSuccessState
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.tile.decorations.TileItemDecoration
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.oneWidgetCityGuide.R
import de.galsator.endiosone.oneWidgetCityGuide.adapter.StationsListAdapter
import de.galsator.endiosone.oneWidgetCityGuide.adapter.StationsListAdapter.NavigationClickListener
import de.galsator.endiosone.oneWidgetCityGuide.adapter.StationsListAdapter.StationsListListener
import de.galsator.endiosone.oneWidgetCityGuide.databinding.OneWidgetCityGuideStationsListFragmentBinding
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.CityGuideStation
import de.galsator.endiosone.oneWidgetCityGuide.ui.activity.CityGuideStationDetailsActivity
import de.galsator.endiosone.oneWidgetCityGuide.util.CityGuideHelper
import de.galsator.endiosone.oneWidgetCityGuide.util.sendNavigationStartEvent
import de.galsator.endiosone.oneWidgetCityGuide.util.sendStationSelectedEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements both adapter callbacks, so initViews passes this to the adapter twice.
 */
class CityGuideStationsListFragment : CityGuideBaseFragment(
    R.layout.one_widget_city_guide_stations_list_fragment
), StationsListListener, NavigationClickListener {

    // region [ PRIVATE VALUES ]--------------------------------------------------------------------

    private val args by navArgs<CityGuideStationsListFragmentArgs>()
    private val binding by viewBinding(OneWidgetCityGuideStationsListFragmentBinding::bind)
    private lateinit var stationsAdapter: StationsListAdapter

    /**
     * The menu action opens the map with every station of the tour, so itemId is 0 and showAll is
     * true.
     */
    private val menuOptionProvider: MenuProvider by OptionMenuDelegate(R.menu.one_widget_city_guide_stations_list_menu) {
        findNavController().navigate(
            CityGuideStationsListFragmentDirections.stationsToMap(
                args.tourId,
                0,
                true
            )
        )
        true
    }

    /**
     * The view model is keyed by the widget id, which is null when configValues is null.
     */
    private val cityGuideStationsListViewModel: CityGuideStationsListViewModel by viewModel {
        parametersOf(configValues?.widgetId)
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created;
     * the Activity Result API rejects registration after the fragment reaches STARTED.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onActivityResult(it)
        }

    override val analyticsScreenName = "Übersicht Stationen: (Liste)"

    /**
     * Falls back to an empty string when the config or its tile data is missing; the adapter and
     * the detail model both get this value.
     */
    private val defaultImage: String
        get() = configValues?.tileData?.defaultImage ?: ""

    // endregion

    // region [ FRAGMENT LIFECYCLE ]----------------------------------------------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MenuHost)?.addMenuProvider(menuOptionProvider, viewLifecycleOwner)
        // initViews must run before subscribeToViewModel because the state observer uses the
        // lateinit stationsAdapter.
        initViews()
        subscribeToViewModel()
    }

    // endregion

    // region [ INIT ]------------------------------------------------------------------------------

    private fun initViews() {
        stationsAdapter = StationsListAdapter(this, this, defaultImage)
        binding.recyclerView.apply {
            addItemDecoration(TileItemDecoration())
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = stationsAdapter
        }
        // A pull reloads the same tour; the spinner is switched off by the Progress events
        // observed below.
        binding.pullToRefresh.setOnRefreshListener {
            cityGuideStationsListViewModel.getTourById(args.tourId)
        }
    }

    // endregion

    // region ---------------------------------------------------[ VIEW MODEL ]----------------------

    private fun subscribeToViewModel() = with(cityGuideStationsListViewModel) {
        state().observe(viewLifecycleOwner) { state ->
            stationsAdapter.submitList((state as? StatefulViewModel.State.Success)?.data ?: emptyList())
            handleNonSuccessState(state)
        }
        viewEvents().observe(viewLifecycleOwner) { event ->
            if (event is StatefulViewModel.ViewEvent.Progress) {
                binding.pullToRefresh.isRefreshing = event.showProgress
            }
        }

        // Skips the reload when the view is recreated, for example on return from the map, while
        // the view model still holds a Success state.
        if (state().value == null || state().value !is StatefulViewModel.State.Success<*>) {
            getTourById(args.tourId)
        }
    }

    // endregion

    // region ---------------------------------------------------[ STATIONS ADAPTER ]----------------

    override fun onItemClicked(item: CityGuideStation) {
        // The detail model is stored before the launch so that it is already in place when the
        // detail activity starts.
        OneDetailService.setDetailModel(
            with(CityGuideHelper) { item.toDetailModel(
                buttonText = getString(R.string.one_widget_city_guide_start_tour_from_here),
                isMuted = true,
                defaultImageUrl = defaultImage
            ) }
        )
        startForResult.launch(Intent(context, CityGuideStationDetailsActivity::class.java).putExtra("widgetId", guideViewModel.widgetId))

        guideViewModel.analyticsHelper.sendStationSelectedEvent(item.title)
    }

    override fun onNavigationClicked(item: CityGuideStation) {
        findNavController().navigate(
            CityGuideStationsListFragmentDirections.stationsToMap(
                args.tourId,
                item.id,
                false
            )
        )

        guideViewModel.analyticsHelper.apply {
            sendStationSelectedEvent(item.title)
            sendNavigationStartEvent(item.title)
        }
    }

    // endregion

    // region ---------------------------------------------------[ ACTIVITY RESULT ]-----------------

    private fun onActivityResult(result: ActivityResult) {
        // Only an OK result whose intent carries a station leads to navigation; a cancelled result
        // or a missing extra does nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val station: CityGuideStation? = when {
                    // From API 33 the typed getParcelableExtra is used; older versions read an
                    // untyped Parcelable and the safe cast turns a wrong type into null.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                        it.getParcelableExtra(
                            "ONE_WIDGET_CITY_GUIDE_DETAIL_ACTIVITY_BUNDLE",
                            CityGuideStation::class.java
                        )
                    else -> {
                        it.getParcelableExtra<Parcelable>("ONE_WIDGET_CITY_GUIDE_DETAIL_ACTIVITY_BUNDLE") as? CityGuideStation
                    }
                }

                // The map opens focused on the returned station, with showAll false as for a
                // navigation click.
                station?.let {
                    findNavController().navigate(
                        CityGuideStationsListFragmentDirections.stationsToMap(
                            args.tourId,
                            it.id,
                            false
                        )
                    )
                }
            }
        }
    }

    // endregion
}
