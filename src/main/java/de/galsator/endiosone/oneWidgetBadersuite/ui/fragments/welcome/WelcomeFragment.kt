/*
 * Runs the Badersuite welcome screen. On view creation it shows a progress bar, hides the info
 * view's main button, requests login options and logs a screen view. When the view model reports
 * Success, the observer stores the guest flag in the session manager and then does one of three
 * things: requests orders, starts a login flow straight away, or builds the welcome UI with login
 * and guest buttons. Foundation login runs as an activity for result; RESULT_OK requests orders,
 * and any other result finishes the host activity. lockOrUnlockUI enables or disables the added
 * buttons as a group.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.welcome

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.user.UserActionController
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneButton
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetBadersuite.R
import de.galsator.endiosone.oneWidgetBadersuite.session.SessionManagerImpl
import de.galsator.endiosone.oneWidgetBadersuite.session.SessionStatus
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.BadersuiteFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WelcomeFragment : BadersuiteFragment<LoginOptionsViewState>() {

    /**
     * The lambda supplies the tile widget config from mainViewModel to the view model, so
     * mainViewModel is read when the view model is first resolved.
     */
    override val viewModel: WelcomeViewModel by viewModel { parametersOf(mainViewModel.tileWidgetConfig) }
    private val actionController: UserActionController by inject()
    private val sessionManager: SessionManagerImpl by inject()

    /**
     * Set up in a property initializer because the Activity Result API needs registration before
     * the fragment is started.
     */
    private val authResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.getOrders()
        } else {
            // A cancelled or failed login closes the whole host activity, not just this screen.
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is attached before getLoginOptions is called, so the Success state that
        // drives the rest of the flow is received here.
        observerState()
        binding.oneWidgetBadersuiteFragmentInfoViewProgressBar.visible()
        // The main button stays hidden; setupUI makes it visible again.
        binding.oneWidgetBadersuiteFragmentInfoViewInfoView.button.gone()

        viewModel.getLoginOptions()

        mainViewModel.trackEvent(
            name = "Begrüßung",
            type = EventType.SCREEN_VIEW
        )
    }

    /**
     * If tileWidgetConfig or welcomeView is null, this only hides the progress indicator and
     * builds no content.
     */
    private fun setupUI(loginOptionsData: LoginOptionsViewState) {
        showProgress(false)
        mainViewModel.tileWidgetConfig?.welcomeView?.run {

            // Headline - nav title
            this@WelcomeFragment.activity?.title = welcomeViewNav

            binding.oneWidgetBadersuiteFragmentInfoViewInfoView.apply {
                this.button.visible()
                setup(
                    OneInfoViewState(
                        headerState = OneHeaderViewState(welcomeViewHeadline),
                        contentState =
                        OneInfoContentViewState(
                            imageUrl = welcomeViewImage,
                            body = welcomeViewDescription
                        )
                    )
                )

                imageDescriptionView.gravity = Gravity.CENTER

                // Clearing first means that each time setupUI runs it rebuilds the buttons instead
                // of adding duplicates.
                this.additionalButtonsLayout.removeAllViews()

                with(loginOptionsData) {
                    // The login button is shown if SSO or widget login is enabled
                    if (ssoLogin || widgetLogin) {

                        this@apply.addAdditionalButton(
                            welcomeViewCTALogin,
                            1
                        ) {
                            // When both flags are true, a click goes to widget login. The
                            // observer, by contrast, checks ssoLogin first.
                            if (!loginOptionsData.widgetLogin) {
                                // DF login
                                openFoundationLogin()
                            } else {
                                moveToWidgetLogin()
                            }
                            mainViewModel.trackEvent(
                                name = "Art des Käufers",
                                detail = "registrierter User",
                                type = EventType.USER_DECISION
                            )
                        }
                    }

                    // The guest button is added in every case. The observer reaches setupUI only
                    // when showGuest is true or when neither login type is enabled.
                    this@apply.addAdditionalButton(welcomeViewCTAGuest, 2) {
                        // All buttons are disabled before guestClicked, so a second tap cannot
                        // trigger it again while the request is handled.
                        lockOrUnlockUI(true)
                        viewModel.guestClicked()

                        mainViewModel.trackEvent(
                            name = "Art des Käufers",
                            detail = "Gast",
                            type = EventType.USER_DECISION
                        )
                    }
                }
            }
        }
    }

    /**
     * Only OneButton children change state; any other views in the layout are left as they are.
     */
    override fun lockOrUnlockUI(lock: Boolean) {
        binding.oneWidgetBadersuiteFragmentInfoViewInfoView.additionalButtonsLayout.children.forEach {
            if (it is OneButton) {
                it.isEnabled = !lock
            }
        }
    }

    private fun observerState() {
        viewModel.state().observe(viewLifecycleOwner) { state ->
            when (state) {
                is StatefulViewModel.State.Success -> {

                    with(state.data) {
                        // The guest flag is stored before branching, so it is set even when the
                        // screen is skipped.
                        sessionManager.isGuest = showGuest
                        if (ssoLogin) {
                            // If user is already logged in -> goto orders
                            if (sessionManager.isUserLoggedInWith(SessionStatus.LOGGED_IN_FOUNDATION, ssoLogin = true)) {
                                // The user already has a foundation session, so this goes straight
                                // to loading orders.
                                moveToOrders()
                            } else {
                                /* If the user is not logged in: if the guest option is enabled,
                                show the UI with both options. Otherwise (One-Button scenario)
                                we can move to login immediately */
                                if (!showGuest) {
                                    openFoundationLogin()
                                } else {
                                    setupUI(state.data)
                                }
                            }

                        } else if (widgetLogin) {
                            // If user is already logged in -> goto orders
                            if (sessionManager.isUserLoggedInWith(SessionStatus.LOGGED_IN_WIDGET, ssoLogin = false)) {
                                moveToOrders()
                            } else {
                                /* If the user is not logged in: if the guest option is enabled,
                                show the UI with both options. Otherwise (One-Button scenario)
                                we can move to login immediately */
                                if (!showGuest) {
                                    // With widget login enabled and no guest option, the widget
                                    // login screen opens without showing this one.
                                    moveToWidgetLogin()
                                } else {
                                    setupUI(state.data)
                                }
                            }
                        } else {
                            // With neither login enabled, the screen shows only the guest button.
                            setupUI(state.data)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    internal fun openFoundationLogin() {
        // If the fragment has no activity, nothing is launched and the buttons stay as they are.
        activity?.let {
            authResultLauncher.launch(actionController.getAuthIntent(it))
            // This re-enables the buttons after the login intent is launched.
            lockOrUnlockUI(false)
        }
    }

    internal fun moveToWidgetLogin() {
        findNavController().navigate(R.id.toLogin)
    }

    /**
     * This does not navigate by itself; it only asks the view model to load orders.
     */
    private fun moveToOrders() {
        viewModel.getOrders()
    }

}
