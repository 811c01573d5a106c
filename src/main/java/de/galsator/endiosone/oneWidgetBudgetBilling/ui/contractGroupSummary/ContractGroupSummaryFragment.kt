/*
 * Renders the budget-billing summary for one contract group: the current payment, one row per
 * contract, an optional hint about a pending payment and an optional button that opens the billing
 * plan. onViewCreated sets up the parts that do not depend on data, such as the edit-payment
 * button, group styling and the context switch, and then calls observeData. Each value emitted by
 * mainViewModel.contractGroupSummaryScreenState redraws the payment row, the contract rows, the
 * hint, the header and the button visibility. A null value hides the whole screen container and
 * shows an empty-data toast instead. Screen texts and flags come from the contract group summary
 * part of configValues.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.contractGroupSummary

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.showEmptyDataToast
import de.galsator.endiosone.foundation.fragment.showError
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.setIconTintForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.dimen.toPx
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.theme.utils.toSemiTransparentColor
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.setTextOrGone
import de.galsator.endiosone.foundation.views.utils.visibleOrGone
import de.galsator.endiosone.oneWidgetBudgetBilling.R
import de.galsator.endiosone.oneWidgetBudgetBilling.config.ContractGroupSummaryConfig
import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp.ContractGroupSummaryModel
import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp.getContractIconTypeResourceId
import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp.GroupSummaryContract
import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.server.Plan
import de.galsator.endiosone.oneWidgetBudgetBilling.databinding.BudgetBillingFragmentContractGroupSummaryBinding
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.baseClasses.BaseFragment
import de.galsator.endiosone.oneWidgetBudgetBilling.utils.formatToCurrency

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools

class ContractGroupSummaryFragment : BaseFragment(R.layout.budget_billing_fragment_contract_group_summary) {

    companion object {
        /**
         * The payment header shows this dash when the current payment is the zero marker, in place
         * of a formatted amount.
         */
        const val INVALID_CURRENT_PAYMENT_HEADER = "-"
        /**
         * Compared with == against model.currentPayment, so only an amount of exactly zero counts
         * as "no payment available".
         */
        const val INVALID_CURRENT_PAYMENT = 0.0f
    }

    private val binding by viewBinding(BudgetBillingFragmentContractGroupSummaryBinding::bind)

    /**
     * GlobalContext.get() needs Koin to be started before this fragment is constructed, because
     * the root scope is fetched when the field is initialised.
     */
    private val rootScope = GlobalContext.get().scopeRegistry.rootScope
    /**
     * Resolved from the root scope on first access, not at construction.
     */
    private val styles: OneStyles by lazy(KoinPlatformTools.defaultLazyMode()) { rootScope.get<OneStyles>() }

    /**
     * Re-reads configValues on every access, so it is null whenever no configuration is present
     * and every text derived from it is then null.
     */
    private val summaryScreenConfigs: ContractGroupSummaryConfig?
        get() = configValues?.contractGroupSummaryScreen

    /**
     * Falls back to an empty title when the summary config is missing.
     */
    override fun getToolbarTitle() = summaryScreenConfigs?.toolbarTitle.orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent in onCreate, so it fires once per fragment instance and not again when only the
        // view is recreated.
        mainViewModel.trackEvent("Übersicht: Vertragsgruppen", eventType = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            buttonCta.apply {
                text = summaryScreenConfigs?.buttonText
                // Navigation to the edit-payment screen is wired once here; observeData later only
                // toggles the button's visibility for read-only models.
                setOnClickListener {
                    findNavController().navigate(
                        ContractGroupSummaryFragmentDirections.actionToEditPaymentFragment()
                    )
                }
            }

            contractsTitle.setTextColorForAppBackground()

            // The same group background style is applied to the payment row and the contract list
            // so both appear as matching cards.
            styles.view.groupBackgroundStyle.apply {
                applyTo(currentPaymentRow)
                applyTo(contractsList)
            }

            fragmentCssBudgetGroupContextSwitch.setupContextSwitch()

            // Shows the customer-number block only when showContextSwitch is explicitly false; a
            // missing config or flag yields null, which is not equal to false, so the block is
            // hidden.
            headerView.llCustomerNumber.visibleOrGone(configValues?.contractsOverviewScreen?.showContextSwitch == false)
        }

        observeData()
    }

    /**
     * The hint is visible only when the plan has a pendingPayment, and its outlined background is
     * rebuilt on each call.
     */
    private fun setupHintLayout(plan: Plan?) = binding.apply {
        llHint.visibility = if (plan?.pendingPayment != null) View.VISIBLE else View.GONE

        val hintBackgroundShape = GradientDrawable()
        hintBackgroundShape.apply {
            // Uses the item style's corner radius, but the group style's solid colour, or black
            // when none is set, made semi-transparent for the stroke.
            cornerRadius = styles.view.itemBackgroundStyle.attributes.dimens?.corner.toPx()
            setStroke(
                llHint.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.eighth_grid_unit),
                ColorStateList.valueOf(
                    (styles.view.groupBackgroundStyle.attributes.colorsBackground?.solid ?: Color.BLACK).toSemiTransparentColor()
                )
            )
        }
        llHint.background = hintBackgroundShape

        ivHint.setIconTintForAppBackground()
        tvHint.apply {
            // Stays null when there is no pending payment, and setTextOrGone then hides the text
            // view as well.
            val hintText = plan?.pendingPayment?.let {
                getString(
                    R.string.one_widget_budget_billing_discount_adjustment_int,
                    it.formattedPrice,
                    it.formattedDate
                )
            }
            setTextOrGone(hintText)
            setTextColorForAppBackground()
        }
    }

    private fun observeData() {
        // Bound to viewLifecycleOwner, so emissions stop reaching this code once the view is
        // destroyed, and a recreated view gets a fresh observer.
        mainViewModel.contractGroupSummaryScreenState.observe(viewLifecycleOwner) { model ->
            if (model == null) {
                binding.screenContainer.gone()
                showEmptyDataToast()
                return@observe
            }
            binding.screenContainer.visibility = View.VISIBLE

            setupCurrentPayment(model)
            addAllContracts(model.contracts)
            setupHintLayout(model.plan)

            // Visible only when the plan is available and the config enables the billing plan; a
            // null plan or a missing flag each resolve to false. The click listener is set again
            // on each emission and replaces the previous one.
            binding.btnBillingPlan.apply {
                visibility =
                    if ((model.plan?.available ?: false) && (summaryScreenConfigs?.showBudgetBillingPlan ?: false)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                setOnClickListener {
                    findNavController().navigate(ContractGroupSummaryFragmentDirections.navToBillingPlanFragment())
                }
            }

            // A current payment of 0 means no payment is available
            if (model.currentPayment == INVALID_CURRENT_PAYMENT) {
                context?.let {
                    OneDialog(it).apply {
                        setTitle(summaryScreenConfigs?.unavailablePaymentHeadline)
                        setMessage(summaryScreenConfigs?.unavailablePaymentDescription)
                        setNegativeButton(getString(R.string.one_widget_budget_billing_current_payment_OK)) {
                            dismiss()
                        }
                        show()
                    }
                }
                mainViewModel.trackEvent("Kein aktueller Abschlag", eventType = EventType.POP_UP_VIEW)
            }

            binding.headerView.apply {
                title.text = model.pageTitle

                customerNumberTitle.apply {
                    setTextColorForAppBackground()
                    text = getString(
                        R.string.one_widget_budget_billing_customer_number_semicolon,
                        summaryScreenConfigs?.customerIdTitle
                    )
                }

                customerNumber.apply {
                    text = model.customerNumber
                    setTextColorForAppBackground()
                }
            }

            // Read-only models hide the edit-payment button entirely.
            binding.buttonCta.visibleOrGone(!model.readOnly)
        }
    }

    private fun setupCurrentPayment(model: ContractGroupSummaryModel) {
        binding.apply {
            // The row's subtitle text. It is empty when the date is
            // missing or the payment is the zero marker. Otherwise nextPaymentDate is read as
            // epoch milliseconds and formatted as a medium-length German date.
            val subtitleText =
                if (model.nextPaymentDate == null || model.currentPayment == INVALID_CURRENT_PAYMENT) {
                    ""
                } else {
                    resources.getString(
                        R.string.one_widget_budget_billing_next_payment_date_formatted,
                        SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM, Locale.GERMAN)
                    .format(Date(model.nextPaymentDate!!.toLong()))
                    )
                }
            // For example, a payment of 0.0 gives "-", and any other amount goes through
            // formatToCurrency.
            val currentPaymentPrice = if (model.currentPayment == INVALID_CURRENT_PAYMENT) {
                INVALID_CURRENT_PAYMENT_HEADER
            } else {
                model.currentPayment.formatToCurrency()
            }

            val header = OneHeaderViewState(currentPaymentPrice, subtitleText)
            val info = OneItemInfoIconViewState(
                iconDrawable = ContextCompat.getDrawable(
                    root.context,
                    R.drawable.budget_billing_current_payment
                ),
                tintIconBackground = true
            )

            // The title is only replaced when a next payment date exists; otherwise the layout's
            // own text is kept.
            if (model.nextPaymentDate != null) {
                currentPaymentTitle.text =
                    getString(R.string.one_widget_budget_billing_monthly_current_payment)
            }
            currentPaymentTitle.setTextColorForAppBackground()

            currentPaymentRow.setup(OneItemInfoRowViewState(header, info, hasDivider = false))
        }
    }

    private fun addAllContracts(contractsToAdd: List<GroupSummaryContract>) {
        // With no contracts the section title is hidden and the list is cleared.
        if (contractsToAdd.isEmpty()) {
            binding.contractsList.removeAllViews()
            binding.contractsTitle.gone()
            return
        }
        binding.contractsTitle.visibility = View.VISIBLE

        // Clearing first keeps repeated emissions from stacking duplicate rows.
        binding.contractsList.removeAllViews()

        contractsToAdd.forEachIndexed { index, contract ->
            val row = OneItemInfoRowView(requireContext()).apply {
                val header = OneHeaderViewState(contract.tariffName, contract.contractLabel)
                val info = OneItemInfoIconViewState(
                    iconDrawable = ContextCompat.getDrawable(
                        requireContext(),
                        contract.getContractIconTypeResourceId
                    ),
                    tintIconBackground = true
                )

                // Every row except the last gets a divider: with three contracts, the rows at
                // index 0 and 1 show one and the row at index 2 does not.
                setup(OneItemInfoRowViewState(header, info, hasDivider = index != contractsToAdd.lastIndex))
            }

            binding.contractsList.addView(row)
        }
    }

    /**
     * On a server data error, editing is blocked by disabling the button and a generic error is
     * shown; the other views keep whatever they last displayed.
     */
    override fun onMainServerDataError() {
        binding.apply {
            buttonCta.isEnabled = false
        }
        showError()
    }

    override fun userLoggedIn() {
    }
}
