/*
 * Shows the welcome screen of the e-charging widget, built from the welcome section of the widget
 * configuration held by the activity-scoped MainEChargingViewModel. On creation it records a
 * screen view event. Once the view exists, it sends the welcome title to the host's toolbar
 * listener, fills the welcome view and wires its buttons. Both navigation targets receive the
 * widgetId from this fragment's own navigation arguments, so the id passes unchanged to the info
 * and map screens.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.welcome

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.oneWidgetEChanging.R
import de.galsator.endiosone.oneWidgetEChanging.databinding.FragmentEChargingWelcomeBinding
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.main.MainEChargingViewModel
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.main.ToolbarTitleChangeListener
import de.galsator.endiosone.oneWidgetEChanging.ui.viewstates.mapping.toViewState
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class WelcomeEChargingFragment : Fragment(R.layout.fragment_e_charging_welcome) {

    private val binding by viewBinding(FragmentEChargingWelcomeBinding::bind)
    private val navArgs: WelcomeEChargingFragmentArgs by navArgs()
    private val mainViewModel by activityViewModel<MainEChargingViewModel>()

    /**
     * Set only in onAttach, when the host context implements the interface. onViewCreated reads
     * it, so the host is expected to implement it.
     */
    private lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarTitleChangeListener) {
            onToolbarTitleChangeListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate rather than onViewCreated, so it fires once per fragment instance
        // and not each time the view is recreated from the back stack.
        mainViewModel.trackEvent("Begr\u00fc\u00dfung", type = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no config or no welcome section, the toolbar gets an empty title and the block
        // below is skipped, leaving the welcome view unset.
        onToolbarTitleChangeListener.onToolbarTitleChanged(mainViewModel.widgetConfigValues?.welcome?.title.orEmpty())
        mainViewModel.widgetConfigValues?.welcome?.let { welcome ->
            with(binding.fragmentEChargingWelcomeView) {
                setup(welcome.toViewState())
                if (welcome.shouldShowInfoButton) {
                    // The info button is added only when the configuration asks for it, and the 2
                    // is passed to addAdditionalButton as given.
                    addAdditionalButton(welcome.infoButtonText, 2) {
                        navigateToInfoScreen()
                    }
                }
                headerView.headerView.setTextStyle(Typeface.BOLD)
                button.setOnClickListener { navigateToMapScreen() }
            }
        }
    }

    private fun navigateToInfoScreen() {
        findNavController().navigate(
            WelcomeEChargingFragmentDirections.welcomeToInfo(navArgs.widgetId)
        )
    }

    private fun navigateToMapScreen() {
        findNavController().navigate(
            WelcomeEChargingFragmentDirections.welcomeToMap(navArgs.widgetId, null)
        )
    }
}
