/*
 * Shows the welcome screen by filling a CenteredInfoView from the widget's welcome config.
 * Creating the view marks the landing page as visited. The button then goes to the main flow for
 * ERP-logged-in users, or asks the shared ViewModel to check the visited state otherwise.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.welcome

import android.os.Bundle
import android.view.View
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.user.OneUserService
import de.galsator.endiosone.oneWidgetCssContracts.R
import de.galsator.endiosone.oneWidgetCssContracts.databinding.CssContractsFragmentWelcomeBinding
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.BaseFragment
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.main.CssContractsAction
import de.galsator.endiosone.oneWidgetCssContracts.ui.views.CenteredInfoView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class WelcomeFragment : BaseFragment<Nothing>() {

    override val layoutId = R.layout.css_contracts_fragment_welcome
    private val binding by viewBinding { CssContractsFragmentWelcomeBinding.bind(it) }
    /**
     * Koin builds the WelcomeViewModel with widgetId as its parameter.
     */
    override val viewModel: WelcomeViewModel by viewModel { parametersOf(widgetId) }
    override val navBarTitle: String get() = widgetConfigValues?.welcome?.welcomeNav.orEmpty()

    private val userService by inject<OneUserService>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate, so it is tracked once per fragment instance rather than on each view
        // recreation.
        sharedViewModel.trackEvent("Begrüßung", eventType = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fragmentCssMeterWelcomeInfoView.set()

        // this acts as a marker to say "we've looked at landing page"
        sharedViewModel.action.trySend(CssContractsAction.StoreUserVisited)
    }

    /**
     * If the welcome config is null, the view is left unset. apply returns the config, not the
     * view.
     */
    private fun CenteredInfoView.set() = widgetConfigValues?.welcome?.apply {
        title(welcomeHeadline)
        image(welcomeImage)
        description(welcomeDescription)
        button(welcomeButton) {
            // The button is disabled on the first tap so repeated taps cannot trigger navigation
            // or send actions again; nothing here re-enables it.
            it.isEnabled = false
            if (userService.isLoggedInWithErp) {
                viewModel.goToMain()
            } else {
                // trySend does not suspend, and its result is not checked.
                sharedViewModel.action.trySend(CssContractsAction.CheckUserVisited)
            }
        }
    }
}
