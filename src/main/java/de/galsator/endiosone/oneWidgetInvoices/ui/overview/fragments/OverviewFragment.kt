/*
 * Shows the user's contracts in a swipeable carousel and keeps the header views in sync with the
 * page on screen: the selected contract's tariff, address and latest invoice. The data comes from
 * the activity-scoped MainViewModel. initViews sets up the pager adapter and the carousel
 * transformer, then observes the view model's state and progress events. A non-empty success fills
 * the adapter and shows index 0; an empty list or a non-success state shows the no-data view
 * instead. The list button and the options menu lead on to the other screens.
 */
package de.galsator.endiosone.oneWidgetInvoices.ui.overview.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.onNavDestinationSelected
import androidx.viewpager.widget.ViewPager
import de.galsator.endiosone.foundation.fragment.handleNonSuccessState
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.utils.R
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetInvoices.R as InvoicesR
import de.galsator.endiosone.oneWidgetInvoices.databinding.FragmentInvoicesOverviewBinding
import de.galsator.endiosone.oneWidgetInvoices.ui.extensions.getDateString
import de.galsator.endiosone.oneWidgetInvoices.ui.extensions.getType
import de.galsator.endiosone.oneWidgetInvoices.ui.deeplinkMenuHelper
import de.galsator.endiosone.oneWidgetInvoices.ui.overview.adapter.OverviewPagerAdapter
import de.galsator.endiosone.oneWidgetInvoices.ui.overview.animation.CarouselTransformer
import de.galsator.endiosone.oneWidgetInvoices.ui.viewmodel.MainViewModel
import de.galsator.endiosone.oneWidgetInvoices.ui.viewstate.InvoiceViewState
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * A fragment displaying invoice information in a carousel.
 */
class OverviewFragment : Fragment(InvoicesR.layout.fragment_invoices_overview) {

    private val binding by viewBinding(FragmentInvoicesOverviewBinding::bind)
    private val viewModel by activityViewModel<MainViewModel>()
    private lateinit var overviewAdapter: OverviewPagerAdapter
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // The safe calls fall back to an empty title when there is no widget config or tile data.
        requireActivity().title = viewModel.tileWidgetConfig?.tileData?.title.orEmpty()
        initViews()
    }

    private fun initViews() {
        overviewAdapter = OverviewPagerAdapter(childFragmentManager)
        val resources = resources

        // Grid-unit pixels divided by screen width give a fraction, so the transformer's page
        // offset scales with the display. For example, 96 px on a 1080 px wide screen gives about
        // 0.089.
        val widthFactorFloat =
            resources.getDimensionPixelSize(R.dimen.six_grid_unit) / resources.displayMetrics.widthPixels.toFloat()
        binding.fragmentInvoicesOverviewViewPager.let {
            it.adapter = overviewAdapter
            it.setPageTransformer(false, CarouselTransformer(widthFactorFloat))
        }

        // observe LiveData
        viewModel.state().observe(viewLifecycleOwner, ::handleSate)
        // Events only drive the progress overlay; any other event type is ignored in handleEvent.
        viewModel.viewEvents().observe(viewLifecycleOwner, ::handleEvent)
    }

    internal fun handleSate(state: StatefulViewModel.State<List<InvoiceViewState>>) {
        when {
            state is StatefulViewModel.State.Success -> if (state.data.isNotEmpty()) {
                overviewAdapter.setupContracts(state.data)
                // The listener captures this emission's list, so pager positions index the same
                // list the adapter received.
                pageChangeListener?.let { binding.fragmentInvoicesOverviewViewPager.removeOnPageChangeListener(it) }
                pageChangeListener = getOnPageChangeListener(state.data)
                binding.fragmentInvoicesOverviewViewPager.addOnPageChangeListener(pageChangeListener!!)
                // The header is filled for page 0 here because the listener only reacts to later
                // page selections.
                setViews(state.data, 0)
            } else {
                // An empty success is shown the same way as a failure.
                showErrorView()
            }
            else -> handleNonSuccessState(state) { showErrorView() }
        }
    }

    internal fun handleEvent(viewEvent: StatefulViewModel.ViewEvent) {
        when (viewEvent) {
            is StatefulViewModel.ViewEvent.Progress -> binding.flProgress.visibility = if (viewEvent.showProgress) View.VISIBLE else View.GONE
            else -> Unit
        }
    }

    private fun getOnPageChangeListener(contracts: List<InvoiceViewState>) =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // The position is used directly as an index into the captured contracts list.
            override fun onPageSelected(position: Int) = setViews(contracts, position)

            override fun onPageScrollStateChanged(state: Int) {
            }
        }

    /**
     * contractIndex must be within contracts' bounds, or the list access throws.
     */
    private fun setViews(contracts: List<InvoiceViewState>, contractIndex: Int) {
        val contract = contracts[contractIndex]
        binding.fragmentInvoicesOverviewTitle.text = contract.contract.tariff?.name
        binding.fragmentInvoicesOverviewAddress.text = getString(
            InvoicesR.string.invoices_address_format,
            contract.address.street,
            contract.address.number,
            contract.address.plz,
            contract.address.city
        )
        // maxByOrNull picks the invoice with the latest invoiceDate. With no invoices it yields
        // null, and the last-invoice fields are cleared.
        contract
            .contract
            .invoices
            .maxByOrNull { it.invoiceDate }
            ?.let { invoice ->
                binding.fragmentInvoicesOverviewLastInvoiceTitle.text = invoice.getType(requireContext())
                binding.fragmentInvoicesOverviewLastInvoiceDate.text = invoice.getDateString()
            } ?: run {
                binding.fragmentInvoicesOverviewLastInvoiceTitle.text = null
                binding.fragmentInvoicesOverviewLastInvoiceDate.text = null
            }
        // The button becomes visible only after a contract has been shown. Its click passes
        // contractIndex, so the list screen opens the same contract.
        binding.fragmentInvoicesOverviewListButton.let {
            it.visible()
            it.setOnClickListener { v ->
                v.findNavController().navigate(
                    OverviewFragmentDirections
                        .actionOverviewFragmentToListFragment(contractIndex)
                )
            }
        }
    }

    private fun showErrorView() {
        // The no-data view replaces the pager.
        binding.fragmentContractsOverviewNoData.visible()
        binding.fragmentInvoicesOverviewViewPager.gone()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(InvoicesR.menu.menu_invoices, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The deeplink helper adjusts the menu after the default preparation has run.
        deeplinkMenuHelper.prepareMenuForDeeplinksHandling(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == InvoicesR.id.nav_my_customer_data ||
            item.itemId == InvoicesR.id.nav_my_consumption ||
            item.itemId == InvoicesR.id.nav_customer_data
        ) {
            // These three items go to the deeplink helper with the widget id. Execution still
            // continues to the navigation attempt below.
            deeplinkMenuHelper.handleDeeplink(viewModel.widgetId, item)
        }

        // The result is true when the item id matches a navigation destination; otherwise the
        // superclass decides.
        return item.onNavDestinationSelected(findNavController()) || super.onOptionsItemSelected(item)
    }
}
