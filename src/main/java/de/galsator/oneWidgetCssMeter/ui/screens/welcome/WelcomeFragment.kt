/*
 * Shows the welcome screen from the widget's configuration and tells the shared view model that
 * the user has been here. The button either sends the shared view model a visit check or navigates
 * to main through `WelcomeViewModel`. Which one depends on ERP login and the config's mock flag.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.welcome

import android.os.Bundle
import android.view.View
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.user.OneUserService
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.databinding.FragmentCssMeterWelcomeBinding
import de.galsator.oneWidgetCssMeter.ui.config.CssMeterConfigValues
import de.galsator.oneWidgetCssMeter.ui.config.page.welcome.Welcome
import de.galsator.oneWidgetCssMeter.ui.screens.BaseFragment
import de.galsator.oneWidgetCssMeter.ui.screens.main.CssMeterAction
import de.galsator.oneWidgetCssMeter.ui.views.CenteredInfoView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class WelcomeFragment : BaseFragment<Nothing>() {

    /**
     * Koin builds the view model with this fragment's `widgetId` as its parameter.
     */
    override val viewModel: WelcomeViewModel by viewModel { parametersOf(widgetId) }

    override val navBarTitle: String
        get() = widgetConfigValues?.tileData?.title ?: ""

    override val layoutId: Int = R.layout.fragment_css_meter_welcome
    private val binding: FragmentCssMeterWelcomeBinding by viewBinding(FragmentCssMeterWelcomeBinding::bind)
    private val userService: OneUserService by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without welcome config the info view is left unfilled, but the visit is still recorded
        // below.
        widgetConfigValues?.welcome?.let { setInfoView(it) }

        // Mark that the user already visited the welcome screen.
        sharedViewModel.action.trySend(CssMeterAction.StoreUserVisited)
    }

    private fun setInfoView(welcomeConfigValues: Welcome) = binding.fragmentCssMeterWelcomeInfoView.apply {
        title(welcomeConfigValues.welcomeTitle)
        image(welcomeConfigValues.welcomeImage.orEmpty())
        description(welcomeConfigValues.welcomeDescription.orEmpty())
        button(welcomeConfigValues.welcomeButton) {
            // The button is disabled before acting, so later taps on this view send no further
            // action.
            it.isEnabled = false
            // A null `mock` counts as not mock. Only users not logged in with ERP outside mock
            // mode go through the visit check; everyone else goes straight to main.
            if (!userService.isLoggedInWithErp && widgetConfigValues?.mock != true) {
                sharedViewModel.action.trySend(CssMeterAction.CheckUserVisited)
            } else {
                viewModel.goToMain()
            }
        }
        // This screen does not offer the exit button.
        buttonExit.visibility = View.GONE
    }
}
