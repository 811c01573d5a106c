/*
 * Shows an error screen in the meter-reading flow. The navigation arguments supply the headline,
 * image and description, and the activity-scoped view model supplies the widget config for the
 * toolbar title, the FAQ menu item and the context switcher. onAttach must store the host as the
 * title listener before onViewCreated uses it. While the view exists the toolbar home icon is a
 * close icon, and onDestroyView sets it back to a back arrow. Menu clicks lead either to the menu
 * screen or to the help service.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.error

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.DrawableRes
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
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.databinding.FragmentCssMeterErrorBinding
import de.galsator.oneWidgetCssMeter.ui.config.CssMeterConfigValues
import de.galsator.oneWidgetCssMeter.ui.screens.main.MainCssMeterViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.main.ToolbarTitleChangeListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ErrorFragment : Fragment(R.layout.fragment_css_meter_error) {

    private val binding by viewBinding(FragmentCssMeterErrorBinding::bind)
    private val sharedViewModel: MainCssMeterViewModel by activityViewModel()
    /**
     * lazy keeps the first value it reads, so the context switcher uses the config as it was on
     * first access, while menu preparation reads the view model live each time.
     */
    val widgetConfigValues: CssMeterConfigValues? by lazy { sharedViewModel.widgetConfigValues }

    private val args: ErrorFragmentArgs by navArgs()

    private val optionMenuProvider: MenuProvider by OptionMenuDelegate(
        R.menu.menu_css_meter_main,
        ::optionsItemSelected,
    ).apply {
        // The FAQ item is shown only when showFAQs is exactly true, so a null config or null menu
        // page hides it.
        onPrepareMenuListener = { menu ->
            menu.findItem(R.id.menuItemFaq)?.let {
                it.isVisible = sharedViewModel.widgetConfigValues?.menuPage?.showFAQs == true
            }
        }
    }

    /**
     * Precondition: the host activity must implement ToolbarTitleChangeListener. Otherwise the
     * property is never set and the read in onViewCreated throws.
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
        onToolbarTitleChangeListener.onToolbarTitleChanged(
            sharedViewModel.widgetConfigValues?.error?.errorNav ?: ""
        )
        if (args.showOptions) {
            val menuHost: MenuHost? = activity as? MenuHost
            // Tying the provider to viewLifecycleOwner removes it when the view is destroyed, so
            // recreating the view does not stack duplicate menu items.
            menuHost?.addMenuProvider(optionMenuProvider, viewLifecycleOwner)
        }

        setToolbarIcon(de.galsator.oneWidgetAnylineShared.R.drawable.ic_close)
        setInfoView()

        setupContextSwitch(binding.fragmentCssMeterErrorContextSwitch)
    }

    private fun optionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuItemMore -> {
                findNavController().navigate(R.id.action_to_menuFragment)
            }

            R.id.menuItemFaq -> {
                context?.let {
                    with(OneHelpService) { it.showHelp(
                        sharedViewModel.widgetId,
                    ) }
                }
            }
        }

        // Returns true only for the two handled items, so any other item, such as home, is left to
        // other handlers.
        return item.itemId == R.id.menuItemMore || item.itemId == R.id.menuItemFaq
    }

    override fun onDestroyView() {
        // Puts the back arrow back before the view is torn down, so the screen shown next does not
        // keep the close icon.
        setToolbarIcon(de.galsator.oneWidgetAnylineShared.R.drawable.ic_arrow_back)
        super.onDestroyView()
    }

    private fun setToolbarIcon(@DrawableRes icon: Int) {
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(icon)
    }

    private fun setInfoView() {
        with(binding.fragmentCssMeterErrorInfoView) {
            title(args.config.headline.orEmpty())
            image(args.config.image.orEmpty())
            description(args.config.description.orEmpty())

            button.text = getString(R.string.css_meter_reading_button_back_description)
            // The back button goes one step back through the activity, while buttonExit finishes
            // the whole activity.
            button.setOnClickListener {
                activity?.onBackPressed()
            }

            buttonExit.setOnClickListener {
                activity?.finish()
            }
        }
    }

    private fun setupContextSwitch(composeView: ComposeView) {
        // Disposes the composition when the view's lifecycle ends, not the fragment's, which
        // matches how the binding lives.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        composeView.setContent {
            // remember keeps this state across recompositions. Missing config gives a hidden
            // switch with an empty label.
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
                        // Drop all view models and rebuild the activity for the new context
                        activity?.apply {
                            // The store is cleared before recreate, so the shared view model is
                            // dropped and the new activity builds fresh instances for the new
                            // context.
                            viewModelStore.clear()
                            recreate()
                        }
                    },
                )
            }
        }
    }
}
