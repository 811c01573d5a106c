/*
 * Shows the overview screen for one contract. When the view model's state becomes Success, the
 * contract fills the title, an optional contract-number subtitle, a list of rows and an optional
 * action button. The rows come from the view model's getOverviewModels. A click on a row is routed
 * by the row's end icon to a detail view, a budget-billing dialog or a PDF opener. Widget
 * configuration values supply the nav title, labels, dialog texts and button visibility, and
 * analytics events go through sharedViewModel.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.contractoverview

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.OneTheme
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.oneWidgetCssContracts.R
import de.galsator.endiosone.oneWidgetCssContracts.config.page.overview.OverviewConfigValues
import de.galsator.endiosone.oneWidgetCssContracts.data.network.response.Contract
import de.galsator.endiosone.oneWidgetCssContracts.databinding.CssContractsFragmentContractOverviewBinding
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.BaseFragment
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.contractoverview.adapter.ContractOverviewAdapter
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.contractoverview.adapter.ContractOverviewItemDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

class ContractOverviewFragment : BaseFragment<Contract>() {

    override val layoutId: Int = R.layout.css_contracts_fragment_contract_overview
    /**
     * The widgetId is handed to the view model's Koin definition as a parameter.
     */
    override val viewModel: ContractOverviewViewModel by viewModel { parametersOf(widgetId) }

    override val navBarTitle: String
        get() = overviewConfigValues?.overviewNav ?: ""

    private val binding by viewBinding(CssContractsFragmentContractOverviewBinding::bind)

    /**
     * Resolved lazily from the global Koin container and used only to build the list's item
     * decoration.
     */
    private val theme: OneTheme by GlobalContext.get().inject()

    override val showMenu: Boolean
        get() = true

    private val overviewConfigValues: OverviewConfigValues?
        get() = widgetConfigValues?.overview

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only Success is handled, so other states leave the views as they were. Observing with
        // viewLifecycleOwner limits updates to the lifetime of the view that owns the binding.
        viewModel.state().observe(viewLifecycleOwner) {
            when (it) {
                is StatefulViewModel.State.Success -> set(binding, it.data)
                else -> Unit
            }
        }
        binding.cssContractsFragmentContractContextSwitch.setupContextSwitch()

    }

    private fun set(binding: CssContractsFragmentContractOverviewBinding, item: Contract) = with(binding) {
        // The tariff name wins, and the label is shown only when tariffName is null.
        cssContractsFragmentContractOverviewTitle.text = item.tariffName ?: item.label
        cssContractsFragmentContractOverviewSubTitle.visibility = if (widgetConfigValues?.showContractNumber == true) View.VISIBLE else View.GONE
        cssContractsFragmentContractOverviewSubTitle.setTextColorForAppBackground()
        // A null contractNumber leaves the subtitle text null. Otherwise the configured label and
        // the number are joined on separate lines, so label "No." and number "42" give "No.\n42".
        // Without a label, only the number is shown.
        cssContractsFragmentContractOverviewSubTitle.text = item.contractNumber?.let {
            listOfNotNull(overviewConfigValues?.contractNumberLabel, item.contractNumber).takeIf { it.isNotEmpty() }?.joinToString("\n")
        }

        cssContractsFragmentContractOverviewRecyclerView.apply {
            addItemDecoration(ContractOverviewItemDecoration(requireContext(), theme))

            adapter = ContractOverviewAdapter(viewModel.getOverviewModels(item)) { itemClicked ->
                // The end icon of the clicked row decides which action is taken
                when (itemClicked.endIconRes) {
                    // The row's subtitle is the value passed on to the detail navigation.
                    R.drawable.css_contracts_ic_info -> viewModel.goToDetail(itemClicked.subtitle)
                    R.drawable.css_contracts_ic_edit -> {
                        val budgetBilling = item.budgetBilling
                        // The individual text is chosen only when individual is exactly true. Any
                        // other value, or a missing budgetBilling, falls back to the combined
                        // text.
                        val description = if (budgetBilling != null) {
                            if (budgetBilling.individual == true) {
                                overviewConfigValues?.changePaymentTextIndividual
                            } else {
                                overviewConfigValues?.changePaymentTextCombined
                            }
                        } else {
                            overviewConfigValues?.changePaymentTextCombined
                        }
                        val dialog = OneDialog(requireContext())
                        dialog.setTitle("Abschlag anpassen")
                        dialog.setMessage(description)


                        // Confirming closes the dialog before opening budget billing. It then logs
                        // both a user-decision event and a deeplink event.
                        dialog.setPositiveButton("OK") {
                            dialog.dismiss()
                            viewModel.openBudgetBilling()
                            sharedViewModel.trackEvent(
                                "Abschlagsanpassung gewünscht",
                                eventType = EventType.USER_DECISION
                            )
                            sharedViewModel.trackEvent(name = "CSS Abschlag", eventType = EventType.DEEPLINK)
                        }

                        // Cancelling logs only the user-decision event and opens nothing.
                        dialog.setNegativeButton("Abbrechen") {
                            sharedViewModel.trackEvent(
                                "Keine Abschlagsanpassung gewünscht",
                                eventType = EventType.USER_DECISION
                            )
                            dialog.dismiss()
                        }

                        dialog.show()

                        // Logged as soon as the dialog is shown, before the user picks either
                        // button.
                        sharedViewModel.trackEvent("Abschlag anpassen", eventType = EventType.POP_UP_VIEW)
                    }
                    R.drawable.css_contracts_ic_chevron_right -> {
                        // The row id identifies which document the view model opens.
                        viewModel.openPdf(itemClicked.id, requireContext())
                    }
                }
            }
        }

        // Hidden unless showButton is explicitly true, so a missing config also hides the button.
        cssContractsFragmentContractOverviewButton.isGone = !(overviewConfigValues?.showButton ?: false)
        cssContractsFragmentContractOverviewButton.text = overviewConfigValues?.buttonText
        cssContractsFragmentContractOverviewButton.setOnClickListener {
            viewModel.buttonClicked()
        }
    }

}
