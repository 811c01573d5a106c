/*
 * Shows the contracts of the group passed as a navigation argument in a RecyclerView and routes
 * edit requests to the IBAN edit screen. Header, customer number and button texts come from the
 * shared mainViewModel's widget config. The list data comes from contractViewModel, which is
 * refreshed with the group when the view is created. Each emission of arrayContractList hands the
 * data to the adapter and swaps the progress bar for the list. Confirm-button clicks and row edit
 * clicks both go through redirectToEditIban, which always sends this fragment's group along with
 * the chosen type and IBAN.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.foundation.views.utils.visibleOrGone
import de.galsator.endiosone.oneWidgetBankData2.R
import de.galsator.endiosone.oneWidgetBankData2.databinding.CssBankDataFragmentGetContractsBinding
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.OneWidgetBankDataTileItemDecoration
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.base.BaseFragment
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.adapter.ContractAdapter
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.models.TypesItemListModel
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.viewmodel.ContractViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import de.galsator.endiosone.foundation.views.utils.R as UtilR

class ContractsFragment : BaseFragment(R.layout.css_bank_data_fragment_get_contracts) {
    private val binding by viewBinding(CssBankDataFragmentGetContractsBinding::bind)
    private val args: ContractsFragmentArgs by navArgs()
    private val contractViewModel: ContractViewModel by viewModel()

    /**
     * Tracking runs in onCreate rather than onViewCreated, so returning from the back stack
     * recreates the view without sending another screen-view event.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainViewModel.trackEvent(
            "\u00dcbersicht: Vertragsgruppen", eventType = EventType.SCREEN_VIEW
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Falls back to an empty title when the config or its contracts data is null.
     */
    override val toolBarTitle: String
        get() = mainViewModel.widgetConfigValues?.contractsData?.navText.orEmpty()

    private fun initView() {
        val contractGroup = args.group
        binding.titleTextView.text = contractGroup.label
        // An empty title is used when the config is missing, so the customer line still formats
        // with only the number.
        val customerIdTitle =
            mainViewModel.widgetConfigValues?.contractsData?.customerIdTitle ?: ""
        val customerIdValue = mainViewModel.customerNumber
        binding.customerNumberTextView.text = getString(
            R.string.css_bank_data_customer_number, customerIdTitle, customerIdValue
        )
        binding.customerNumberTextView.setTextColorForAppBackground()

        // The fixed quantity 2 picks the plural form of the heading, whatever number of contracts
        // is later loaded.
        binding.titleContractsTextView.text = requireContext().resources.getQuantityString(
            R.plurals.css_bank_data_map_invoices_text, 2
        )
        binding.titleContractsTextView.setTextColorForAppBackground()

        binding.confirmButton.text = mainViewModel.widgetConfigValues?.contractsData?.buttonText
        // The confirm button navigates with PAYBACK_BANK_DATA and an empty IBAN, unlike row edits,
        // which pass the row's own type and IBAN.
        binding.confirmButton.setOnClickListener {
            redirectToEditIban(
                TypesItemListModel.PAYBACK_BANK_DATA, ""
            )
        }
        val linearLayoutManager = LinearLayoutManager(activity)
        val group = args.group
        // The refresh starts before the observer below is attached, but a LiveData observer still
        // gets the latest value once the view lifecycle is started, so an early result is not
        // lost.
        contractViewModel.refreshData(group)
        // Contract numbers are shown only when the config flag is explicitly true; a missing
        // config hides them.
        val adapter = ContractAdapter(
            onEditIbanBankClick = { ibanType: TypesItemListModel, iban: String ->
                onEditIbanBankClick(
                    ibanType, iban
                )
            }, showContracts = configValues?.contractsData?.showContractNumber == true
        )
        val recyclerView = binding.recyclerViewContracts
        // Added once per view, not per emission: a recreated view gets the cached list and then
        // the refreshed one. It puts one grid unit in its third spacing argument and zero in the
        // first two.
        val decoration = OneWidgetBankDataTileItemDecoration(
            0, 0, recyclerView.resources
                .getDimensionPixelSize(UtilR.dimen.one_grid_unit)
        )
        recyclerView.addItemDecoration(decoration)

        // The progress bar stays up and the list hidden until the first emission.
        contractViewModel.arrayContractList.observe(viewLifecycleOwner) {
            recyclerView.adapter = adapter
            recyclerView.layoutManager = linearLayoutManager
            adapter.addData(it)
            hideEmptyState()
        }
        // Visibility is only ever raised here; for groups without confirmation the button keeps
        // whatever visibility the layout gives it.
        if (args.group.isConfirmationAvailable()) {
            binding.confirmButton.visibility = View.VISIBLE
        }
        binding.contractsContextSwitch.setupContextSwitch()

        // A missing config counts as no context switch, so the customer number is then shown.
        val isContextSwitchVisible =
            configValues?.contextSwitchData?.showContextSwitch == true

        // The customer number is only shown when no context switch is displayed
        binding.customerNumberTextView.visibleOrGone(isVisible = !isContextSwitchVisible)
    }

    private fun hideEmptyState() {
        binding.progressBar.gone()
        binding.recyclerViewContracts.visible()
    }

    private fun onEditIbanBankClick(ibanType: TypesItemListModel, iban: String) {
        redirectToEditIban(ibanType, iban)
    }

    /**
     * The group always comes from this fragment's args, so the edit screen stays tied to the group
     * being shown.
     */
    private fun redirectToEditIban(ibanType: TypesItemListModel, iban: String) {
        findNavController().navigate(
            ContractsFragmentDirections.actionEditIban(
                ibanType, args.group, iban
            )
        )
    }
}
