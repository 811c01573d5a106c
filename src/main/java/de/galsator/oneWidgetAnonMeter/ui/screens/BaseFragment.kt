/*
 * Provides a generic base for this module's fragments, driven by a subclass-supplied
 * StatefulViewModel. The base inflates the layout, hooks the host's toolbar-title listener,
 * optionally adds the options menu, and collects the view model's events and state for the view's
 * lifetime. Navigation events go either to the nav graph or, for login, to an external auth
 * activity whose result either reloads data or ends the activity. Subclasses react through the
 * overridable onActionEvent, onProgressEvent and reloadData hooks. The activity-scoped shared view
 * model supplies the widget configuration used by the menu, the help call and the context
 * switcher.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.ContextSwitcher
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.states.ContextSwitcherUiState
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.endiosone.foundation.user.UserActionController
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.help.service.OneHelpService
import de.galsator.oneWidgetAnonMeter.R
import de.galsator.oneWidgetAnonMeter.ui.config.AnonMeterConfigValues
import de.galsator.oneWidgetAnonMeter.ui.screens.login.LoginDirection
import de.galsator.oneWidgetAnonMeter.ui.screens.main.MainAnonMeterViewModel
import de.galsator.oneWidgetAnonMeter.ui.screens.main.ToolbarTitleChangeListener
import de.galsator.oneWidgetAnylineShared.R as SharedR
import de.galsator.oneWidgetAnylineShared.ui.extensions.showToast
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * This fragment is a base class for all fragments of this project.
 */
@Suppress("TooManyFunctions")
abstract class BaseFragment<T> : Fragment() {

    /**
     * Its viewEvents and state flows are collected in onViewCreated, so subclasses must have it
     * ready by then.
     */
    protected abstract val viewModel: StatefulViewModel<T>

    /**
     * Layout id for this fragment displayed on onCreateView
     */
    open val layoutId: Int? = null

    /**
     * Receives toolbar title changes; set when the hosting context implements it.
     */
    private lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener

    /**
     * Whether the option menu is shown for this fragment.
     */
    open val showMenu: Boolean = false

    /**
     * Title shown in the toolbar for this fragment.
     */
    open val navBarTitle: String = ""

    /**
     * The shared [MainAnonMeterViewModel] is bound to all fragment's for reusing logic and states across
     * the different fragments.
     */
    val sharedViewModel by activityViewModel<MainAnonMeterViewModel>()

    /**
     * Lazy, so the configuration is read from the shared view model once, on first access, and
     * later replacements there are not seen through this property.
     */
    val widgetConfigValues: AnonMeterConfigValues? by lazy { sharedViewModel.widgetConfigValues }

    /**
     * Falls back to -1 when the config, its tileData or the id is null; the value is handed to the
     * FAQ help call.
     */
    val widgetId: Long by lazy {
        widgetConfigValues?.tileData?.widgetId ?: -1L
    }

    private val navController: NavController by lazy { findNavController() }
    private val actionController: UserActionController by inject()

