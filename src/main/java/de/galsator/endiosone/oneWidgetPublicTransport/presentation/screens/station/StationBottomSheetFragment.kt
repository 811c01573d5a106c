/*
 * Shows the departures of one station in a bottom sheet, using the station id and name passed as
 * navigation arguments. Once the view exists, it sets up the header, the departure list and two
 * observers on the view model, and only then asks the view model to load departures. Result states
 * decide whether the list or the error message is shown, and progress events toggle the spinner.
 * The view binding is valid only between onCreateView and onDestroyView, and every helper that
 * touches views relies on that window.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.station

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.invisible
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetPublicTransport.R
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.DepartureModel
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportFragmentStationBinding
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.station.adapter.DepartureAdapter
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.station.adapter.StationItemDecoration
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class StationBottomSheetFragment : BottomSheetDialogFragment() {

    private val oneAttributes: OneAttributes by inject()

    private val viewModel: StationViewModel by viewModel()

    private val args: StationBottomSheetFragmentArgs by navArgs()

    private var _binding: OneWidgetPublicTransportFragmentStationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so view code must run only while
     * the view exists.
     */
    private val binding get() = _binding!!

    private lateinit var departuresAdapter: DepartureAdapter

    /**
     * Read from the theme attributes on every access rather than stored.
     */
    private val backgroundColor: Int get() = oneAttributes.app.background.solid

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the returned root itself.
        _binding = OneWidgetPublicTransportFragmentStationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            root.setBackgroundColor(backgroundColor)

            bsHeader.apply {
                setHeader(getString(R.string.one_widget_public_transport_title_station))
                setSubHeader(args.stationName)
                setOnCloseClickListener {
                    this@StationBottomSheetFragment.dismiss()
                }
            }

            departuresAdapter = DepartureAdapter()

            recyclerView.apply {
                addItemDecoration(
                    StationItemDecoration(
                        resources,
                        oneAttributes
                    )
                )
                adapter = departuresAdapter
            }

            with(viewModel) {
                // Tying the observer to viewLifecycleOwner stops updates after onDestroyView, when
                // the binding has been cleared.
                state().observe(viewLifecycleOwner) { state ->
                    when (state) {
                        is StatefulViewModel.State.Success -> {
                            val departures = state.data as List<DepartureModel>
                            // A successful load can still carry an empty list, which
                            // onDepartureListReady sends to the error view.
                            onDepartureListReady(departures)
                        }
                        is StatefulViewModel.State.Empty -> {
                            // An Empty state gets the same error view as a failed load.
                            showErrorView()
                        }
                        else -> handleError(state)
                    }
                }

                viewEvents().observe(viewLifecycleOwner) { event ->
                    when (event) {
                        is StatefulViewModel.ViewEvent.Progress -> {
                            binding.progressBar.isVisible = event.showProgress

                            if (event.showProgress) {
                                // The error message is hidden when loading starts, so an old
                                // message does not stay next to the spinner.
                                hideErrorView()
                            }
                        }
                        else -> {}
                    }
                }

                // Called after both observers are registered, so the states and progress events
                // from this load reach them.
                loadDepartures(args.stationId)
            }
        }
    }

    private fun onDepartureListReady(departures: List<DepartureModel>) {
        // For example, zero departures show the error message, while three departures show the
        // list with three rows.
        if (departures.isEmpty()) {
            showErrorView()
        } else {
            hideErrorView()
            departuresAdapter.submitList(departures)
        }
    }

    private fun handleError(state: StatefulViewModel.State<*>) {
        // Error only switches views, while NetworkError and NoConnectionError first show the
        // shared foundation message. Any other state leaves the views unchanged.
        when(state) {
            is StatefulViewModel.State.Error -> { showErrorView() }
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

    private fun showErrorView() = binding.run {
        errorMessageTextView.visible()
        // The list is made invisible rather than gone, so it keeps its layout space while the
        // error text shows.
        recyclerView.invisible()
    }

    private fun hideErrorView() = binding.run {
        errorMessageTextView.gone()
        recyclerView.visible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views, because the fragment can outlive its view.
        _binding = null
    }
}
