/*
 * Shows the user's purchased orders as a list inside the shared info view. On view creation it
 * logs a screen view. If the tile config has a purchased-tickets section, it sets the title and
 * header, inserts a RecyclerView under the header, and adds a buy button and a close button.
 * Without that section, none of this UI is built. Orders reach the list only through Success
 * states of the view model's LiveData, and tapping an order passes it to goToDetail.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.purchasedtickets

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.foundation.views.utils.R as UtilsR
import de.galsator.endiosone.oneWidgetBadersuite.R
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.BadersuiteOrder
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.BadersuiteFragment
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.purchasedtickets.adapter.OrderAdapter
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.purchasedtickets.decoration.OrderItemDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class PurchasedTicketsFragment : BadersuiteFragment<List<BadersuiteOrder>>() {

    /**
     * Koin builds the view model with the tile config as its parameter on first access, so
     * mainViewModel must already be usable at that point.
     */
    override val viewModel: PurchasedTicketsViewModel by viewModel {
        parametersOf(mainViewModel.tileWidgetConfig)
    }

    /**
     * The adapter is created once per fragment instance, and every tap forwards the tapped order
     * to the view model.
     */
    private val listAdapter = OrderAdapter {
        viewModel.goToDetail(it)
    }

    /**
     * This is lazy so the dimension is read only on first use, when the fragment has resources.
     */
    private val marginTop: Int by lazy {
        resources.getDimensionPixelSize(UtilsR.dimen.three_grid_unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainViewModel.trackEvent(
            name = "Erworbene Tickets Overview",
            type = EventType.SCREEN_VIEW
        )

        mainViewModel.tileWidgetConfig?.purchasedTicketsView?.let { purchasedTicketsView ->

            activity?.setTitle(purchasedTicketsView.purchasedTicketsViewNav)

            binding.oneWidgetBadersuiteFragmentInfoViewInfoView.apply {

                this.setup(
                    OneInfoViewState(
                        headerState = OneHeaderViewState(
                            header = purchasedTicketsView.purchasedTicketsViewHeadline
                        )
                    )
                )

                addRecyclerView(this)

                // Existing buttons are cleared first, so only the buy button (position 1) and the
                // close button (position 2) remain.
                additionalButtonsLayout.removeAllViews()

                this.addAdditionalButton(
                    buttonText = purchasedTicketsView.purchasedTicketsViewCTA,
                    style = 1,
                    clickListener = {
                        viewModel.buyTickets()
                    }
                )

                this.addAdditionalButton(
                    buttonText = getString(R.string.badersuite_close_widget_button),
                    style = 2,
                    clickListener = {
                        activity?.finish()
                    }
                )
            }
        }

        val resultLiveData = viewModel.state()
        // Because the observer is bound to the view lifecycle, updates stop once the view is
        // destroyed. Any state other than Success leaves the current list untouched.
        resultLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is StatefulViewModel.State.Success -> listAdapter.submitList(state.data)

                else -> {}
            }
        }
        // This runs after the observer is attached, so the state it produces updates the list.
        viewModel.setState()
    }

    /**
     * Builds a full-size vertical list that uses the shared adapter and two-grid-unit item
     * spacing. It then adds the list to the info view's bottom placeholder.
     */
    private fun addRecyclerView(
        infoView: OneInfoView
    ) {
        RecyclerView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            layoutManager = LinearLayoutManager(requireContext())
            adapter = listAdapter
            addItemDecoration(
                OrderItemDecoration(
                    resources.getDimensionPixelSize(UtilsR.dimen.two_grid_unit)
                )
            )
        }.also { recyclerView ->
            infoView.placeholderBottom.apply {
                // Only top padding is set, which separates the list from the header by three grid
                // units, and the placeholder is made visible.
                setPadding(0, marginTop, 0, 0)
                visible()
            }.addView(recyclerView)
        }
    }
}
