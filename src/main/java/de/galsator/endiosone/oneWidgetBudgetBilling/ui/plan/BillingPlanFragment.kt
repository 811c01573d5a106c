/*
 * Shows the budget billing plan screen: it observes the view model's plan state and, on every
 * emission, redraws the header from the plan config, logs a screen view and rebuilds the payment
 * list. The list is filled only for a success state and is scrolled near the current payment.
 * Tapping a payment's status opens a small popup with that status text, placed above the tapped
 * view. The config properties are read from the shared config each time they are used, so they are
 * null whenever no config is present.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.plan

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.utils.setTextOrGone
import de.galsator.endiosone.foundation.views.utils.visibleOrGone
import de.galsator.endiosone.oneWidgetBudgetBilling.R
import de.galsator.endiosone.oneWidgetBudgetBilling.config.ContractsOverviewConfig
import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.server.Payment
import de.galsator.endiosone.oneWidgetBudgetBilling.databinding.BudgetBillingFragmentPlanBinding
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.baseClasses.BaseFragment
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.plan.adapter.PaymentsListAdapter
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.plan.adapter.PaymentsListItemDecoration
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.plan.models.PaymentResultState
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.plan.models.PaymentResultSuccessState
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.plan.models.PlanScreenConfigModel
import kotlin.math.max

internal class BillingPlanFragment : BaseFragment(R.layout.budget_billing_fragment_plan) {

    private val binding: BudgetBillingFragmentPlanBinding by viewBinding { BudgetBillingFragmentPlanBinding.bind(it) }

    private val popupPaymentInfo: MarkerInfoPopupWindow by infoPopUpDelegate()

    private val billingPlanConfig: BillingPlanConfig?
        get() = configValues?.billingPlanConfig

    private val contractsOverviewConfig: ContractsOverviewConfig?
        get() = configValues?.contractsOverviewScreen

    override fun userLoggedIn() {
        // No necessary background work on logged in user
    }

    override fun onMainServerDataError() {
        /* Do nothing */
    }

    override fun getToolbarTitle(): String {
        return configValues?.editPaymentResultScreen?.sendingToolbarTitle.orEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emission redraws the whole screen, so a repeated state also logs the screen again
        // and builds a new adapter.
        mainViewModel.billingPlanScreenState.observe(viewLifecycleOwner) { resultState ->
            updateScreenViewState(resultState)
        }
    }

    private fun updateScreenViewState(resultState: PaymentResultState) {
        val isSuccessState = resultState is PaymentResultSuccessState
        // With no billing plan config this stays null: the header and image are then left as they
        // are, but the list is still refreshed.
        val planScreenConfig = billingPlanConfig?.getPlanScreenConfig(
            context = requireContext(),
            isSuccess = isSuccessState,
            customerNumber = resultState.customerNumber
        )

        // A missing showContextSwitch value also counts as a context switch, because only an
        // explicit false passes false here.
        if (planScreenConfig != null) {
            // A missing contracts overview config counts as context switch, hiding the customer number
            binding.applyConfig(planScreenConfig, isContextSwitch = contractsOverviewConfig?.showContextSwitch != false)
        }
        trackScreenOpen(isSuccessState)

        val successResultState = resultState as? PaymentResultSuccessState

        with(binding.recycler) {
            // Invisible rather than gone, so the list keeps its space in the layout while a
            // non-success state shows no rows.
            isInvisible = successResultState == null

            val adapter = PaymentsListAdapter(onStatusClicked = ::onStatusClicked).apply {
                // A non-success state submits an empty list.
                submitList(successResultState?.data.orEmpty())
            }

            this.adapter = adapter
            addItemDecoration(PaymentsListItemDecoration(resources))

            val layoutManager = layoutManager as? LinearLayoutManager
            // Scrolls so the current payment sits about two rows below the top. For example,
            // position 5 scrolls to 3, and position 1 gives -1, which is clamped to 0. A null
            // position, or a layout manager that isn't linear, leaves the list at the top.
            layoutManager?.scrollToPosition(max((successResultState?.currentPaymentPosition ?: 0) - 2, 0))
        }
    }

    private fun BudgetBillingFragmentPlanBinding.applyConfig(
        config: PlanScreenConfigModel,
        isContextSwitch: Boolean,
    ) {
        setToolbarTitle(config.navBarTitle.orEmpty())

        headerView.customerNumber.text = config.customerNumber
        headerView.customerNumber.setTextColorForAppBackground()
        // The customer number row is shown only when a number exists and no context switch is
        // active.
        headerView.llCustomerNumber.visibleOrGone(!config.customerNumber.isNullOrEmpty() && !isContextSwitch)

        ivImage.load(config.imageUrl)
        // Hidden for a null or empty URL, so no empty image space is left.
        ivImage.isVisible = !config.imageUrl.isNullOrEmpty()
        tvDescription.setTextOrGone(config.description)
        btnBack.setTextOrGone(config.buttonText)
        btnBack.setOnClickListener { findNavController().popBackStack() }
    }

    private fun onStatusClicked(view: View, payment: Payment) {
        // Payments with no status, or with no text resource for it, open nothing.
        val statusString = payment.paymentStatus?.stringRes ?: return
        popupPaymentInfo.run {
            setData(getString(statusString))
            IntArray(2).also { view.getLocationOnScreen(it) }.let { location ->
                val locationX = location.first()
                val locationY = location.last()
                // Centres the popup over the tapped view. For example, a view at x=100 with width
                // 40 and a popup 120 wide gives 100 - 60 + 20 = 60. posY puts the popup's bottom
                // edge at the view's top.
                val posX = locationX - (popupWidth / 2) + view.width / 2
                val posY = locationY - popupHeight
                // showAtLocation does nothing while the window is already showing, so the popup is
                // closed first and can then move to the newly tapped row.
                dismiss()
                showAtLocation(binding.recycler, Gravity.NO_GRAVITY, posX, posY)
            }
        }
    }

    private fun trackScreenOpen(isSuccessState: Boolean) {
        // The event id tells apart a screen that shows a plan from one that shows none.
        val id = if (isSuccessState) "Abschlagsplan" else "Kein Abschlagsplan verfügbar"
        mainViewModel.trackEvent(id, eventType = EventType.SCREEN_VIEW)
    }
}
