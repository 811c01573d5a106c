/*
 * Base class for the budget-billing screens. It watches the state of a view model shared by the
 * whole activity and sends a null state to onMainServerDataError, a 401 network error to the login
 * flow, and any other non-success state to handleNonSuccessState. While the view exists it adds an
 * options menu with external links and a FAQ entry. A successful login result calls userLoggedIn.
 * Compose views can show a context switcher that restarts the activity.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.baseClasses

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuHost
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.ContextSwitcher
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.states.ContextSwitcherUiState
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.fragment.handleNonSuccessState
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.endiosone.foundation.user.UserActionController
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.help.service.OneHelpService
import de.galsator.endiosone.oneWidgetBudgetBilling.R
import de.galsator.endiosone.oneWidgetBudgetBilling.config.BudgetBillingConfigValues
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.mainActivity.BudgetBillingMainActivityViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class BaseFragment(layout: Int) : Fragment(layout) {

    companion object {
        /**
         * Only a NetworkError with this code starts the login flow. Other errors go to the generic
         * handler.
         */
        const val ERROR_CODE_USER_NOT_LOGGED_IN = 401
    }

    protected open val useMenu: Boolean = true

    protected open val showOptionMenu = true

    protected abstract fun getToolbarTitle(): String

    private val deeplinkService by inject<OneWidgetLinkService>()

    protected abstract fun onMainServerDataError()

    /**
     * The view model is scoped to the activity, so every fragment of this activity sees the same
     * state and configValues.
     */
    internal val mainViewModel by activityViewModel<BudgetBillingMainActivityViewModel>()

    protected abstract fun userLoggedIn()

    protected val configValues: BudgetBillingConfigValues?
        get() = mainViewModel.configValues

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The title only appears when the host is an AppCompatActivity with a support action bar.
        // Otherwise setToolbarTitle does nothing.
        setToolbarTitle(getToolbarTitle())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The checks run in order: null, then 401, then any other non-success state. Success is
        // ignored here and left to subclasses. Using viewLifecycleOwner stops the observer when
        // the view is destroyed.
        mainViewModel.state().observe(viewLifecycleOwner) { state ->
            if (state == null) {
                onMainServerDataError()
            } else if (state is StatefulViewModel.State.NetworkError && state.code == ERROR_CODE_USER_NOT_LOGGED_IN) {
                logIn()
            } else if (state !is StatefulViewModel.State.Success) {
                handleNonSuccessState(state)
            }
        }

        // The provider is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and is not added twice when the view is recreated.
        if (showOptionMenu) {
            (activity as? MenuHost)?.addMenuProvider(optionMenuProvider, viewLifecycleOwner)

            if (deeplinkService.getWidgetDeeplinkDestinations().isEmpty() == false && useMenu) {
            }
        }
    }

    /**
     * The prepare listener runs before the menu is shown. The FAQ entry is visible only when
     * showFAQs is exactly true, so missing config values hide it.
     */
    private val optionMenuProvider by OptionMenuDelegate(R.menu.menu_external_links, ::optionsItemSelected).apply {
        onPrepareMenuListener = { menu ->
            menu.findItem(R.id.menuItem_faq)?.isVisible = mainViewModel.configValues?.externalLinksScreen?.showFAQs == true
        }
    }

    protected fun setToolbarTitle(title: String) {
        when (val acti = activity) {
            is AppCompatActivity -> acti.supportActionBar?.title = title
        }
    }

    private val actionController by inject<UserActionController>()

    /**
     * Registering at construction lets the launcher be used later in logIn. Only RESULT_OK calls
     * userLoggedIn, and a cancelled login does nothing.
     */
    private val authResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == AppCompatActivity.RESULT_OK) {
            userLoggedIn()
        }
    }

    fun logIn() {
        // A fragment with no activity launches nothing.
        activity?.let {
            authResultLauncher.launch(actionController.getAuthIntent(it, true))
        }
    }

    private fun optionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.menuItem_externalLinks -> {
                findNavController().navigate(R.id.action_to_externalLinksFragment)
            }

            R.id.menuItem_faq -> {
                context?.let {
                    // The help screen is skipped when the fragment has no context.
                    with(OneHelpService) { it.showHelp(mainViewModel.widgetId) }
                }
            }
        }

        // Only the two handled ids return true. Every other item is reported as unhandled so other
        // handlers can process it.
        return menuItem.itemId == R.id.menuItem_externalLinks || menuItem.itemId == R.id.menuItem_faq
    }

    internal fun ComposeView.setupContextSwitch() {
        // The composition is released together with the view tree's lifecycle, so it does not
        // outlive the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // remember builds the state once per composition. A later change in configValues does
            // not update the switcher until the view is recreated.
            val state = remember {
                ContextSwitcherUiState(
                    configValues?.contractsOverviewScreen?.showContextSwitch ?: false,
                    configValues?.contractsOverviewScreen?.labelContextSwitch ?: ""
                )
            }
            OneTheme {
                ContextSwitcher(
                    uiState = state,
                    mock = configValues?.mock ?: false ,
                     contextSelectionTitle = configValues?.contractsOverviewScreen?.contextSelectionTitle ?: "",
                    onContextSwitched = {
                        // Restart the activity with its current intent
                        val intent = activity?.intent
                        if (activity != null) {
                            // The intent is captured before finish. Starting it again then
                            // relaunches the same screen from scratch.
                            activity?.finish()
                            activity?.startActivity(intent)
                       }
                    }
                )
            }
        }
    }
}
