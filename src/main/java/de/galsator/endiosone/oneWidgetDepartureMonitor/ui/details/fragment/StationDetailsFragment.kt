/*
 * Shows the departures of one station chosen through navigation arguments, lets the user expand a
 * departure to load its route details, and marks the station as a favorite from the toolbar. On
 * view creation it adds a menu provider, shows the progress bar and asks StationDetailsViewModel
 * for departures, builds the adapter, then observes two LiveData streams: the departure list and
 * per-row details tagged with an adapter position. Both streams hide the progress bar on their
 * outcome and send every non-success state to one shared error handler. Observers are registered
 * only after initViews, so any result reaches an adapter that already exists.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.details.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.tile.decorations.TileItemDecoration
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetDepartureMonitor.R
import de.galsator.endiosone.oneWidgetDepartureMonitor.databinding.FragmentDepartureMonitorStationDetailsBinding
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request.DepartureMonitorBody
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.DepartureModel
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.DepartureModelDetails
import de.galsator.endiosone.oneWidgetDepartureMonitor.preferences.DepartureMonitorPreferences
import de.galsator.endiosone.oneWidgetDepartureMonitor.ui.details.adapter.DeparturesAdapter
import de.galsator.endiosone.oneWidgetDepartureMonitor.ui.details.viewmodel.StationDetailsViewModel
import de.galsator.endiosone.oneWidgetDepartureMonitor.ui.main.MainViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class StationDetailsFragment : Fragment(R.layout.fragment_departure_monitor_station_details),
    DeparturesAdapter.OnDepartureItemListener {

    private val binding by viewBinding(FragmentDepartureMonitorStationDetailsBinding::bind)
    /**
     * Assigned in initViews. The observers, onDepartureItemExpand and shouldShowErrorView all read
     * it, so they rely on initViews having run first.
     */
    private lateinit var mDeparturesAdapter: DeparturesAdapter
    private val args: StationDetailsFragmentArgs by navArgs()
    private val logger: OneLogger by inject()
    private val logTag = StationDetailsFragment::class.java.simpleName
    private val secondaryColor by lazy { ThemeComponent.commonColors.secondary }
    private val mainViewModel: MainViewModel by activityViewModel()
    private val viewModel: StationDetailsViewModel by viewModel()
    /**
     * Resolved on first use with the widget id from the activity-scoped MainViewModel, so
     * favorites are read and written for that widget id.
     */
    private val preferences: DepartureMonitorPreferences by inject {
        parametersOf(
            mainViewModel.widgetId
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate rather than onViewCreated, so recreating the view does not log the
        // screen view again.
        mainViewModel.trackEvent("Abfahrten Übersicht", args.stationName, EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupOptionsMenu()
        fetchDepartures()
        initViews()
        subscribeToViewModel()
    }

    private fun initViews() = with(binding) {
        // A null configValues counts as false, so the adapter gets true only when the config
        // exists and enables remaining time.
        val isRemainingTime = mainViewModel.configValues?.isRemainingTime == true
        mDeparturesAdapter = DeparturesAdapter(
            this@StationDetailsFragment,
            isRemainingTime
        )
        // Change animations are turned off below, so notifyItemChanged on expand or collapse
        // redraws the row without the change animation.
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(TileItemDecoration())
            adapter = mDeparturesAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        progressBar.indeterminateTintList = ColorStateList.valueOf(secondaryColor)
    }

    private fun subscribeToViewModel() {
        // A success hides the error view and fills the adapter. Every other state goes to
        // handleError.
        viewModel.state().observe(viewLifecycleOwner) { state ->
            when (state) {
                is StatefulViewModel.State.Success -> {
                    hideErrorView()
                    onDepartureListReady(state.data)
                }
                else -> handleError(state)
            }
        }

        // Each emission carries the position of the row that asked for details, so the adapter can
        // attach them to that row. The progress bar is hidden first, whatever the outcome.
        viewModel.departureDetailsLiveData.observe(viewLifecycleOwner) { state ->
            binding.progressBar.gone()
            when (val detailsState = state.detailsState) {
                is StatefulViewModel.State.Success -> {
                    hideErrorView()
                    handleDepartureDetails(
                        detailsState.data,
                        state.position
                    )
                }
                else -> handleError(state.detailsState)
            }
        }
    }

    private fun fetchDepartures() {
        logger.d(logTag, "Progress visible")
        binding.progressBar.visible()
        // The request carries only the station id from the navigation arguments.
        val requestBody = DepartureMonitorBody().apply {
            departureMonitorPostRequest =
                DepartureMonitorBody.DepartureMonitorPostRequest(args.stationId)
        }
        viewModel.loadDepartures(requestBody)
    }

    private fun onDepartureListReady(departureList: List<DepartureModel>) {
        logger.d(logTag, "We have data: ${departureList.size} items")
        mDeparturesAdapter.updateData(departureList)
        logger.d(logTag, "Progress gone")
        binding.progressBar.gone()
    }

    private fun updateFavoriteMenuIcon(item: MenuItem, isFavorite: Boolean) {
        ContextCompat.getDrawable(
            requireContext(),
            if (isFavorite) R.drawable.one_widget_departure_monitor_favorite
            else R.drawable.one_widget_departure_monitor_favorite_outline
        )?.let { drawable ->
            item.icon = DrawableCompat.wrap(drawable).apply {
                // The drawable is wrapped so the tint can be applied to it through DrawableCompat.
                // The tint uses the theme's secondary color, like the progress bar.
                DrawableCompat.setTint(this, secondaryColor)
            }
        }
    }

    private fun handleDepartureDetails(body: List<DepartureModelDetails>, position: Int) {
        // Details replace the details of the row at the given position.
        mDeparturesAdapter.updateItemDetails(body, position)
    }

    private fun setupOptionsMenu() {
        (activity as? MenuHost)?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.departure_monitor_menu_station_details, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = optionsItemSelected(menuItem)

            override fun onPrepareMenu(menu: Menu) {
                val favorite = menu.findItem(R.id.favoriteIcon)
                // Sets the starting icon from the stored favorite state each time the menu is
                // prepared.
                updateFavoriteMenuIcon(favorite, preferences.checkIsStationFavorite(args.stationName))
            }
        }, viewLifecycleOwner)
    }

    private fun optionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.favoriteIcon) return false
        // Only the favorite item gets past the check above. The favorite state is then
        // read back from preferences rather than flipped locally, so the icon and the analytics
        // event match what is stored.
        preferences.updateFavoriteStation(args.stationId, args.stationName)
        val isFavoriteStation =
            preferences.checkIsStationFavorite(args.stationName)
        updateFavoriteMenuIcon(item, isFavoriteStation)
        mainViewModel.trackFavoriteStationAnalyticsEvent(isFavoriteStation, args.stationName)
        return true
    }

    override fun onDepartureItemExpand(departure: DepartureModel, position: Int) {
        // Collapsing (isExpanded false), or expanding a row whose details are already loaded, only
        // redraws that row. Expanding with an empty detailsList shows the progress bar and
        // requests details. The result comes back through departureDetailsLiveData with this same
        // position.
        if (!departure.isExpanded || departure.detailsList.isNotEmpty()) {
            mDeparturesAdapter.notifyItemChanged(position)
        } else {
            mainViewModel.trackEvent("Details Route", type = EventType.SCREEN_VIEW)
            binding.progressBar.visible()
            viewModel.getDetails(departure.detailId!!, position)
        }
    }

    private fun handleError(state: StatefulViewModel.State<*>) {
        binding.progressBar.gone()
        // Error and Empty only switch the views. NetworkError and NoConnectionError also show
        // their foundation message. Any other state only hides the progress bar.
        when (state) {
            is StatefulViewModel.State.Error,
            is StatefulViewModel.State.Empty -> showErrorView()
            is StatefulViewModel.State.NetworkError -> {
                showNetworkError()
                showErrorView()
            }
            is StatefulViewModel.State.NoConnectionError -> {
                showNoConnection()
                showErrorView()
            }
            else -> {}
        }
    }

    private fun showErrorView() = with(binding) {
        // The error view replaces the list only when the adapter holds no items. A failed details
        // request therefore keeps the loaded departures on screen.
        if (shouldShowErrorView()) {
            errorMessageTextView.visible()
            recyclerView.gone()
        }
    }

    /**
     * Called on every success, so a later success after an error brings the list back.
     */
    private fun hideErrorView() = with(binding) {
        errorMessageTextView.gone()
        recyclerView.visible()
    }

    private fun shouldShowErrorView() = mDeparturesAdapter.itemCount == 0
}
