/*
 * Shows the groups screen, filled once the view exists with data read synchronously from
 * mainViewModel. That data is the headline, a customer number line and the list of groups.
 * initRecyclerView formats the customer line, attaches the adapter and its spacing, loads the
 * groups and then swaps the progress bar for the list. Tapping a group navigates to its contracts
 * or to an explanation page, depending on whether payment data is available. An options menu tied
 * to the view lifecycle leads to the menu screen.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.groups

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetBankData2.R
import de.galsator.endiosone.oneWidgetBankData2.databinding.CssBankDataFragmentGetGroupsBinding
import de.galsator.endiosone.oneWidgetBankData2.domain.models.GroupModel
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.OneWidgetBankDataTileItemDecoration
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.base.BaseFragment

class GetGroupsFragment : BaseFragment(R.layout.css_bank_data_fragment_get_groups) {

    /**
     * Falls back to an empty title when there is no tile config or it has no group data.
     */
    override val toolBarTitle: String
        get() = mainViewModel.tileWidgetConfig?.groupBankData?.overviewNavText ?: ""

    private val binding: CssBankDataFragmentGetGroupsBinding by viewBinding {
        CssBankDataFragmentGetGroupsBinding.bind(
            it
        )
    }

    private val optionMenuProvider: MenuProvider by OptionMenuDelegate(R.menu.css_bank_data_menu) {
        optionsItemSelected(it)
    }

    /**
     * Created with the fragment instance rather than the view, so the same adapter is reattached
     * and refilled when the view is recreated.
     */
    private var groupsAdapter = GetGroupsAdapter { onGroupClick(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so the screen view is reported once per fragment instance and not
        // again when only the view is rebuilt.
        mainViewModel.trackEvent("Auswahl: Vertragsgruppen", eventType = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MenuHost)?.addMenuProvider(
            optionMenuProvider, viewLifecycleOwner
        )

        initRecyclerView()


        with(binding) {
            titleTextView.text = mainViewModel.tileWidgetConfig?.groupBankData?.overviewHeadline

            groupsContextSwitch.setupContextSwitch()
        }
    }

    /**
     * Returns true only for the menu entry it handled, which lets other items fall through to
     * other handlers.
     */
    private fun optionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menuFragment) {
            findNavController().navigate(R.id.menuFragment)
        }
        return item.itemId == R.id.menuFragment
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding.customerNumberTextView.let {
            it.text = getString(
                R.string.css_bank_data_customer_number,
                mainViewModel.tileWidgetConfig?.contractsData?.customerIdTitle,
                mainViewModel.customerNumber
            )
            it.setTextColorForAppBackground()
        }

        val groups = binding.recyclerViewGroups.apply {
            this.layoutManager = layoutManager
            adapter = groupsAdapter
        }
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                groups.adapter = null
            }
        })

        // The spacing is the shared two-grid-unit dimension converted to pixels, passed as the
        // decoration's third argument with the first two set to zero.
        val spaceL = groups.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.two_grid_unit)
        groups.addItemDecoration(OneWidgetBankDataTileItemDecoration(0, 0, spaceL))

        // Groups are read synchronously, so the list is complete before the progress bar is
        // hidden. An empty result still hides it and shows an empty list.
        groupsAdapter.addData(mainViewModel.groups)

        hideEmptyState()
    }

    private fun hideEmptyState() {
        with(binding) {
            progressBar.gone()
            recyclerViewGroups.visible()
        }
    }

    /**
     * The selected group is passed as the navigation argument to either destination.
     */
    private fun onGroupClick(groupSelected: GroupModel) {
       if (groupSelected.paymentBankData.available) {
           // Zahlung verfügbar: weiter zu den Verträgen
           findNavController().navigate(GetGroupsFragmentDirections.actionGetContracts(groupSelected))
       } else {
           // Weiter zur Erklärungsseite (Nur Zahlung nicht verfügbar)
           findNavController().navigate(GetGroupsFragmentDirections.actionGetExplanation(groupSelected))
       }
    }

}
