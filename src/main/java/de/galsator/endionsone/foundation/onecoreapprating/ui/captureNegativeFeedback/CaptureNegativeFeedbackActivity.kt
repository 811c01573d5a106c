/*
 * Shows a screen where the user types negative feedback about the app, built from the app config's
 * negative-feedback section, and submits it through the view model. onCreate inflates the layout
 * and tracks a screen view. setupUI then puts the text input inside the info view and wires its
 * button, and observeScreenState reacts to each state the view model emits. Loading disables input
 * and buttons, Error shows a dialog, and Success tracks analytics and opens the confirmation
 * screen. One TrackBundle is shared by every analytics event, and its context name is overwritten
 * before each one.
 */
package de.galsator.endionsone.foundation.onecoreapprating.ui.captureNegativeFeedback

import android.content.Intent
import android.os.Bundle

import androidx.core.view.children
import androidx.lifecycle.lifecycleScope

import de.galsator.endionsone.foundation.onecoreapprating.R
import de.galsator.endionsone.foundation.onecoreapprating.databinding.ActivityCaptureNegativeFeedbackBinding
import de.galsator.endionsone.foundation.onecoreapprating.databinding.CaptureNegativeFeedbackUserInputBinding
import de.galsator.endionsone.foundation.onecoreapprating.internal.FeedbackStatus
import de.galsator.endionsone.foundation.onecoreapprating.service.AppRatingService
import de.galsator.endionsone.foundation.onecoreapprating.ui.AppRatingBaseActivity
import de.galsator.endionsone.foundation.onecoreapprating.ui.feedbackSentConfirmation.FeedbackSentConfirmationActivity
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.analytics.models.TrackBundle
import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.model.appconfig.config.NegativeFeedbackCaptureModel
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.foundation.views.utils.visibleOrGone

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext

internal class CaptureNegativeFeedbackActivity : AppRatingBaseActivity() {

    /**
     * Resolved lazily from the global Koin context on first access, not when the activity is
     * constructed.
     */
    private val appConfigContainer by GlobalContext.get().inject<AppConfigContainer>()
    private val ratingService by GlobalContext.get().inject<AppRatingService>()
    private val analyticsService by GlobalContext.get().inject<OneAnalyticsService>()
    private val viewModel by viewModel<CaptureNegativeFeedbackViewModel>()
    /**
     * Mutable and shared, so an event that sets no context name of its own reports the name set
     * last.
     */
    private val trackBundle: TrackBundle = TrackBundle()

    private lateinit var feedbackBinding: CaptureNegativeFeedbackUserInputBinding
    private lateinit var screenBinding: ActivityCaptureNegativeFeedbackBinding

    /**
     * Re-read from the current app config on every access, and null when there is no appRating
     * section or no negative-feedback entry.
     */
    private val feedbackConfig: NegativeFeedbackCaptureModel?
        get() =  appConfigContainer.appConfig().appRating?.negativeFeedbackCapture

    /**
     * When this is null the input layout keeps the counter limit its layout already has.
     */
    private val feedbackCharacterLimit: Int?
        get() =  appConfigContainer.appConfig().appRating?.feedbackCharacterLimit

    init {
        // Set once at construction, so every event tracked from this screen carries the same
        // widget name.
        trackBundle.widgetName = "App Bewertung"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenBinding = ActivityCaptureNegativeFeedbackBinding.inflate(layoutInflater)
        setContentView(screenBinding.root)

        // apply runs before the map is built, so the tracked bundle already holds the new context
        // name.
        analyticsService.trackEvent(
            mapOf(
                EventType.SCREEN_VIEW to trackBundle.apply { contextName = "Feedbackeingabe" }
            )
        )

        applyTheming()
        // setupUI runs before observeScreenState, so feedbackBinding, which showOrHideLoadingView
        // reads, is set before the first state is handled.
        setupUI()
        observeScreenState()
    }

