/*
 * Gives fragments of the contracts widget a shared base: an optional inflated layout, the activity
 * title, an optional options menu, and handling of one-off events from a view model that each
 * subclass supplies. Once the view exists, the view model's events are observed for the view's
 * lifetime and routed to navigation, to the login screen, or to the progress and action hooks. An
 * activity-scoped shared view model provides the widget id and config that the menu, help screen
 * and context switcher read. Subclasses configure behaviour by overriding `showMenu`,
 * `navBarTitle`, `layoutId` and the two event hooks.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.ContextSwitcher
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.states.ContextSwitcherUiState
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.help.service.OneHelpService
import de.galsator.endiosone.oneWidgetCssContracts.R
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.login.LoginDirection
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.main.MainCssContractsViewModel

abstract class BaseFragment<T> : Fragment() {
    open val showMenu = false
    open val navBarTitle = ""
    open val layoutId: Int? = null

    private val navController by lazy { findNavController() }
    protected abstract val viewModel: StatefulViewModel<T>

    val sharedViewModel : MainCssContractsViewModel by activityViewModel()
    /**
     * Before each display, the FAQ item is shown only when the config flag is exactly true, so a
     * missing config or a missing menu page hides it.
     */
    private val optionMenuProvider: MenuProvider by OptionMenuDelegate(
        R.menu.css_contract_menu,
        ::optionsItemSelected
    ).apply {
        onPrepareMenuListener = {
                menu -> menu.findItem(R.id.menuItemFaq)?.isVisible = (sharedViewModel.widgetConfigValues?.menuPage?.showFAQs == true)
        }
    }

    internal fun optionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuItemMore -> findNavController().navigate(R.id.action_to_menuFragment)
            R.id.menuItemFaq -> context?.let {
                with(OneHelpService) { it.showHelp(sharedViewModel.widgetId) }
            }
        }
        // Returns true only for the two ids handled here, so other items can reach other handlers;
        // FAQ counts as handled even when `context` is null and no help is shown.
        return (item.itemId in listOf(R.id.menuItemMore, R.id.menuItemFaq))
    }

    /**
     * Both values are computed on first access and then cached, so later changes to the shared
     * view model's config are not seen here.
     */
    val widgetId by lazy { sharedViewModel.widgetId }
    val widgetConfigValues by lazy { sharedViewModel.widgetConfigValues }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When `layoutId` is null, the view comes from Fragment's default `onCreateView`.
        return layoutId?.let {
            inflater.inflate(it, container, false)
        } ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setTitle(navBarTitle)
        // Tying the provider to `viewLifecycleOwner` removes the menu when the view is destroyed;
        // if the activity is not a `MenuHost`, no menu is added.
        if (showMenu) {
            (activity as? MenuHost)?.addMenuProvider(optionMenuProvider, viewLifecycleOwner)
        }
        viewModel.viewEvents().observe(viewLifecycleOwner) {
            when (it) {
                is StatefulViewModel.ViewEvent.NavigateTo -> {
                    // A `LoginDirection` is never passed to the nav controller; it opens the ERP
                    // login and logs a "Login" screen view instead.
                    if (it.navDirection is LoginDirection) {
                        activity?.let { activity -> UserComponent.userService.showErpLogin(activity) }
                        sharedViewModel.trackEvent("Login", eventType = EventType.SCREEN_VIEW)
                    } else {
                        navController.navigate(it.navDirection)
                    }
                }

                is StatefulViewModel.ViewEvent.Progress -> {
                    onProgressEvent(it.showProgress)
                }

                is StatefulViewModel.ViewEvent.Action -> {
                    onActionEvent(it.args)
                }

                is StatefulViewModel.ViewEvent.Message -> Unit
            }
        }
    }

    fun ComposeView.setupContextSwitch() {
        // Dispose of the Composition when the view's LifecycleOwner is destroyed
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // `remember` builds the state once per composition, so it keeps the config values
            // present at that moment.
            val uiState = remember {
                ContextSwitcherUiState(
                    visible = widgetConfigValues?.contextSwitch?.showContextSwitch ?: false,
                    widgetConfigValues?.contextSwitch?.labelContextSwitch ?: "")
            }

            OneTheme {
                ContextSwitcher(
                    uiState, widgetConfigValues?.mock ?: false,
                    widgetConfigValues?.contextSwitch?.contextSelectionTitle ?: "",
                    onContextSwitched = {
                        // Restart the activity so it picks up the newly selected context
                        activity?.let {
                            // Finishing and then starting the same intent recreates the activity
                            // from scratch.
                            it.finish()
                            it.startActivity(it.intent)
                        }
                    })
            }
        }
    }

    /**
     * Both hooks do nothing by default, so Action and Progress events are dropped unless a
     * subclass overrides them.
     */
    open fun onActionEvent(args: Array<out Any>) {}
    open fun onProgressEvent(showProgress: Boolean) {}
}
