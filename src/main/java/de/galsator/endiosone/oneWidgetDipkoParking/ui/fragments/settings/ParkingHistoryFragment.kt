/*
 * Shows a settings screen that lists parking processes for the current widget. They are loaded
 * through a TicketsViewModel built with the widget id of the activity-wide MainViewModel.
 * onViewCreated sets the toolbar title, attaches the loading, state and error observers, and only
 * then starts the load, so the observers are in place before results arrive. Each state emission
 * redraws the list as ParkingTicketDetailsView rows, newest start first. Tapping a row navigates
 * to the ticket detail screen with that process and the same onlyActiveTickets argument.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.foundation.views.utils.visibleOrGone
import de.galsator.endiosone.oneWidgetDipkoParking.R
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingProcess
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingFragmentParkingHistoryBinding
import de.galsator.endiosone.oneWidgetDipkoParking.ui.customViews.ParkingTicketDetailsView
import de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.BaseFragment
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.collectErrorCodeFlow
import de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel.MainViewModel
import de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel.TicketsViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ParkingHistoryFragment : BaseFragment(R.layout.one_widget_dipko_parking_fragment_parking_history) {
    private val binding by viewBinding(OneWidgetDipkoParkingFragmentParkingHistoryBinding::bind)
    private val viewModel: MainViewModel by activityViewModel()
    private val args: ParkingHistoryFragmentArgs by navArgs()
    /**
     * The factory runs lazily on first access and reads widgetId from the activity-scoped view
     * model, so this screen works on the same widget as the activity.
     */
    private val ticketsViewModel: TicketsViewModel by viewModel {
        parametersOf(viewModel.widgetId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.supportActionBar?.title =
            viewModel.configValues?.settingsMainParkingParkings.orEmpty()

        observeLoadingState()
        observeViewModelState()
        collectErrorCodeFlow(ticketsViewModel.errorCodeFlow)
        collectErrorCodeFlow(viewModel.errorCodeFlow)

        // The load flag is the negation of the navigation argument, so onlyActiveTickets = true
        // passes false.
        ticketsViewModel.loadData(!args.onlyActiveTickets)
    }

    private fun observeViewModelState() {
        with(ticketsViewModel.state()) {
            observe(viewLifecycleOwner) { state ->
                with(binding) {
                    // Clearing on every emission keeps repeated states from stacking duplicate
                    // rows.
                    oneWidgetDipkoParkingHistoryTickets.removeAllViews()
                    // Any non-success state, or a success with an empty list, falls through to the
                    // error view.
                    if (state is StatefulViewModel.State.Success && state.data.parkingProcesses.isNotEmpty()) {
                        state.data.parkingProcesses
                            .sortedByDescending { it.startDate }
                            .forEach {
                                oneWidgetDipkoParkingHistoryTickets.addView(
                                    createHistoryItem(
                                        it
                                    )
                                )
                            }
                    } else {
                        oneWidgetDipkoParkingFragmentParkingHistoryError.visible()
                    }
                }
            }
        }
    }

    private fun observeLoadingState() {
        ticketsViewModel
            .isLoading
            .observe(viewLifecycleOwner) { binding.oneWidgetDipkoParkingHistoryProgress.visibleOrGone(it) }
    }

    private fun createHistoryItem(parkingProcess: ParkingProcess): View {
        return ParkingTicketDetailsView(requireContext())
            .apply {
                setupUi(
                    parkingProcess,
                    ticketsViewModel.getProcessName(parkingProcess.isFlexParking),
                    viewModel.configValues?.settingsParkingTicketPrice.orEmpty()
                )
                // Passes onlyActiveTickets along, so the detail screen receives the same flag this
                // list was opened with.
                onClick = {
                    findNavController()
                        .navigate(
                            ParkingHistoryFragmentDirections.parkingHistoryToTicketDetail(
                                parkingProcess,
                                args.onlyActiveTickets
                            )
                        )
                }
            }
    }
}
