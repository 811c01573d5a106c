/*
 * Shows a welcome screen built from the remote config values and sends its analytics screen view.
 * After that it routes the user into the contract flow. While the view exists it collects the main
 * view model's contract overview state into `groups`. The button then either continues, for an ERP
 * login or mock config, or starts the login flow. Once login finishes, `userLoggedIn` reloads the
 * data and makes the same routing decision as the button.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.welcome

import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.oneWidgetBudgetBilling.R
import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp.ContractGroup
import de.galsator.endiosone.oneWidgetBudgetBilling.databinding.BudgetBillingFragmentWelcomeBinding
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.baseClasses.BaseFragment
import de.galsator.endiosone.oneWidgetBudgetBilling.utils.AnalyticsConstants
import de.galsator.endiosone.oneWidgetBudgetBilling.utils.resizeImageToMatchDesign

class WelcomeFragment : BaseFragment(R.layout.budget_billing_fragment_welcome) {
    private val binding by viewBinding(BudgetBillingFragmentWelcomeBinding::bind)
    /**
     * Stays null until the first state emission. A null list falls through to the overview route
     * in `checkNavigateToNextFragment`.
     */
    private var groups: List<ContractGroup>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate rather than onViewCreated, so returning from the back stack, which
        // only recreates the view, does not log a second screen view.
        mainViewModel.trackEvent(AnalyticsConstants.WELCOME_SCREEN_NAME, eventType = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collection follows the view lifecycle, so `groups` always holds the latest emitted
        // list while the screen is shown.
        collectFlowLifeCycleAware(mainViewModel.contractsOverViewScreenState) {
            groups = it.groups
        }
        binding.welcomeInfoView.setup(getScreenState())
        binding.welcomeInfoView.resizeImageToMatchDesign()

        binding.welcomeInfoView.headerView.headerView.setTextStyle(Typeface.BOLD)

        binding.welcomeInfoView.button.setOnClickListener {
            when {
                // A mock config skips the login check entirely, so the flow can run without an ERP
                // session.
                UserComponent.userService.isLoggedInWithErp() || configValues?.mock == true -> checkNavigateToNextFragment()
                else -> logIn()
            }
        }
    }

    private fun checkNavigateToNextFragment() {
        // Exactly one group goes straight to its summary. For example, a size of 1 goes to the
        // summary, while sizes 0 and 3 and a null list all go to the overview.
        when (groups?.size) {
            1 -> redirectToContractView()
            else -> findNavController().navigate(WelcomeFragmentDirections.actionToContractsOverviewFragment())
        }
    }

    private fun redirectToContractView() {
        // The `!!` is only reached from the size-1 branch, so `groups` is non-null and has a first
        // element here.
        mainViewModel.onContractGroupSelected(groups!!.first().id)
        findNavController().navigate(WelcomeFragmentDirections.actionWelcomeFragmentToContractGroupSummaryFragment())
    }

    private fun getScreenState(): OneInfoViewState {
        // Without a welcome screen config, the header is empty and the image and description are
        // passed as null.
        val screen = configValues?.welcomeScreen
        return OneInfoViewState(
            headerState = OneHeaderViewState(
                header = screen?.title.orEmpty(),
            ),
            contentState = OneInfoContentViewState(
                imageUrl = screen?.imageUrl,
                body = screen?.description
            ),
            buttonText = getString(R.string.one_widget_budget_billing_welcome_button_text)
        )
    }

    /**
     * Main server data errors produce no reaction on this screen.
     */
    override fun onMainServerDataError() = Unit

    override fun getToolbarTitle(): String {
        return configValues?.welcomeScreen?.toolbarTitle.orEmpty()
    }

    override fun userLoggedIn() {
        mainViewModel.loadData()
        // The routing decision uses the groups collected so far, not the result of the load that
        // was just started.
        checkNavigateToNextFragment()
    }
}
