/*
 * Shows the summary screen of the consent flow as a headline and first body text, with up to three
 * extra buttons below. An optional link opens a configured URL. The accept button asks the view
 * model to update consent, and the settings button asks it to go to settings. All button texts and
 * the URL are read from applicationConsentConfig when the info view updates.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.ui.fragments.summary

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.model.appconfig.config.ApplicationConsentLayoutModel
import de.galsator.endiosone.foundation.views.detail.model.utils.IntentActionViewUtils
import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.oneWidgetConsentManagement.ui.fragments.ConsentFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class SummaryFragment : ConsentFragment<Unit>() {

    override val analyticsScreenName = "Zusammenfassung"

    override val viewModel by viewModel<SummaryViewModel>()

    override val ApplicationConsentLayoutModel.toolbarTitle get() = summaryTitle

    override val ApplicationConsentLayoutModel.infoViewState: OneInfoViewState
        get() = OneInfoViewState(
            headerState = OneHeaderViewState(header = summaryHeadline),
            contentState = OneInfoContentViewState(summaryFirstBody)
        )

    override fun onInfoViewUpdate(infoView: OneInfoView) {
        // Without a config no extra buttons are added, leaving only the headline and body.
        val applicationConsentConfig = applicationConsentConfig ?: return

        // Skipped entirely when summaryWebViewText is null. When the text exists but
        // summaryWebViewUrl is null, a tap still tracks the event but opens nothing.
        applicationConsentConfig.summaryWebViewText?.let {
            // The orders 0, 1 and 2 set the sequence of the three buttons.
            infoView.addAdditionalButton(it, 0) {
                trackEvent("Webview", eventType = EventType.SCREEN_VIEW)
                applicationConsentConfig.summaryWebViewUrl?.let { url ->
                    IntentActionViewUtils.actionUrl(infoView.context, url)
                }
            }
        }

        // A null accept text still adds a button, with an empty label, rather than leaving it out.
        infoView.addAdditionalButton(applicationConsentConfig.summaryButtonAcceptText ?: "", 1) {
            viewModel.updateConsent()
        }

        infoView.addAdditionalButton(applicationConsentConfig.summaryButtonSettingsText, 2) {
            viewModel.goToSettings()
        }
    }

}
