/*
 * Shows the public transport connections for one widget: a list of results, a bottom-sheet filter,
 * origin and destination inputs, and the user's location as an optional origin.
 * ConnectionViewModel drives the screen through its state, view events and favourite flag, all
 * observed in setupLiveData. The filter sheet and the waypoint inputs both reload through
 * loadConnections, using connectionFilterModel or DEFAULT when it is unset. That field is the
 * state shared by the button label, the sheet and every reload. After the observers are in place,
 * the location is fetched directly or through a permission request.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.connections

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.location.OneLocationContainer
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.invisible
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetPublicTransport.R
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.ConnectionModel
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportFragmentRouteBinding
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.connections.adapter.ConnectionAdapter
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.connections.adapter.ConnectionItemDecoration
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.connections.model.ConnectionFilterModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map.requestLastKnownLocation
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.viewmodels.PublicTransportViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RouteFragment : Fragment(R.layout.one_widget_public_transport_fragment_route) {
    private val binding by viewBinding(OneWidgetPublicTransportFragmentRouteBinding::bind)
    private val args: RouteFragmentArgs by navArgs()
    private val mainViewModel: PublicTransportViewModel by activityViewModel()
    /**
     * Built lazily with the widget id and the activity-scoped mainViewModel's configValues, so
     * both are resolved on first access, not when the fragment is constructed.
     */
    private val viewModel: ConnectionViewModel by viewModel {
        parametersOf(args.widgetId, mainViewModel.configValues)
    }
    /**
     * Lazy, so configValues is read once from viewModel; later changes to the view model's value
     * are not seen here.
     */
    private val config by lazy { viewModel.configValues }
    /**
     * Stays null until the user confirms the filter sheet, and every reader falls back to
     * ConnectionFilterModel.DEFAULT. It lives in the fragment instance, not the view, so it
     * survives view recreation but is not saved in a Bundle.
     */
    private var connectionFilterModel: ConnectionFilterModel? = null
    private val attributes: OneAttributes by inject()
    private val locationContainer: OneLocationContainer by inject()
    /**
     * Registered in a property initializer so it exists before the fragment is created, which
     * registerForActivityResult requires; the result goes to permissionRequestResult.
     */
    private val requestGpsPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { permissionRequestResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate rather than onViewCreated, so returning from a detail screen does
        // not count a second screen view.
        mainViewModel.trackEvent(
            name = "Verbindungsauskunft",
            eventType = EventType.SCREEN_VIEW
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView.adapter = ConnectionAdapter(::connectionItemClick)
            recyclerView.addItemDecoration(
                ConnectionItemDecoration(
                    recyclerView.resources,
                    attributes
                )
            )

            // Observers are attached before the location lookup, so progress and results emitted
            // by the view model are already handled.
            setupLiveData()
            setupSearchRoutesButton()

            if (locationContainer.isFineLocationGranted()) {
                getUserLocation()
            } else {
                requestGpsPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }

    private fun setupSearchRoutesButton() {
        with(binding.filterActionButton) {
            // Because connectionFilterModel outlives the view, a recreated view gets the last
            // chosen filter label back instead of the default departure text.
            text = connectionFilterModel?.getConnectionString(context) ?: getString(R.string.one_widget_public_transport_departure_now)

            setOnClickListener {
                filterActionButtonClicked()
            }
        }
    }

    /**
     * Toggles the sheet: a non-expanded sheet is set up and expanded, an expanded one is collapsed
     * without applying anything.
     */
    private fun filterActionButtonClicked() = with(binding) {
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Reinstalled on every click, so dialogs opened from the sheet are tracked as pop-up
        // views.
        bottomSheet.onShowDialogHandler = { mainViewModel.trackEvent(name = it, eventType = EventType.POP_UP_VIEW) }
        if (behavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            // The callback runs when the user applies a filter: it stores the model, updates the
            // button label and reloads connections with it.
            bottomSheet.setup(connectionFilterModel ?: ConnectionFilterModel.DEFAULT, behavior) {
                this@RouteFragment.connectionFilterModel = it
                filterActionButton.text = it.getConnectionString(context)
                viewModel.loadConnections(this@RouteFragment.connectionFilterModel ?: ConnectionFilterModel.DEFAULT)
            }
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun connectionItemClick(connectionModel: ConnectionModel) {
        val navController = findNavController()
        // Only navigate while this screen is still the current destination
        if (navController.currentDestination?.id == R.id.public_transport_route) {
            // The chosen connection and the widget id go to the detail screen.
            navController.navigate(
                RouteFragmentDirections.routeToRouteDetail(
                    connectionModel,
                    args.widgetId
                )
            )
        }
    }

    private fun setupLiveData() = with(viewModel) {
        // Success fills the list, Empty shows the error view, and every other state goes to
        // handleError.
        state().observe(viewLifecycleOwner) { stateData ->
            when (stateData) {
                is StatefulViewModel.State.Success -> onConnectionsReady(stateData.data)
                is StatefulViewModel.State.Empty -> showErrorView()
                else -> handleError(stateData)
            }
        }

        viewEvents().observe(viewLifecycleOwner) { event ->
            when (event) {
                is StatefulViewModel.ViewEvent.Progress -> {
                    // While loading, the inputs and the filter button are disabled so no second
                    // search can start mid-request, and a stale error message is hidden.
                    binding.flProgress.isVisible = event.showProgress
                    binding.wayPointsInputs.isEnabled = !event.showProgress
                    binding.filterActionButton.isEnabled = !event.showProgress
                    if (event.showProgress) {
                        binding.errorMessageTextView.gone()
                    }
                }
                else -> {}
            }
        }

        // The inputs are rebuilt whenever the favourite flag changes; the two values passed to the
        // last lambda are ignored, and it reloads with the current filter.
        isFavouriteRoute().observe(viewLifecycleOwner) { isFavouriteRoute ->
            binding.wayPointsInputs.setupView(
                configValues,
                ::goToAutocomplete,
                ::changeTheFavourite,
                isFavouriteRoute,
                { _, _ -> loadConnections(connectionFilterModel ?: ConnectionFilterModel.DEFAULT) }
            )
        }
    }

    private fun goToAutocomplete(text: String, isOriginField: Boolean) {
        findNavController().navigate(
            RouteFragmentDirections.routeToAutocomplete(
                text,
                isOriginField,
                false,
                args.widgetId
            )
        )
    }

    private fun handleError(state: StatefulViewModel.State<*>) {
        // Every error shows the error view; network and no-connection errors also show the shared
        // foundation message, and any other state is ignored.
        when (state) {
            is StatefulViewModel.State.Error -> showErrorView()
            is StatefulViewModel.State.NetworkError -> {
                showErrorView()
                showNetworkError()
            }

            is StatefulViewModel.State.NoConnectionError -> {
                showErrorView()
                showNoConnection()
            }

            else -> Unit
        }
    }

    private fun showErrorView() = with(binding) {
        errorMessageTextView.visible()
        // Invisible rather than gone, so the list keeps its place in the layout.
        recyclerView.invisible()
    }

    private fun hideErrorView() = with(binding) {
        errorMessageTextView.gone()
        recyclerView.visible()
    }

    private fun onConnectionsReady(connectionList: List<ConnectionModel>) = with(binding) {
        // The error view is hidden first and shown again for an empty list, so an empty success
        // looks the same as the Empty state.
        hideErrorView()
        if (connectionList.isNotEmpty()) {
            (recyclerView.adapter as? ConnectionAdapter)?.replace(connectionList)
        } else {
            showErrorView()
        }
    }

    private fun getUserLocation() = with(locationContainer) {
        // A null position is passed unless config exists and has useCurrentPosition set, so GPS is
        // offered as origin only when the widget allows it.
        requestLastKnownLocation(viewLifecycleOwner) { latLng ->
            binding.wayPointsInputs.enableOriginGps(
                latLng.takeIf {
                    config?.useCurrentPosition ?: false
                }
            )
        }
    }

    private fun permissionRequestResult(isGranted: Boolean) {
        if (isGranted) {
            getUserLocation()
        }
        // The dialog result is tracked whether or not it was granted; when it is denied, no
        // location is requested.
        mainViewModel.trackLocationPermissionDialogAnalyticsEvent(isGranted)
    }
}
