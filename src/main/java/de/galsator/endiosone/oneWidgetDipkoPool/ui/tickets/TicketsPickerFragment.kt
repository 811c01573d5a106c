/*
 * Shows the ticket types for a chosen time slot, lets the user set a count per type, and moves on
 * to personalisation once the view model accepts the selection. On view creation the fragment
 * styles its views, builds the list, asks the view model to load tickets for the session's bath,
 * capped by the slot's available tickets, and then observes state and progress events. Success
 * states redraw the list, sum and counter. Any other state blocks proceeding and goes to the
 * shared error handling, whose retry repeats the same load. The activity-scoped session view model
 * supplies config and the bath, and receives the booking choices before navigation.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.app.R
import de.galsator.endiosone.app.databinding.FragmentTicketsPickerBinding
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetDipkoPool.config.PersonalisationConfigValues
import de.galsator.endiosone.oneWidgetDipkoPool.config.TicketsPickerConfigValues
import de.galsator.endiosone.oneWidgetDipkoPool.ui.DipkoPoolMainActivity
import de.galsator.endiosone.oneWidgetDipkoPool.ui.DipkoPoolMainView
import de.galsator.endiosone.oneWidgetDipkoPool.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.errors.ErrorBottomSheetFragment
import de.galsator.endiosone.oneWidgetDipkoPool.ui.errors.ErrorBottomSheetFragmentFactory
import de.galsator.endiosone.oneWidgetDipkoPool.ui.errors.checkAuthorizationAndShowLoginDependsOnStatus
import de.galsator.endiosone.oneWidgetDipkoPool.ui.errors.handleNonSuccessStateWithBottomSheet
import de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions.toDecimalFormatString
import de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets.model.TicketsPickerModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets.model.mapToBookingTicket
import de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets.recycler.TicketPickerListItemDecoration
import de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets.recycler.TicketsTypeAdapter
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TicketsPickerFragment : Fragment(R.layout.fragment_tickets_picker) {

    private val binding : FragmentTicketsPickerBinding by viewBinding {
        FragmentTicketsPickerBinding.bind(it)
    }

    /**
     * Lazy because requireView only works once the view exists. Its first use is in the proceed
     * click listener, which can only fire after onViewCreated.
     */
    private val navController : NavController by lazy{
        Navigation.findNavController(requireView())
    }
    private val oneStyles: OneStyles by inject()
    private val errorBottomFactory: ErrorBottomSheetFragmentFactory by inject { parametersOf(sessionViewModel.widgetId) }
    private val oneAttributes: OneAttributes by inject()
    internal val sessionViewModel: SessionViewModel by activityViewModel()
    internal val viewModel: TicketsPickerViewModel by viewModel()
    /**
     * Both config lookups run once, on first access. If the session had no config then, they stay
     * null and the texts set from them are null.
     */
    private val ticketsPickerConfigKeys : TicketsPickerConfigValues? by lazy {
        sessionViewModel.widgetConfigValues?.ticketsPickerConfigValues
    }
    private val personalizationConfigValues : PersonalisationConfigValues? by lazy {
        sessionViewModel.widgetConfigValues?.personalisationConfigValues
    }
    internal val args : TicketsPickerFragmentArgs by navArgs()
    private lateinit var mainView: DipkoPoolMainView
    private lateinit var listAdapter : TicketsTypeAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is any other activity. The result drives the progress
        // indicator.
        mainView = context as DipkoPoolMainActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initRecycler()
        // Without a bath in the session no load starts, and the screen keeps the values set in
        // initViews.
        sessionViewModel.bathModel?.let { bathModel ->
            viewModel.getBathTickets(bathModel, args.timeSlotData.availableTickets)
        }
        viewModel.state().observe(viewLifecycleOwner) { state ->
            if (state is StatefulViewModel.State.Success) {
                updateScreen(state.data)
            } else {
                // Any non-success state disables proceeding, so a failed or stale result can't be
                // booked.
                binding.btnProceed.isEnabled = false
                checkAuthorizationAndShowLoginDependsOnStatus(state)
                // A null result means no sheet is needed, and the safe call then skips showing
                // one.
                handleNonSuccessStateWithBottomSheet(
                    state,
                    null,
                    sessionViewModel.widgetId
                )?.showBottomSheetDialogue(
                    childFragmentManager,
                    onPositiveClickListener = {
                        // Reload the tickets for the current bath
                        sessionViewModel.bathModel?.let {
                            viewModel.getBathTickets(it, args.timeSlotData.availableTickets)
                        }
                    }
                )
            }
        }
        viewModel.viewEvents().observe(viewLifecycleOwner) { viewEvent ->
            if(viewEvent is StatefulViewModel.ViewEvent.Progress){
                // The button is enabled only while no progress is shown. A non-success state
                // arriving later disables it again.
                binding.btnProceed.isEnabled = !viewEvent.showProgress
                mainView.showProgressIndicator(viewEvent.showProgress)
            }
        }
    }

    private fun updateScreen(ticketsPickerModel: TicketsPickerModel){
        listAdapter.updateData(ticketsPickerModel.data)
        // The sum is formatted with the pattern "0.00" and inserted into the euro_format string
        // resource.
        binding.tvSumValue.text = getString(R.string.euro_format, ticketsPickerModel.sum.toDecimalFormatString("0.00"))
        binding.tvTicketsNumber.text = ticketsPickerModel.availableTicketsCount.toString()
        // When no tickets are available, the headings and counter are dimmed to half opacity.
        binding.tvTitle1.alpha = if(ticketsPickerModel.isTicketsAvailable) 1f else 0.5f
        binding.tvTitle2.alpha = if(ticketsPickerModel.isTicketsAvailable) 1f else 0.5f
        binding.tvTicketsNumber.alpha = if(ticketsPickerModel.isTicketsAvailable) 1f else 0.5f
    }

    private fun initViews(){
        binding.run {
            oneStyles.view.groupBackgroundStyle.applyTo(clBackground)
            tvHeadline.text = ticketsPickerConfigKeys?.headline
            tvSumTitle.text = ticketsPickerConfigKeys?.sumText
            tvTax.text = ticketsPickerConfigKeys?.pickerTax
            // Before the first successful load, the counter shows the bath's per-purchase maximum,
            // or 0 without a bath. The first success state replaces it with availableTicketsCount.
            tvTicketsNumber.text = (sessionViewModel.bathModel?.maxItemsPerPurchase ?: 0).toString()
            btnProceed.setOnClickListener {
                // Booking info is written only after validation passes. The later screens then
                // read the time slot and the mapped tickets from the shared session. The title
                // argument falls back to an empty string.
                if(viewModel.isTicketsDataValid()){
                    sessionViewModel.bookingInfoModel.timeSlot = args.timeSlotData
                    sessionViewModel.bookingInfoModel.tickets = viewModel.getTicketsData().map { it.mapToBookingTicket() }
                    navController.navigate(
                        TicketsPickerFragmentDirections.actionTicketsPickerFragmentToPersonalizationFragment(
                            personalizationConfigValues?.title ?: ""
                        )
                    )
                }else {
                    // An invalid selection shows a TICKETS_PICKER error sheet without a retry
                    // action, and the user stays on this screen.
                    ErrorBottomSheetFragment.newInstance(
                        errorBottomFactory.get(
                            requireContext(),
                            ErrorBottomSheetFragmentFactory.Companion.ErrorType.ERROR,
                            ErrorBottomSheetFragmentFactory.Companion.RequestType.TICKETS_PICKER
                        )
                    ).showBottomSheetDialogue(childFragmentManager)
                }
            }
        }
    }

    private fun initRecycler(){
        // The adapter passes the tapped item, which is stored as a parcelable under the "data" key
        // for the dialogue to read.
        listAdapter = TicketsTypeAdapter {
            val dialogue = TicketsPickerDialogue.newInstance(
                Bundle().apply {
                    putParcelable("data", it)
                }
            )
            // The chosen count goes straight to the view model. Its next state reaches
            // updateScreen through the observer above.
            dialogue.onTicketsCountSelectListener = viewModel::updateTicketData
            dialogue.show(childFragmentManager, dialogue.tag)
        }
        binding.run {
            recycler.adapter = listAdapter
            recycler.layoutManager = LinearLayoutManager(recycler.context, RecyclerView.VERTICAL, false)
            // initRecycler runs once per created view on a fresh binding, so decorations do not
            // pile up on one RecyclerView.
            recycler.addItemDecoration(
                TicketPickerListItemDecoration(
                    recycler.resources,
                    oneAttributes
                )
            )
        }
    }

}
