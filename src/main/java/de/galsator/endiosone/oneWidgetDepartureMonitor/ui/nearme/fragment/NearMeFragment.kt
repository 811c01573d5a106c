/*
 * Shows the stations near the coordinates passed in the navigation arguments, requested once with
 * a fixed radius and result cap. The adapter and the state observer are set up in onViewCreated,
 * and the request is sent afterwards in onActivityCreated while the progress bar is visible. A
 * Success state hides the error view and hands the stations to the adapter. Every other state goes
 * through handleError, which hides the progress bar and may show the error view. Tapping an item
 * opens station details, and tapping its icon updates the favorite station in the widget's
 * preferences.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.nearme.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.showEmptyDataToast
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.tile.decorations.TileItemDecoration
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetDepartureMonitor.R
import de.galsator.endiosone.oneWidgetDepartureMonitor.databinding.FragmentDepartureMonitorNearMeBinding
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request.NearbyStationsBody
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.StationModel
import de.galsator.endiosone.oneWidgetDepartureMonitor.preferences.DepartureMonitorPreferences
import de.galsator.endiosone.oneWidgetDepartureMonitor.ui.main.MainViewModel
import de.galsator.endiosone.oneWidgetDepartureMonitor.ui.nearme.adapter.NearMeAdapter
import de.galsator.endiosone.oneWidgetDepartureMonitor.ui.nearme.viewmodel.NearMeViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NearMeFragment :
    Fragment(R.layout.fragment_departure_monitor_near_me),
    NearMeAdapter.NearMeItemClickListener {

    companion object {
        /**
         * Sent unchanged as the request radius, and MAX_RESULTS is sent as maxNo.
         */
        private const val NEAR_ME_RADIUS = 1000
        private const val MAX_RESULTS = 100
    }

    private val binding: FragmentDepartureMonitorNearMeBinding by viewBinding(FragmentDepartureMonitorNearMeBinding::bind)
    private val args: NearMeFragmentArgs by navArgs()
    private val secondaryColor: Int by lazy { ThemeComponent.commonColors.secondary }
    /**
     * Stays null until initViews runs, and all uses go through safe calls, so before that they do
     * nothing.
     */
    private var nearMeAdapter: NearMeAdapter? = null
    private val mainViewModel: MainViewModel by activityViewModel()
    private val viewModel: NearMeViewModel by viewModel()
    /**
     * Preferences are resolved lazily for the widget id held by the activity-scoped view model,
     * and the adapter constructor is their first use.
     */
    private val preferences: DepartureMonitorPreferences by inject {
        parametersOf(
            mainViewModel.widgetId
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        subscribeToViewModel()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onViewCreated, so the state observer is already registered when the
        // request is sent.
        val (latitude, longitude) = args.latitude to args.longitude
        getNearbyStops(latitude, longitude)
    }

    private fun initViews() = binding.apply {
        nearMeAdapter = NearMeAdapter(
            preferences = preferences,
            itemClickListener = this@NearMeFragment
        )
        progressBar.indeterminateTintList = ColorStateList.valueOf(secondaryColor)
        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(TileItemDecoration())
            adapter = nearMeAdapter
        }
    }

    /**
     * The progress bar stays visible until a state is observed, at which point either the Success
     * branch or handleError hides it.
     */
    private fun getNearbyStops(latitude: String, longitude: String) = binding.progressBar.run {
        visible()
        val nearbyStationPostRequest = NearbyStationsBody().also {
            it.nearbyStationsPostRequest = NearbyStationsBody.NearbyStationsPostRequest(
                latitude = latitude,
                longitude = longitude,
                radius = NEAR_ME_RADIUS,
                maxNumber = MAX_RESULTS
            )
        }
        viewModel.loadNearbyStations(nearbyStationPostRequest)
    }

    private fun subscribeToViewModel() {
        viewModel.state().observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is StatefulViewModel.State.Success -> {
                    // This is tracked each time a Success state is observed, not once per
                    // fragment.
                    mainViewModel.trackEvent("Stationen in der Nähe", type = EventType.SCREEN_VIEW)

                    binding.progressBar.gone()
                    // The error view is hidden before the data arrives, so the list is visible
                    // again after an earlier failure.
                    hideErrorView()
                    nearMeAdapter?.updateData(viewState.data)
                }
                else -> {
                    // Every state other than Success is treated as a failure here, including
                    // Empty.
                    handleError(viewState)
                }
            }
        }
    }

    private fun navigateToDetailsScreen(id: String, name: String) {
        val action = NearMeFragmentDirections.nearMeToStationDetails(name, id)
        findNavController().navigate(action)
    }

    override fun onIconClicked(item: StationModel) {
        // Items with a null id are ignored, and a null name is stored as an empty string.
        item.id?.let { id ->
            preferences.updateFavoriteStation(id, item.name ?: "")
        }
    }

    override fun onItemClicked(item: StationModel) {
        // The same null rules apply here: no id means no navigation, and a missing name becomes an
        // empty string.
        item.id?.let { id ->
            navigateToDetailsScreen(id, item.name ?: "")
        }
    }

    /**
     * Any state outside the four matched types only hides the progress bar.
     */
    private fun handleError(viewState: StatefulViewModel.State<*>) = binding.progressBar.run {
        gone()
        when (viewState) {
            is StatefulViewModel.State.Error -> {
                showErrorView()
            }
            is StatefulViewModel.State.Empty -> {
                showEmptyDataToast()
                showErrorView()
            }
            is StatefulViewModel.State.NetworkError -> {
                showNetworkError()
                showErrorView()
            }
            is StatefulViewModel.State.NoConnectionError -> {
                showNoConnection()
                showErrorView()
            }
            else -> Unit
        }
    }

    private fun showErrorView() = binding.apply {
        // The error view appears only when the list is empty. For example, if 5 stations were
        // loaded earlier, a later NetworkError shows its message but the 5 stations stay visible.
        if (shouldShowErrorView()) {
            errorMessageTextView.visible()
            recyclerView.gone()
            mainViewModel.trackEvent("Keine Stationen in der Nähe", type = EventType.SCREEN_VIEW)
        }
    }

    private fun hideErrorView() = binding.apply {
        errorMessageTextView.gone()
        recyclerView.visible()
    }

    /**
     * While nearMeAdapter is null, the comparison is null == 0, which is false, so no error view
     * is shown.
     */
    private fun shouldShowErrorView() = nearMeAdapter?.itemCount == 0
}
