/*
 * Shows an error screen inside the meter-reading flow, filling an info view from navigation
 * arguments and a context switcher from config held by the activity-scoped shared view model. On
 * view creation it sets the toolbar title through the host activity, can add an options menu, and
 * swaps the toolbar's home icon to a close icon. The back arrow is restored when the view is
 * destroyed. The host activity must implement ToolbarTitleChangeListener, and missing config
 * values fall back to empty strings or false.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.error

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.ContextSwitcher
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.states.ContextSwitcherUiState
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.endiosone.foundation.views.help.service.OneHelpService
import de.galsator.oneWidgetAnonMeter.R
import de.galsator.oneWidgetAnonMeter.databinding.FragmentAnonMeterErrorBinding
import de.galsator.oneWidgetAnonMeter.ui.config.AnonMeterConfigValues
import de.galsator.oneWidgetAnonMeter.ui.screens.main.MainAnonMeterViewModel
import de.galsator.oneWidgetAnonMeter.ui.screens.main.ToolbarTitleChangeListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ErrorFragment : Fragment(R.layout.fragment_anon_meter_error) {

    private val binding by viewBinding(FragmentAnonMeterErrorBinding::bind)

    private val sharedViewModel: MainAnonMeterViewModel by activityViewModel()

    /**
     * The value is cached on first access, unlike the menu and title code, which read the view
     * model each time.
     */
    val widgetConfigValues: AnonMeterConfigValues? by lazy {
        sharedViewModel.widgetConfigValues
    }

    private val args: ErrorFragmentArgs by navArgs()

    private val optionMenuProvider: MenuProvider by OptionMenuDelegate(
        R.menu.menu_anon_meter_main,
        ::optionsItemSelected
    ).apply {
        // This runs whenever the menu is prepared; a null config or a null flag hides the FAQ
        // item.
        onPrepareMenuListener = {
            it.findItem(R.id.menuItemFaq)?.apply {
                isVisible = sharedViewModel.widgetConfigValues?.menuPage?.showFAQs == true
            }
        }
    }

    /**
     * This is assigned only when the host implements the interface, and onViewCreated reads it
     * unconditionally, so the host must implement it.
     */
    private lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarTitleChangeListener) {
            onToolbarTitleChangeListener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val errorNav = sharedViewModel.widgetConfigValues?.error?.errorNav
        // A missing error navigation title gives an empty toolbar title.
        onToolbarTitleChangeListener.onToolbarTitleChanged(errorNav ?: "")

        // Tying the provider to viewLifecycleOwner removes it with the view, so recreating the
        // view does not stack providers.
        if (args.showOptions) {
            (activity as? MenuHost)?.addMenuProvider(
                optionMenuProvider,
                viewLifecycleOwner
            )
        }

        // This is undone in onDestroyView.
        setToolbarIcon(de.galsator.oneWidgetAnylineShared.R.drawable.ic_close)
        setInfoView()
        setupContextSwitch(binding.fragmentAnonMeterErrorContextSwitch)
    }

    private fun optionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuItemMore -> findNavController().navigate(R.id.action_to_menuFragment)
            R.id.menuItemFaq -> context?.let { with(OneHelpService) { it.showHelp(sharedViewModel.widgetId) } }
        }

        // True marks the item as handled; any other id returns false so other menu handlers can
        // take it.
        return item.itemId == R.id.menuItemMore || item.itemId == R.id.menuItemFaq
    }

    override fun onDestroyView() {
        // The back arrow is set again before the view is torn down, so the next screen shows it.
        setToolbarIcon(de.galsator.oneWidgetAnylineShared.R.drawable.ic_arrow_back)
        super.onDestroyView()
    }

    private fun setToolbarIcon(iconRes: Int) {
        // This is a hard cast, so a host that is not an AppCompatActivity throws here.
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.supportActionBar?.setHomeAsUpIndicator(iconRes)
    }

    private fun setInfoView() {
        binding.fragmentAnonMeterErrorInfoView.apply {
            title(args.config.headline)
            image(args.config.image)
            description(args.config.description)
            button.apply {
                // A null buttonText falls back to the default back-button string.
                text = args.config.buttonText ?: getString(R.string.anon_meter_reading_button_back_description)
                setOnClickListener {
                    activity?.onBackPressed()
                }
            }
            // Unlike the main button, which goes back one step, this closes the whole activity.
            buttonExit.setOnClickListener { activity?.finish() }
        }
    }

    private fun setupContextSwitch(composeView: ComposeView) {
        // The composition is disposed along with the fragment's view tree, not the fragment
        // itself.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // Remembering the state keeps it across recompositions, so it is built from the config
            // only once.
            val state: ContextSwitcherUiState = remember {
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
                            // Clearing the store first drops every activity-scoped view model,
                            // including the shared one, so the recreated activity starts with
                            // fresh state.
                            it.viewModelStore.clear()
                            it.recreate()
                        }
                    }
                )
            }
        }
    }
}
