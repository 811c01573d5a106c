/*
 * Shows the Anyline welcome screen for one widget, filled from the widgetConfigValues held by the
 * activity-scoped MainAnylineViewModel. onAttach captures the host activity as the toolbar-title
 * listener, and onViewCreated then uses it to set the title. onViewCreated also sets the back
 * arrow, registers a help menu tied to the view lifecycle and configures the welcome view. The
 * welcome button leads to product selection, and the help menu item leads to the help screen with
 * the widget id.
 */
package de.galsator.oneWidgetAnyline.ui.screens.welcome

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.oneWidgetAnyline.R
import de.galsator.oneWidgetAnyline.databinding.FragmentAnylineWelcomeBinding
import de.galsator.oneWidgetAnyline.ui.screens.main.MainAnylineViewModel
import de.galsator.oneWidgetAnyline.ui.viewstates.mapping.toViewState
import de.galsator.oneWidgetAnylineShared.ui.extensions.applyBackgroundColor
import de.galsator.oneWidgetAnylineShared.ui.extensions.applyHeaderStyle
import de.galsator.oneWidgetAnylineShared.ui.screens.ToolbarTitleChangeListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class WelcomeFragment : Fragment(R.layout.fragment_anyline_welcome) {

    /**
     * Set only in onAttach when the context implements the listener; otherwise the title call in
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener

    private val binding: FragmentAnylineWelcomeBinding by viewBinding(FragmentAnylineWelcomeBinding::bind)
    private val oneAttributes: OneAttributes by inject()
    /**
     * Scoped to the hosting activity, so this is the same instance other fragments of that
     * activity see, including its config values.
     */
    private val mainViewModel: MainAnylineViewModel by activityViewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarTitleChangeListener) {
            onToolbarTitleChangeListener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(de.galsator.oneWidgetAnylineShared.R.drawable.ic_arrow_back)
        // A missing config, tile data or title gives an empty toolbar title through orEmpty.
        onToolbarTitleChangeListener.onToolbarTitleChanged(mainViewModel.widgetConfigValues?.tileData?.title.orEmpty())

        (activity as? MenuHost)?.addMenuProvider(optionMenuProvider, viewLifecycleOwner)

        with(binding.fragmentAnylineWelcomeView) {
            // setup runs only when a welcome config exists; otherwise the view keeps its layout
            // defaults.
            mainViewModel.widgetConfigValues?.welcome?.toViewState(getString(R.string.anyline_welcome_screen_next_button_text))?.let {
                setup(it)
            }
            oneAttributes.app.applyBackgroundColor(findViewById(de.galsator.endiosone.foundation.views.info.R.id.one_view_info_container))
            headerView.applyHeaderStyle()
            button.setOnClickListener {
                findNavController().navigate(WelcomeFragmentDirections.welcomeToSelectProduct())
            }
        }
    }

    /**
     * The delegate inflates menu_anyline_help and forwards each selected item to
     * optionsItemSelected.
     */
    private val optionMenuProvider: MenuProvider by OptionMenuDelegate(R.menu.menu_anyline_help) {
        optionsItemSelected(it)
    }

    private fun optionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_anyline_help) {
            // Without tile data the help screen receives -1L as the widget id.
            findNavController().navigate(
                WelcomeFragmentDirections.welcomeToHelp(
                    mainViewModel.widgetConfigValues?.tileData?.widgetId ?: -1L
                )
            )
        }
        // Reports the event as handled only for the help item, leaving other items to other
        // handlers.
        return item.itemId == R.id.menu_anyline_help
    }
}
