/*
 * Shows an invitation-code login form, sends the typed code to the users view model and shows a
 * result screen whenever that view model's dependent-user session LiveData emits. Titles, texts
 * and images come from tile configuration found by the widget id in the hosting activity's intent,
 * and the same id is passed to the preferences and analytics injections. After a successful login,
 * the result button stores the code and finishes the activity. In every other case the button only
 * hides the result screen, so the form can be used again.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetOffersLarge.R
import de.galsator.endiosone.oneWidgetOffersLarge.config.OffersConfigValuesLarge
import de.galsator.endiosone.oneWidgetOffersLarge.databinding.OneWidgetOffersCodeLoginFragmentLargeBinding
import de.galsator.endiosone.oneWidgetOffersLarge.network.users.OneWidgetOffersUsersViewModel
import de.galsator.endiosone.oneWidgetOffersLarge.utils.ext.applyBackgroundColor
import de.galsator.endiosone.oneWidgetOffersLarge.utils.users.UserSessionHandler
import org.koin.android.ext.android.inject
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

class OffersCodeLoginFragmentLarge : Fragment(R.layout.one_widget_offers_code_login_fragment_large) {

    private val binding: OneWidgetOffersCodeLoginFragmentLargeBinding by viewBinding(OneWidgetOffersCodeLoginFragmentLargeBinding::bind)
    private val oneAttributes: OneAttributes by inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    )

    /**
     * Null when the fragment has no activity, and -1 when the intent lacks the extra. Being lazy,
     * it is read only when preferences or analytics are first resolved.
     */
    private val widgetId by lazy { activity?.intent?.getLongExtra("widgetId", -1L) }

    /**
     * The widget id is a Koin parameter, so each widget gets its own preferences. This is resolved
     * on first use, which here is saving the code.
     */
    private val preferences: OnePreferences by inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    ) { parametersOf(widgetId) }

    // Resolved from the global Koin root scope rather than the fragment's scope
    private val tileDataContainer: TileDataContainer by GlobalContext.get().scopeRegistry.rootScope.inject()

    private val analyticsHelper: AnalyticsHelper by inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    ) { parametersOf(widgetId) }

    private val usersViewModel: OneWidgetOffersUsersViewModel by inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    )

    /**
     * The first read throws IllegalStateException if there is no activity or if findTileData
     * returns null for the id, so a widget without saved tile data fails as soon as the views are
     * set up.
     */
    private val tileConfigValues: OffersConfigValuesLarge by lazy {
        val tileData = tileDataContainer.findTileData(
            activity?.intent?.getLongExtra(
                    "widgetId",
                    -1L,
                )
                ?: throw IllegalStateException("OffersConfigValues are not saved."),
        )
        tileData?.let { OffersConfigValuesLarge( it ) } ?: throw IllegalStateException("OffersConfigValues are not saved.")

    }

    /**
     * The observer is registered before the views are filled. The screen-view event is tracked
     * each time the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpListeners()
        setUpViews()
        trackFirebaseEvent()
    }

    private fun setUpListeners() {
        val resultLiveData = usersViewModel.getDependentUserSession()
        // The observation is bound to viewLifecycleOwner, so it ends when the view is destroyed. A
        // recreated view gets the latest stored result again and shows the result screen at once.
        resultLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is DomainResult.Success -> {
                    binding.codeLoginResultScreen.apply {
                        visible()
                        // For a response whose success flag is false, getErrorResultView runs
                        // after this line and replaces this title with the generic error title.
                        activity?.title = tileConfigValues.loginConfigValues.titleLoginInvitationCodeSuccess
                        val state = if (result.data.success) {
                            getSuccessResultView()
                        } else {
                            getErrorResultView()
                        }

                        // The code is read from the input field when the button is tapped, not
                        // when login was requested. Only a successful response saves it and closes
                        // the activity.
                        val listener = View.OnClickListener {
                            this.visibility = View.GONE
                            if (result.data.success) {
                                saveDependentUserCode(binding.codeInputEditText.text.toString())
                                activity?.finish()
                            }
                        }
                        setup(state)
                        headerView.headerView.setTextStyle(DEFAULT_HEADER_TEXT_STYLE)
                        bodyView.setTextStyle(DEFAULT_BODY_TEXT_STYLE)
                        button.setOnClickListener(
                            listener,
                        )
                        // Uses the same button style as the login button.
                        button.setButtonStyle(1)
                    }
                }

                is DomainResult.Error -> {
                    // A failed request shows the generic error state, and its button only hides
                    // the overlay without saving anything.
                    activity?.title = getString(R.string.one_widget_offers_generic_error_title)
                    binding.codeLoginResultScreen.apply {
                        visible()
                        setup(getErrorResultView())
                        headerView.headerView.setTextStyle(DEFAULT_HEADER_TEXT_STYLE)
                        bodyView.setTextStyle(DEFAULT_BODY_TEXT_STYLE)
                        button.setOnClickListener {
                            this.visibility = View.GONE
                        }
                    }
                }

                else -> Unit
            }
        }
    }

    private fun setUpViews() {
        activity?.apply {
            title = tileConfigValues.loginConfigValues.titleLoginInvitationCode
        }

        binding.apply {
            loginHeadline.text = tileConfigValues.loginConfigValues.headlineLoginInvitationCode
            loginDescription.text =
                tileConfigValues.loginConfigValues.descriptionLoginInvitationCode
            loginDescription.setTextColorForAppBackground()
            oneAttributes.app.applyBackgroundColor(codeLoginResultScreen)
            // Starts hidden and is made visible only by the session observer.
            codeLoginResultScreen.visibility = View.GONE

            loginButton.apply {
                text = resources.getString(R.string.one_widget_offers_title_login)
                setButtonStyle(1)
                setOnClickListener {
                    loginWithCode()
                }
            }
        }
    }

    private fun loginWithCode() {
        // The raw field text is sent untrimmed, and an empty field is sent as an empty string.
        usersViewModel.loginDependentUser(binding.codeInputEditText.text.toString())
    }

    private fun saveDependentUserCode(code: String) {
        // The code goes both into widget-scoped preferences and into UserSessionHandler.
        preferences.setString("DEPENDENT_USER_CODE", code)
        UserSessionHandler.dependentUserCode = code
    }

    /**
     * Builds the success state from configured headline, image URL and description, with a
     * localized button label. That label is null if the fragment has no context.
     */
    private fun getSuccessResultView(): OneInfoViewState {
        if (activity != null) {
            activity?.title = tileConfigValues.loginConfigValues.titleLoginInvitationCodeSuccess
        }
        return OneInfoViewState(
            OneHeaderViewState(tileConfigValues.loginConfigValues.headlineLoginInvitationCodeSuccess),
            OneInfoContentViewState(
                null,
                tileConfigValues.imageConfigValues.successImageUrl,
                false,
                tileConfigValues.loginConfigValues.descriptionLoginInvitationCodeSuccess,
            ),
            context?.getString(R.string.one_widget_offers_to_offer),
        )
    }

    /**
     * Unlike the success state, the header and body text are fixed localized strings. Only the
     * failure image comes from tile configuration.
     */
    private fun getErrorResultView(): OneInfoViewState {
        if (activity != null) {
            activity?.title = getString(R.string.one_widget_offers_generic_error_title)
        }
        return OneInfoViewState(
            OneHeaderViewState(
                getString(R.string.one_widget_offers_generic_error_description),
            ),
            OneInfoContentViewState(
                null,
                tileConfigValues.imageConfigValues.failImageUrl,
                false,
                getString(R.string.one_widget_offers_generic_error_description2),
            ),
            getString(R.string.one_widget_offers_zuruck),
        )
    }

    companion object {
        /**
         * Style indices passed to setTextStyle for the result screen's header and body after each
         * setup call.
         */
        const val DEFAULT_HEADER_TEXT_STYLE = 1
        const val DEFAULT_BODY_TEXT_STYLE = 6
    }

    /****************Analytics**********************/

    private fun trackFirebaseEvent() {
        // Logs a SCREEN_VIEW event named "Login" through the widget-scoped analytics helper.
        analyticsHelper.trackEvent(EventType.SCREEN_VIEW, "Login")
    }
}