    private fun observeScreenState() {
        // The block runs only while the lifecycle is at least STARTED, is suspended below it, and
        // is cancelled when the lifecycle is destroyed.
        lifecycleScope.launchWhenStarted {
            viewModel.screenStateFlow.collect { state ->
                when (state) {
                    is UserFeedbackState.Error -> {
                        // Hiding the loading view first re-enables the input and buttons, so the
                        // user can retry after dismissing the dialog.
                        showOrHideLoadingView(false)
                        analyticsService.trackEvent(
                            mapOf(
                                EventType.POP_UP_VIEW to trackBundle.apply { contextName = "Fehler beim Absenden" }
                            )
                        )
                        showErrorDialog()
                    }
                    is UserFeedbackState.Loading -> {
                        showOrHideLoadingView(true)
                    }
                    is UserFeedbackState.Success -> {
                        analyticsService.trackEvent(
                            mapOf(
                                EventType.SCREEN_VIEW to trackBundle.apply { contextName = "Feedback erfolgreich gesendet" }
                            )
                        )
                        // No context name is set here, so this conversion event carries the one
                        // set just above for the success screen view.
                        analyticsService.trackEvent(
                            mapOf(
                                EventType.CONVERSION_SUCCESS to trackBundle
                            )
                        )
                        // This activity is not finished, so it stays on the back stack below the
                        // confirmation screen.
                        startActivity(
                            Intent(this@CaptureNegativeFeedbackActivity, FeedbackSentConfirmationActivity::class.java)
                        )
                    }
                }
            }
        }
    }

    /**
     * With show true this disables the input layout, the main button and every additional button,
     * and shows the progress bar. With show false it reverses all of these.
     */
    private fun showOrHideLoadingView(show: Boolean) {
        feedbackBinding.captureNegativeFeedbackUserFeedbackInputLayout.isEnabled = !show
        screenBinding.captureFeedbackProgressBar.let {
            // Raises the bar above its sibling views so it is drawn over the info view.
            it.bringToFront()
            it.visibleOrGone(show)
        }

        screenBinding.captureFeedbackInfoView.let {
            it.button.isEnabled = !show
            it.additionalButtonsLayout.children.forEach { view ->
                view.isEnabled = !show
            }
        }
    }

    private fun showErrorDialog() {
        OneDialog(this).apply {
            setTitle(R.string.app_rating_error_title)
            setMessage(getString(R.string.app_rating_error_message))
            // Dismissing only closes the dialog, so the typed text stays in place for another
            // attempt.
            setPositiveButton(getString(android.R.string.ok)) {
                dismiss()
            }
            show()
        }
    }

    private fun setupUI() {
        // Without a negative-feedback config there is no toolbar title, no input field and no
        // click listener.
        if (feedbackConfig == null) return

        setupToolbar(
            toolbar =  screenBinding.captureFeedbackToolbar,
            title = feedbackConfig!!.toolbarTitle
        )

        val infoView = screenBinding.captureFeedbackInfoView
        infoView.setup(getScreenState())

        // The inflated input is placed in the info view's bottom placeholder, which is then made
        // visible.
        val infoViewLayout = infoView.placeholderBottom
        feedbackBinding = CaptureNegativeFeedbackUserInputBinding.inflate(layoutInflater)

        feedbackCharacterLimit?.let {
            feedbackBinding.captureNegativeFeedbackUserFeedbackInputLayout.counterMaxLength = it
        }

        infoViewLayout.addView(feedbackBinding.root)
        infoViewLayout.visible()

        // Every tap records NEGATIVE before submitting. Repeated taps are blocked only while the
        // Loading state disables the button.
        infoView.button.setOnClickListener {
            ratingService.saveUserFeedback(FeedbackStatus.NEGATIVE)
            // A null text becomes an empty string, so submitFeedback always gets a non-null
            // string, which may be empty.
            viewModel.submitFeedback(feedbackBinding.captureNegativeFeedbackUserFeedbackEditText.text?.toString().orEmpty())
        }
    }

    /**
     * Maps headline and subline to the header and buttonText to the button, with header colouring
     * for the app background turned off. Returns a default OneInfoViewState when there is no
     * config.
     */
    private fun getScreenState(): OneInfoViewState {
        val infoViewState =  feedbackConfig?.run {
            OneInfoViewState(
                headerState = OneHeaderViewState(headline, subline).apply {
                    colorHeaderForAppBackground = false
                },
                buttonText = buttonText
            )
        }
        return infoViewState ?: OneInfoViewState()
    }
}