    /**
     * Builds the menu from the main menu resource and routes clicks to optionsItemSelected.
     */
    private val optionMenuProvider: MenuProvider by OptionMenuDelegate(
        R.menu.menu_anon_meter_main,
        ::optionsItemSelected,
    ).apply {
        onPrepareMenuListener = {
            it.findItem(R.id.menuItemFaq)?.let {
                // Reads the shared view model directly on every prepare pass, so a null config or
                // a missing flag hides the FAQ item.
                it.isVisible = sharedViewModel.widgetConfigValues?.menuPage?.showFAQs ?: false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // With no layoutId the fragment defers to Fragment's own onCreateView.
        return layoutId?.let {
            inflater.inflate(it, container, false)
        } ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the listener, the lateinit field stays unset and the
        // default setToolbar would throw, so such hosts need a subclass that overrides setToolbar.
        if (context is ToolbarTitleChangeListener) {
            onToolbarTitleChangeListener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding the provider to viewLifecycleOwner removes the menu when this fragment's view is
        // destroyed; non-MenuHost activities get no menu.
        if (showMenu) { (activity as? MenuHost)?.addMenuProvider(optionMenuProvider, viewLifecycleOwner) }
        setToolbar(navBarTitle)
        collectFlowLifeCycleAware(viewModel.viewEvents) {
            when (it) {
                is StatefulViewModel.ViewEvent.NavigateTo -> {
                    // Login is not a nav-graph destination: it launches the auth intent as a
                    // dismissable activity, with its result handled by authResultLauncher, and
                    // records a screen-view event.
                    if (it.navDirection is LoginDirection) {
                        activity?.let {
                            authResultLauncher.launch(
                                actionController.getAuthIntent(it),
                            )
                        }
                        sharedViewModel.trackEvent(ANALYTICS_CONTEXT_NAME_LOGIN, type = EventType.SCREEN_VIEW)
                    } else {
                        navController.navigate(it.navDirection)
                    }
                }

                is StatefulViewModel.ViewEvent.Action -> onActionEvent(it.args)
                else -> Unit
            }
        }
        // Maps Loading to onProgressEvent(true) and Idle to onProgressEvent(false).
        collectFlowLifeCycleAware(viewModel.state) {
            when (it) {
                is StatefulViewModel.VmState.Loading -> onProgressEvent(true)
                is StatefulViewModel.VmState.Idle -> onProgressEvent(false)
                else -> Unit
            }
        }
    }

    /**
     * This handles every [ViewEvent] that is not associated to a navigation.
     */
    open fun onActionEvent(args: Array<out Any>) = Unit

    /**
     * Handle the progress bar show and hide
     */
    open fun onProgressEvent(showProgress: Boolean) = Unit

    /**
     * Handle option menu items selection
     */
    private fun optionsItemSelected(
        item: MenuItem,
    ) =
        true.apply {
            // The when runs only for its side effects; the result of true.apply is discarded by
            // let, so the function returns true only for the More and FAQ items and reports every
            // other item as unhandled.
            when (item.itemId) {
                R.id.menuItemMore -> {
                    findNavController().navigate(R.id.action_to_menuFragment)
                }
                // FAQs
                R.id.menuItemFaq -> {
                    context?.let { with(OneHelpService) { it.showHelp(widgetId) } }
                }
            }
        }.let { item.itemId == R.id.menuItemMore || item.itemId == R.id.menuItemFaq }

    /**
     * Reload the data after a successful login result. Can be overwritten.
     */
    open fun reloadData() = Unit

    /**
     * Subclasses call this on their ComposeView; the strategy disposes the composition when the
     * view tree's lifecycle is destroyed.
     */
    fun ComposeView.setupContextSwitch() {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // remember fixes the switcher state at first composition, so config changes afterwards
            // do not update the visibility or label.
            val contextSwitcherState = remember {
                ContextSwitcherUiState(
                    visible = widgetConfigValues?.contextSwitch?.showContextSwitch ?: false,
                    initialLabel = widgetConfigValues?.contextSwitch?.labelContextSwitch ?: "",
                )
            }
            OneTheme {
                ContextSwitcher(
                    uiState = contextSwitcherState,
                    mock = widgetConfigValues?.mock ?: false,
                    contextSelectionTitle = widgetConfigValues?.contextSwitch?.contextSelectionTitle ?: "",
                    onContextSwitched = {
                        activity?.let {
                            // The shared report state is cleared before recreating the activity,
                            // so the rebuilt screens start without the previous context's report.
                            sharedViewModel.reportProvider.clearReportState()
                            it.recreate()
                        }
                    },
                )
            }
        }
    }

    /**
     * We support the change of the title at some fragments. This is the method for calling it.
     */
    open fun setToolbar(navBarTitle: String) {
        // Throws if onAttach never set the listener.
        onToolbarTitleChangeListener.onToolbarTitleChanged(navBarTitle)
    }

    /**
     * We support the change of the icon at some fragments. This is the method for calling it.
     */
    open fun setToolbarIcon(iconRes: Int) {
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(iconRes)
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches the started state.
     */
    private val authResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any other result, including a cancelled login, shows the HTTP 401 error toast and
            // finishes the hosting activity.
            if (it.resultCode == Activity.RESULT_OK) {
                reloadData()
            } else {
                context?.showToast(SharedR.string.erp_connector_error_message_http_401)
                activity?.finish()
            }
        }

    companion object {
        /**
         * Context name passed to trackEvent when the login screen is launched.
         */
        const val ANALYTICS_CONTEXT_NAME_LOGIN = "Login"
    }
}
