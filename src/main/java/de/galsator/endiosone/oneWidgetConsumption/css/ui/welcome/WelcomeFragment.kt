/*
 * Shows a welcome screen built from the session's config values and, on button press, either loads
 * the delivery address list or first sends the user through an auth activity. The session view
 * model is shared at activity scope. Its delivery list drives navigation to either the no-data
 * screen or the contracts overview, and its view events drive the progress overlay and error
 * handling. A 401 network error reported as an action starts the auth flow again. A successful
 * auth result runs the same login-and-load step once more.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.welcome

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.handleNonSuccessState
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.user.OneUserService
import de.galsator.endiosone.foundation.user.UserActionController
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.configs.ConsumptionCssConfigValues
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts.ConsumptionCssDeliveryAddress
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts.hasValidMeter
import de.galsator.endiosone.oneWidgetConsumption.css.databinding.FragmentConsumptionCssWelcomeBinding
import de.galsator.endiosone.oneWidgetConsumption.css.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.applyHeaderStyle
import de.galsator.endiosone.oneWidgetConsumption.css.ui.welcome.model.WelcomeScreenConfigsValues
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Fragment that implements the welcome screen of the widget.
 */
internal class WelcomeFragment : Fragment(R.layout.fragment_consumption_css_welcome) {

    private val binding by viewBinding(FragmentConsumptionCssWelcomeBinding::bind)

    /**
     * Lazy and built from requireView, so it must only be read once the view exists; here it is
     * read only from the delivery list observer, which is tied to the view lifecycle.
     */
    private val navController by lazy { Navigation.findNavController(requireView()) }

    private val userService by inject<OneUserService>()

    private val actionController by inject<UserActionController>()

    private val sessionViewModel: SessionViewModel by activityViewModel()

    /**
     * Registered during construction, as the Activity Result API needs registration before the
     * fragment starts. Only RESULT_OK retries the request; any other result leaves the welcome
     * screen showing.
     */
    private val authResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            runLoginAndAddressRequest()
        }
    }

    /**
     * Cached on first read, so later changes to the session's config values are not picked up.
     * Without config, the headline becomes empty and the text, image and button text are null.
     */
    private val welcomeScreenConfigsValues: WelcomeScreenConfigsValues? by lazy {
        cssConfigValues?.welcomeScreenConfigsValues
    }

    /**
     * Falls back to an empty string when config or navbar is missing; it is passed as the navbar
     * argument to both navigation targets.
     */
    private val contractOverviewNavbar: String by lazy {
        cssConfigValues?.contractOverviewScreenConfigsValues?.navbar ?: ""
    }

    private val cssConfigValues: ConsumptionCssConfigValues?
        get() = sessionViewModel.cssConfigValues

    /**
     * Built afresh on each read; its second argument is true, whereas the contracts overview
     * direction passes false.
     */
    private val noDataFragmentNavDirection: WelcomeFragmentDirections.NavToNoDataFragment
        get() = WelcomeFragmentDirections.navToNoDataFragment(contractOverviewNavbar, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tracked in onCreate rather than onViewCreated, so it fires once per fragment instance,
        // not on every view recreation.
        sessionViewModel.trackEvent("Begr\u00fc\u00dfung", eventType = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.oneInfoView.run {
            setup(
                OneInfoViewState(
                    headerState = OneHeaderViewState(header = welcomeScreenConfigsValues?.headline.orEmpty())
                        .apply { colorHeaderForAppBackground = false },
                    contentState = OneInfoContentViewState(
                        body = welcomeScreenConfigsValues?.text,
                        imageUrl = welcomeScreenConfigsValues?.image),
                    buttonText = welcomeScreenConfigsValues?.buttonText
                )
            )

            // Theme
            headerView.applyHeaderStyle()
            // Centres the body text and colours it for the app background.
            bodyView.run {
                gravity = Gravity.CENTER
                setTextColorForAppBackground()
            }

            // The button uses the same entry point as a successful auth result, so both paths
            // share one login check.
            button.setOnClickListener { runLoginAndAddressRequest() }
        }

        sessionViewModel.getDeliverListLiveData().observe(
            viewLifecycleOwner,
            ::handleDeliveryAddressList
        )

        // Progress events toggle the overlay; Action events carry an optional error as their first
        // argument.
        sessionViewModel.viewEvents().observe(viewLifecycleOwner) {
            when (it) {
                is StatefulViewModel.ViewEvent.Progress -> binding.flProgress.isVisible = it.showProgress
                is StatefulViewModel.ViewEvent.Action -> {
                    // Only the first argument is inspected. If it is missing or not a State, the
                    // event is ignored.
                    val error = it.args.firstOrNull()
                    // A 401 network error means the session is not logged in, so the same auth
                    // intent as in runLoginAndAddressRequest is launched.
                    if (error is StatefulViewModel.State.NetworkError<*> && error.code == ERROR_CODE_USER_NOT_LOGGED_IN) {
                        // Activity is null once the fragment is detached, and then nothing is
                        // launched.
                        activity?.let { activity ->
                            authResultLauncher.launch(
                                actionController.getAuthIntent(activity, true)
                            )
                        }
                    } else if (error is StatefulViewModel.State<*>) {
                        // Every other State goes to the shared non-success handler.
                        handleNonSuccessState(error)
                    }
                }
                else -> {}
            }
        }
    }

    private fun handleDeliveryAddressList(deliveryAddressList: List<ConsumptionCssDeliveryAddress>) {
        // any returns false for an empty list, so no addresses leads to the no-data screen.
        // Example: two addresses where only one has a valid meter lead to the contracts overview.
        if (!deliveryAddressList.any { it.contracts.hasValidMeter }) {
            navController.navigate(noDataFragmentNavDirection)
        } else {
            val direction = WelcomeFragmentDirections.navToContractsOverviewFragment(contractOverviewNavbar, false)
            navController.navigate(direction)
        }
    }

    private fun runLoginAndAddressRequest() {
        // Mock config skips the login check and loads directly; otherwise an ERP login is required
        // first.
        if (userService.isLoggedInWithErp || cssConfigValues?.mock == true) {
            sessionViewModel.loadDeliveryAddressList()
        } else {
            activity?.let { activity ->
                authResultLauncher.launch(
                    actionController.getAuthIntent(activity, true)
                )
            }
        }
    }

    companion object {
        /**
         * Compared against NetworkError.code in the view event observer.
         */
        const val ERROR_CODE_USER_NOT_LOGGED_IN = 401
    }
}
