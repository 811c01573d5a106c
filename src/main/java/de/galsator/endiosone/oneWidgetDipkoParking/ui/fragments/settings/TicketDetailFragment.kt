/*
 * Shows the details of one parking process passed in through navigation arguments, and lets the
 * user end it or extend it. onViewCreated stores the process in the fragment-scoped tickets view
 * model and builds the views once from the arguments. It then subscribes to loading, end-parking
 * and status LiveData bound to the view lifecycle. Config texts and icons come from the
 * activity-scoped main view model, so every screen in the activity shares them. A flex process is
 * ended through the tickets view model; any other process opens the purchase screen.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visibleOrGone
import de.galsator.endiosone.oneWidgetDipkoParking.R
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingProcess
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingFragmentTicketDetailsBinding
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingOptionItemViewBinding
import de.galsator.endiosone.oneWidgetDipkoParking.ui.customViews.ParkingTicketDetailsView
import de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.BaseFragment
import de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings.payments.StatusType
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.DateStringUtils
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.collectErrorCodeFlow
import de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel.MainViewModel
import de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel.TicketsViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Date

class TicketDetailFragment :
    BaseFragment(R.layout.one_widget_dipko_parking_fragment_ticket_details) {

    private val binding by viewBinding(OneWidgetDipkoParkingFragmentTicketDetailsBinding::bind)
    private val viewModel by activityViewModel<MainViewModel>()
    /**
     * Scoped to this fragment and built with the widgetId of the activity-scoped view model, which
     * is read lazily the first time ticketsViewModel is touched.
     */
    private val ticketsViewModel by viewModel<TicketsViewModel> { parametersOf(viewModel.widgetId) }
    private val args: TicketDetailFragmentArgs by navArgs()

    /**
     * The activity title depends on purchaseInProgress: the fix title while a purchase is running,
     * otherwise the settings parkings title. Either is null when configValues is missing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.title =
            if (viewModel.purchaseInProgress) viewModel.configValues?.fixTitle else viewModel.configValues?.settingsMainParkingParkings
        collectErrorCodeFlow(viewModel.errorCodeFlow)

        // Recorded on the view model before the UI and the observers are set up.
        ticketsViewModel.selectedParkingProcess = args.process
        initUi()

        observeLoadingState()
        observeEndParkingState()
        observeStatusMessage()
        // Errors from both view models are collected, so failures in either one reach the same
        // handling.
        collectErrorCodeFlow(ticketsViewModel.errorCodeFlow)
    }

    private fun observeLoadingState() {
        ticketsViewModel.isLoading
            .observe(viewLifecycleOwner) { isLoading ->
                binding.oneWidgetDipkoParkingTicketDetailsProgress.visibleOrGone(isLoading)
            }
    }

    private fun observeEndParkingState() {
        // Only a true value pops back. A false value leaves the user on the detail screen.
        ticketsViewModel.endParkingSuccessful
            .observe(viewLifecycleOwner) { isSuccessful ->
                if (isSuccessful) {
                    // ticket got ended
                    findNavController().popBackStack()
                }
            }
    }

    private fun observeStatusMessage() {
        ticketsViewModel.statusMessage
            .observe(viewLifecycleOwner) { event ->
                if (event.getContentIfNotHandled() != null) {
                    findNavController().navigate(TicketDetailFragmentDirections.ticketDetailToStatus(StatusType.PaymentAddFailure))
                }
            }
    }

    private fun initUi() = with(binding) {
        val config = viewModel.configValues
        val process = args.process
        oneWidgetDipkoParkingFragmentTicketDetailsTitle.text = process.licencePlate
        oneWidgetDipkoParkingFragmentTicketDetailsTariffButton.apply {
            text = config?.flexButtonRateInfo
            setOnClickListener {
                findNavController().navigate(
                    TicketDetailFragmentDirections.ticketDetailToInfo(process.parkingArea)
                )
            }
        }
        // ticket details view
        oneWidgetDipkoParkingFragmentTicketDetailsContainer.apply {
            // Clearing first keeps a recreated view from stacking duplicates. The container then
            // always holds the details view, followed by the time view.
            removeAllViews()
            ParkingTicketDetailsView(requireContext()).apply {
                // The displayed process name depends only on whether the process is flex parking.
                val parkingProcessName = ticketsViewModel.getProcessName(process.isFlexParking)
                // When the config or its price text is missing, orEmpty passes an empty string.
                setupUi(
                    process = process,
                    ticketTypeTitle = parkingProcessName,
                    ticketPriceTitle = viewModel.configValues?.settingsParkingTicketPrice.orEmpty()
                )
            }.also { addView(it) }

            // create view for parking process times
            val timeView = createTimeView(process)
            addView(timeView)
        }

        // Action button
        oneWidgetDipkoParkingFragmentTicketDetailsButton.apply {
            text =
                if (process.isFlexParking) config?.fixParkingDetailBottomSheetButtonEnd else config?.fixParkingDetailBottomSheetButtonExtendTime
            // The button only shows for active tickets, so both click paths below run only for
            // them.
            visibleOrGone(args.isActiveTicket)
            setOnClickListener {
                // A flex process is ended in place, and the endParkingSuccessful observer pops the
                // screen on success. A fixed process is handed to the purchase screen so its time
                // can be extended.
                if (process.isFlexParking) {
                    ticketsViewModel.endProcess(process)
                } else {
                    findNavController().navigate(
                        TicketDetailFragmentDirections.ticketDetailToPurchaseTicket(
                            process
                        )
                    )
                }
            }
        }
    }

    /**
     * Inflates the option row without a parent, restyles it as a static info box and returns its
     * root for the caller to add.
     */
    private fun createTimeView(process: ParkingProcess) = with(
        OneWidgetDipkoParkingOptionItemViewBinding.inflate(
            layoutInflater
        )
    ) {
        arrow.gone()
        separator.gone()
        root.setBackgroundResource(R.drawable.one_widget_dipko_parking_background_info_view)
        owdpParkingOptionMarkerBackground.setColorFilter(secondaryColor)
        oneWidgetDipkoParkingParkingIcon.load(viewModel.configValues?.fixTimePeriodIcon)
        // There are three layouts. An active flex ticket shows the duration from its start date to
        // endDateOrNow. An active fixed ticket shows its end time and the duration from now to
        // endDateOrNow. A finished ticket shows its start and end times.
        if (args.isActiveTicket) {
            if (process.isFlexParking) {
                titleTextView.gone()
                val durationString = DateStringUtils.getDurationStringLong(process.startDateAsDate, process.endDateOrNow)
                subTitleTextView.text =
                    getString(R.string.one_widget_dipko_parking_parking_details_duration, durationString)
            } else {
                titleTextView.text =
                    getString(
                        R.string.one_widget_dipko_parking_parkende,
                        DateStringUtils.getDateTimeString(requireContext(), process.endDateAsDate)
                    )
                // The duration starts at the current moment: a ticket ending at 14:30, viewed at
                // 14:00, covers 30 minutes.
                val durationString = DateStringUtils.getDurationStringLong(Date(), process.endDateOrNow)
                subTitleTextView.text =
                    getString(
                        R.string.one_widget_dipko_parking_parking_details_duration,
                        durationString
                    )
            }
        } else {
            // Finished tickets use the config title, and the subtitle is formatted with the short
            // start and end date strings.
            titleTextView.text = viewModel.configValues?.fixParkingDurationTitle
            val fromString = DateStringUtils.getShortDateTimeString(requireContext(), process.startDateAsDate)
            val toString = DateStringUtils.getShortDateTimeString(requireContext(), process.endDateAsDate)
            subTitleTextView.text = getString(
                R.string.one_widget_dipko_parking_finished_duration,
                fromString,
                toString
            )
        }
        // Returning root makes the view the result of the with block.
        root
    }
}
