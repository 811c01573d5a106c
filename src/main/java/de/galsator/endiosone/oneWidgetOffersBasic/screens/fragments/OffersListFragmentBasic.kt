/*
 * Lists offers in a RecyclerView through the basic adapter, on top of OffersListFragment. It adds
 * a loading indicator and handles the filter and map menu entries. A tap on an item stores the
 * offer's detail model in OneDetailService, starts OffersDetailActivityBasic with the view model's
 * widget id, and then tracks the open through the view model. Each change in loader state shows or
 * hides the progress view and rebuilds the options menu.
 */
package de.galsator.endiosone.oneWidgetOffersBasic.screens.fragments

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.pickers.filter.OneFilterBottomSheet
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.oneWidgetOffers.adapters.OneWidgetOffersOverviewListAdapter
import de.galsator.endiosone.oneWidgetOffers.screens.fragments.OffersListFragment
import de.galsator.endiosone.oneWidgetOffersBasic.R
import de.galsator.endiosone.oneWidgetOffersBasic.adapters.OneWidgetOffersOverviewListAdapterBasic
import de.galsator.endiosone.oneWidgetOffersBasic.databinding.OneWidgetOffersListFragmentBinding
import de.galsator.endiosone.oneWidgetOffersBasic.screens.activities.OffersDetailActivityBasic
import de.galsator.endiosone.oneWidgetOffersBasic.utils.OneWidgetOffersHelperBasic

/*
 *  OffersListFragmentBasic
 */
class OffersListFragmentBasic :
    OffersListFragment(R.layout.one_widget_offers_list_fragment) {

    private val binding: OneWidgetOffersListFragmentBinding by viewBinding(
        OneWidgetOffersListFragmentBinding::bind
    )

    /**
     * Runs the same three steps, in the same order, as the map fragment's openDetailActivity.
     */
    override var overviewListAdapter: OneWidgetOffersOverviewListAdapter<*> =
        OneWidgetOffersOverviewListAdapterBasic(
            clickListener = {
                OneDetailService.setDetailModel(OneWidgetOffersHelperBasic.getDetailModel(it))

                ContextCompat.startActivity(
                    requireContext(),
                    OffersDetailActivityBasic.intent(context, widgetId = viewModel.widgetId, it),
                    null
                )
                viewModel.trackAnalyticsEvenOnOpenDetailView(it)
            }
        )

    override val menuId: Int get() = R.menu.one_widget_offers_menu_list
    override val bottomFilterSheet: OneFilterBottomSheet get() = binding.bottomFilterSheet
    override val errorMessageTextView: OneTextView get() = binding.errorMessageTextView
    override val recyclerView: RecyclerView get() = binding.recyclerView


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // True shows the progress overlay, and false sets it to GONE so it takes no space. The
        // menu is invalidated on every change so that its items are created again.
        offersLoaderLiveData.observe(viewLifecycleOwner) {
            val progressBar = binding.flProgress
            progressBar.visibility = if (it) View.VISIBLE else View.GONE

            (activity as? MenuHost)?.invalidateMenu() // refresh menu
        }
    }

    override fun optionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.filterButton -> {
                bottomFilterSheet.expand()
                trackFilterBottomSheetEvent()
            }
            R.id.oneWidgetOffersMapFragment -> {
                // The menu item id is also used as the destination id in the navigation graph.
                findNavController(
                ).navigate(item.itemId)
            }
        }

        // True only for the two ids handled above, and any other item returns false.
        return item.itemId in listOf(R.id.filterButton, R.id.oneWidgetOffersMapFragment)
    }
}
