/*
 * Shows one contract's invoices in a list, newest first, and sends toolbar menu picks to deeplink
 * handling or navigation. The host activity is captured as a ToolbarTitleChangeListener in
 * onAttach, which runs before onViewCreated uses it to set the title. Contract data comes from the
 * activity-scoped MainViewModel, picked by the contractIndex navigation argument.
 */
package de.galsator.endiosone.oneWidgetInvoices.ui.list.fragments

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.onNavDestinationSelected
import androidx.recyclerview.widget.LinearLayoutManager
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.views.tile.decorations.TileItemDecoration
import de.galsator.endiosone.oneWidgetInvoices.R
import de.galsator.endiosone.oneWidgetInvoices.databinding.FragmentInvoicesListBinding
import de.galsator.endiosone.oneWidgetInvoices.ui.deeplinkMenuHelper
import de.galsator.endiosone.oneWidgetInvoices.ui.ToolbarTitleChangeListener
import de.galsator.endiosone.oneWidgetInvoices.ui.list.adapter.InvoicesListAdapter
import de.galsator.endiosone.oneWidgetInvoices.ui.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ListFragment : Fragment(R.layout.fragment_invoices_list) {
    private val args: ListFragmentArgs by navArgs()
    private val viewModel: MainViewModel by activityViewModel()
    /**
     * Assigned in onAttach, so it is ready before any view callback reads it.
     */
    private lateinit var toolbarTitleChangeListener: ToolbarTitleChangeListener
    private val binding: FragmentInvoicesListBinding by viewBinding(FragmentInvoicesListBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Falls back to an empty title when the widget config is null.
        toolbarTitleChangeListener.onToolbarTitleChanged(viewModel.tileWidgetConfig?.navBarListTitle ?: "")

        val listAdapter = InvoicesListAdapter(viewLifecycleOwner.lifecycleScope)
        // A missing contract or null invoices yields an empty list rather than an error; invoices
        // with dates 2, 5 and 3 show as 5, 3, 2.
        listAdapter.submitList(viewModel.getContractByIndex(args.contractIndex)?.invoices?.sortedByDescending { it.invoiceDate } ?: emptyList())


        binding.fragmentInvoicesListRecyclerView.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(TileItemDecoration())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ToolbarTitleChangeListener, or this cast throws
        // ClassCastException.
        toolbarTitleChangeListener = context as ToolbarTitleChangeListener
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        inflater.inflate(R.menu.menu_invoices, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        deeplinkMenuHelper.prepareMenuForDeeplinksHandling(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // These three items also trigger deeplink handling, and the item then still falls
            // through to the navigation check below.
            R.id.nav_my_customer_data,R.id.nav_my_consumption, R.id.nav_customer_data->deeplinkMenuHelper.handleDeeplink(viewModel.widgetId, item)
        }
        // Returns true when the item matches a navigation destination; otherwise the default
        // handling decides.
        return item.onNavDestinationSelected(findNavController())
                || super.onOptionsItemSelected(item)
    }

}
