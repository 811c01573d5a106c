/*
 * Base screen for the CSS meter widget that subclasses extend by supplying a StatefulViewModel and
 * overriding the hooks onActionEvent, onProgressEvent and reloadData. On view creation it can
 * register an options menu, pushes the title to the host activity and collects the view model's
 * events and state. Navigation events go through the NavController, except LoginDirection, which
 * starts an auth intent whose result either reloads data or finishes the activity. Configuration
 * comes from the activity-scoped MainCssMeterViewModel, so all fragments of one activity read the
 * same values. onAttach must run before onViewCreated, because setToolbar relies on the listener
 * that onAttach stores.
 */
package de.galsator.oneWidgetCssMeter.ui.screens

import android.app.Activity.RESULT_OK
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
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
import de.galsator.oneWidgetAnylineShared.ui.extensions.showToast
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.ui.config.CssMeterConfigValues
import de.galsator.oneWidgetCssMeter.ui.screens.login.LoginDirection
import de.galsator.oneWidgetCssMeter.ui.screens.main.MainCssMeterViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.main.ToolbarTitleChangeListener

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * T is the state type of the subclass's view model; viewModel is the only member a subclass must
 * provide.
 */
abstract class BaseFragment<T> : Fragment() {
	companion object {
		const val ANALYTICS_CONTEXT_NAME_LOGIN = "Login"
	}

	@get:LayoutRes
	open val layoutId: Int? = null
	/**
	 * Set only when the attaching context implements ToolbarTitleChangeListener, so the host
	 * activity has to implement it for setToolbar to work.
	 */
	private lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener
	protected abstract val viewModel: StatefulViewModel<T>
	open val showMenu: Boolean = false
	open val navBarTitle: String = ""

	val sharedViewModel: MainCssMeterViewModel by activityViewModel()

	/**
	 * Lazy, so the config is read once on first access and later changes in the shared view model
	 * are not picked up here.
	 */
	val widgetConfigValues: CssMeterConfigValues? by lazy { sharedViewModel.widgetConfigValues }
	/**
	 * Falls back to -1 when the config or its tileData is missing.
	 */
	val widgetId: Long by lazy { widgetConfigValues?.tileData?.widgetId ?: -1L }

	private val navController: NavController by lazy { findNavController() }
	private val actionController: UserActionController by inject()

	/**
	 * The prepare listener shows the FAQ item only when showFAQs is exactly true, so a missing
	 * config or menuPage hides it.
	 */
	private val optionMenuProvider: MenuProvider by
		OptionMenuDelegate(R.menu.menu_css_meter_main, ::optionsItemSelected).apply {
			this.onPrepareMenuListener = { menu: Menu ->
				menu.findItem(R.id.menuItemFaq)?.setVisible(
					sharedViewModel.widgetConfigValues?.menuPage?.showFAQs == true
				)
			}
		}


	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		// A layoutId set by a subclass takes priority, and the view is inflated without attaching
		// it to the container; otherwise the default Fragment behaviour applies.
		layoutId?.let {
			inflater.inflate(it, container, false)?.let { return it }
		}
		return super.onCreateView(inflater, container, savedInstanceState)
	}


	override fun onAttach(context: Context) {
		super.onAttach(context)
		if (context is ToolbarTitleChangeListener) {
			onToolbarTitleChangeListener = context
		}
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?,
	) {
		super.onViewCreated(view, savedInstanceState)
		if (showMenu) {
			val menuHost: MenuHost? = activity as? MenuHost
			// Tying the provider to viewLifecycleOwner removes the menu again when the view is
			// destroyed, so the menu is not added twice after the view is recreated.
			menuHost?.addMenuProvider(optionMenuProvider, viewLifecycleOwner)
		}

		setToolbar(navBarTitle)

		collectFlowLifeCycleAware(viewModel.viewEvents) { event ->
			when (event) {
				is StatefulViewModel.ViewEvent.NavigateTo -> {
					// A login direction is not a nav graph destination: it forces a fresh login
					// via the activity result launcher and logs a screen view under the Login
					// context.
					if (event.navDirection is LoginDirection) {
						activity?.let {
							authResultLauncher.launch(actionController.getAuthIntent(it, true))
						}
						sharedViewModel.trackEvent(
							ANALYTICS_CONTEXT_NAME_LOGIN,
							type = EventType.SCREEN_VIEW,
						)
					} else {
						navController.navigate(event.navDirection)
					}
				}

				is StatefulViewModel.ViewEvent.Action ->
					onActionEvent(*event.args)

				else -> {
					/* not used */
				}
			}
		}

		// Loading maps to onProgressEvent(true) and Idle maps to false; subclasses decide how
		// progress is shown.
		collectFlowLifeCycleAware(viewModel.state) {
			when (it) {
				is StatefulViewModel.VmState.Loading -> onProgressEvent(true)
				is StatefulViewModel.VmState.Idle -> onProgressEvent(false)
				else -> {}
			}
		}
	}

	open fun onActionEvent(vararg args: Any?) {
		// nothing
	}

	open fun onProgressEvent(showProgress: Boolean) {
		// nothing
	}

	open fun reloadData() {
		// nothing
	}

	private fun optionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == R.id.menuItemMore) findNavController().navigate(R.id.action_to_menuFragment)
		else if (item.itemId == R.id.menuItemFaq) {
			context?.let {
				with(OneHelpService) { it.showHelp(widgetId) }
			}
		}
		// Returns true only for the two handled items, so any other item is passed on to other
		// menu handlers.
		return item.itemId == R.id.menuItemMore || item.itemId == R.id.menuItemFaq
	}

	fun ComposeView.setupContextSwitch() {
		this.apply {
			// Disposes the composition with the view tree's lifecycle, which fits a ComposeView
			// that lives inside a fragment view.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			setContent {
				// Remembered, so the visibility and label are taken from the config once for the
				// life of the composition.
				val state = remember {
					ContextSwitcherUiState(
						visible = widgetConfigValues?.contextSwitch?.showContextSwitch ?: false,
						initialLabel = widgetConfigValues?.contextSwitch?.labelContextSwitch ?: "",
					)
				}
				OneTheme {
					ContextSwitcher(
						uiState = state,
						mock = widgetConfigValues?.mock ?: false,
						contextSelectionTitle = widgetConfigValues?.contextSwitch?.contextSelectionTitle ?: "",
						onContextSwitched = {
							activity?.let {
								// The report state is cleared before the activity is recreated, so
								// screens reload for the newly selected context without stale
								// reports.
								sharedViewModel.reportProvider.clearReportState()
								it.recreate()
							}
						},
					)
				}
			}
		}
	}

	open fun setToolbar(navBarTitle: String) {
		onToolbarTitleChangeListener.onToolbarTitleChanged(navBarTitle)
	}

	open fun setToolbarIcon(@DrawableRes iconRes: Int) {
		(activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(iconRes)
	}

	/**
	 * result launcher for result coming from login flow
	 */
	private val authResultLauncher =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			if (result.resultCode == RESULT_OK) {
				// RESULT_OK from the login flow reloads data through the subclass hook.
				reloadData()
			} else {
				// Any other result code, including a cancelled login, shows the HTTP 401 error
				// message and closes the host activity.
				context?.showToast(de.galsator.oneWidgetAnylineShared.R.string.erp_connector_error_message_http_401)
				activity?.finish()
			}
		}
}
