/*
 * Shows a confirmation screen whose toolbar title and info content come from the
 * appRating.negativeFeedbackConfirmation section of the injected app configuration. onCreate
 * inflates the binding, sets it as content and applies theming before setupUI, which needs the
 * binding to be assigned. The config is looked up again on every access, and when it is missing
 * the toolbar gets a null title and the info view a default empty state. The info view's button
 * only finishes this activity.
 */
package de.galsator.endionsone.foundation.onecoreapprating.ui.feedbackSentConfirmation

import android.os.Bundle

import de.galsator.endionsone.foundation.onecoreapprating.databinding.ActivityFeedbackSentConfirmationBinding
import de.galsator.endionsone.foundation.onecoreapprating.ui.AppRatingBaseActivity
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState

import org.koin.android.ext.android.inject

class FeedbackSentConfirmationActivity : AppRatingBaseActivity() {

    /**
     * Assigned in onCreate before setupUI runs; reading it before that throws because it is
     * lateinit.
     */
    private lateinit var binding: ActivityFeedbackSentConfirmationBinding

    private val appConfigContainer: AppConfigContainer by inject()

    /**
     * Null when the app config has no appRating section or that section has no confirmation entry.
     */
    private fun getConfirmationConfig() = appConfigContainer.appConfig().appRating?.negativeFeedbackConfirmation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackSentConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheming()
        setupUI()
    }

    private fun setupUI() {
        val toolbar = binding.feedbackSentConfirmationToolbar
        setupToolbar(toolbar, getConfirmationConfig()?.toolbarTitle)

        val infoView = binding.feedbackSentConfirmationInfoView
        infoView.setup(getScreenState())
        infoView.button.setOnClickListener {
            finish()
        }
    }

    /**
     * Headline and subline go to the header, imageUrl to the content, and buttonText is passed as
     * the third argument; a null config falls back to OneInfoViewState() with its own defaults.
     */
    private fun getScreenState(): OneInfoViewState =
        getConfirmationConfig()?.let {
            val headerConfig = OneHeaderViewState(it.headline, it.subline)
                .apply { colorHeaderForAppBackground = false }

            val contentConfig = OneInfoContentViewState(imageUrl = it.imageUrl)

            OneInfoViewState(headerConfig, contentConfig, it.buttonText)
        } ?: OneInfoViewState()
}
