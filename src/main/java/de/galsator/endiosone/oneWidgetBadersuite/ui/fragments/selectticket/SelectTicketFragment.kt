/*
 * Shows the tariffs for ticket selection, with a bottom sheet holding the running sum and a buy
 * button. The activity-scoped view model supplies the tile widget config, which fills the texts
 * and is also passed to this screen's own view model. Count changes reported by the adapter update
 * the sum and enable buying only above zero. A buy click calls buyTickets, whose NavigateTo events
 * drive navigation, while Success states fill the list. setState is called last, after both
 * observers are attached.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.selectticket

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetBadersuite.R
import de.galsator.endiosone.oneWidgetBadersuite.databinding.BadersuiteFragmentSelectTicketBinding
import de.galsator.endiosone.oneWidgetBadersuite.ui.BadersuiteViewModel
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.purchasedtickets.decoration.OrderItemDecoration
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.selectticket.adapter.TariffAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class SelectTicketFragment :
    Fragment(R.layout.badersuite_fragment_select_ticket) {

    private val binding by viewBinding(BadersuiteFragmentSelectTicketBinding::bind)
    private val mainViewModel by activityViewModel<BadersuiteViewModel>()
    /**
     * The config is read from the shared view model when this view model is first accessed, so
     * tileWidgetConfig must already be set by then.
     */
    private val viewModel by viewModel<SelectTicketViewModel> {
        parametersOf(mainViewModel.tileWidgetConfig)
    }

    /**
     * The adapter is built together with the fragment, but its callbacks use binding, which only
     * works while the view exists; the second callback argument is ignored.
     */
    private val listAdapter = TariffAdapter(
        listener = { total, _ ->
            with(binding.badersuiteFragmentSelectTicketSumBottomSheet) {
                sum = total
                // A total of 0.0 disables the button, and any positive total enables it.
                buttonEnabled = total > 0
            }
        },
        trackEventTicketPicker = {
            mainViewModel.trackEvent("Ticket Anzahl", type = EventType.POP_UP_VIEW)
        },
        trackEventShowInfo = {
            mainViewModel.trackEvent("Tarif Details", type = EventType.POP_UP_VIEW)
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainViewModel.trackEvent("Ticketauswahl", type = EventType.SCREEN_VIEW)

        // If the config or its selectTicketView is null, no texts, bottom sheet setup, adapter or
        // decoration are applied, though state is still observed below.
        mainViewModel.tileWidgetConfig?.selectTicketView?.let { config ->
            activity?.title = config.selectTicketViewNav
            with(binding) {
                badersuiteFragmentSelectTicketHeadlineView.text = config.selectTicketViewHeadline
                badersuiteFragmentSelectTicketDescriptionView.text = config.selectTicketViewDescription
                with(badersuiteFragmentSelectTicketSumBottomSheet) {
                    buttonText = config.selectTicketViewCTA
                    vatText = config.selectTicketViewVAT
                    // Starting at 0.0 shows an empty sum before any count callback arrives.
                    sum = 0.0
                    clickListener = { viewModel.buyTickets() }
                    expand()
                }

                badersuiteFragmentSelectTicketRecyclerView.apply {
                    adapter = listAdapter
                    addItemDecoration(
                        OrderItemDecoration(
                            resources.getDimensionPixelSize(
                                de.galsator.endiosone.foundation.views.utils.R.dimen.two_grid_unit
                            )
                        )
                    )
                    // keep the last items scrollable above the bottom sheet
                    post {
                        // Posting waits for a layout pass so the sheet's height reflects its
                        // measured size; the padding is set once and does not follow later size
                        // changes.
                        badersuiteFragmentSelectTicketRecyclerView
                            .setPadding(0, 0, 0, badersuiteFragmentSelectTicketSumBottomSheet.height)
                    }
                }
            }
        }

        // Only NavigateTo events act; all other events are ignored.
        viewModel.viewEvents().observe(viewLifecycleOwner) { viewEvent ->
            when (viewEvent) {
                is StatefulViewModel.ViewEvent.NavigateTo -> findNavController().navigate(viewEvent.navDirection)
                else -> Unit
            }
        }

        // Non-Success states leave the current list as it is.
        viewModel.state().observe(viewLifecycleOwner) { state ->
            when (state) {
                is StatefulViewModel.State.Success -> listAdapter.submitList(state.data)
                else -> Unit
            }
        }

        // This runs after both observers are registered so the resulting state and events reach
        // them.
        viewModel.setState()
    }
}
