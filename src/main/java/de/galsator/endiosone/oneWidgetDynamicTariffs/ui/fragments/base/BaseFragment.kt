/*
 * Base for the widget's screens. Each subclass supplies a Compose screen and a title. This class
 * hosts the screen in a ComposeView under OneTheme, sets the activity title and adds the shared
 * options menu. The main view model is activity-scoped, so every screen shares the same widget
 * config and widget id.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.endiosone.foundation.views.help.service.OneHelpService
import de.galsator.endiosone.oneWidgetDynamicTariffs.R
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.DynamicTariffsConfigValues
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.DynamicTariffsViewModel

import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class BaseFragment : Fragment() {

	val mainViewModel: DynamicTariffsViewModel by activityViewModel()

	/**
	 * Read once on first access, so later config changes in the view model are not picked up.
	 */
	val widgetConfig : DynamicTariffsConfigValues? by lazy { mainViewModel.tileWidgetConfig }


	open val showMenu: Boolean = true

	private val optionMenuProvider: MenuProvider by OptionMenuDelegate(
		R.menu.widget_dynamic_tariffs_menu,
		::optionsItemSelected
	).apply {
		onPrepareMenuListener = {
			// The FAQ item shows only when a config exists and showFAQs is true. A null config
			// hides it.
			it.findItem(R.id.action_FAQ)?.let { faqItem -> faqItem.isVisible = widgetConfig?.showFAQs == true }
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return ComposeView(requireContext()).apply {
			// Ties the composition to the fragment's view lifecycle, so it is released when that
			// view is destroyed.
			setViewCompositionStrategy(
				ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
			)
			setContent {
				OneTheme {
					ScreenContent(savedInstanceState)
				}
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// navBarTitle is read here, so subclasses must have it ready by the time the view is
		// created.
		this.activity?.setTitle(navBarTitle)
		// Bound to viewLifecycleOwner, so the provider is removed with the view and not added
		// twice when the view is recreated. Subclasses can set showMenu to false to skip it.
		if (showMenu) (this.activity as? MenuHost)?.addMenuProvider(
			optionMenuProvider,
			viewLifecycleOwner
		)
	}

	private fun optionsItemSelected(item: MenuItem) : Boolean {
		when (item.itemId) {
			R.id.action_FAQ -> {
				activity?.let { with(OneHelpService) { it.showHelp(mainViewModel.widgetId) } }
			}
			R.id.action_more -> {
				findNavController().navigate(R.id.menuFragment)
			}
		}
		// True is returned only for the two handled items, so other items stay with other
		// handlers.
		return item.itemId == R.id.action_more || item.itemId == R.id.action_FAQ
	}



	@Composable
	internal abstract fun ScreenContent(savedInstanceState: Bundle?)

	abstract val navBarTitle: String

}
