/*
 * Shows the final screen of the consent flow. The layout model's success texts and image fill the
 * info view. Its button asks the view model to navigate away, and a conversion-success event is
 * tracked once the view exists.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.ui.fragments.success

import android.os.Bundle
import android.util.Log
import android.view.View
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.model.appconfig.config.ApplicationConsentLayoutModel
import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.oneWidgetConsentManagement.ui.fragments.ConsentFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class SuccessFragment : ConsentFragment<Unit>() {

    /**
     * Also used as the event name in onViewCreated, so changing it changes both the screen name
     * and the tracked conversion event.
     */
    override val analyticsScreenName = "Einwilligungsentscheidung gespeichert"

    override val viewModel by viewModel<SuccessViewModel>()

    override val ApplicationConsentLayoutModel.toolbarTitle get() = successTitle

    /**
     * Built from the layout model's success fields; centerImage centres successImage, and
     * errorButtonHomeText is filled from errorButtonHome.
     */
    override val ApplicationConsentLayoutModel.infoViewState: OneInfoViewState
        get() = OneInfoViewState(
            headerState = OneHeaderViewState(header = successHeader),
            contentState = OneInfoContentViewState(
                body = successBody,
                imageUrl = successImage
            ),
            buttonText = errorButtonHome
        )

    /**
     * Setting the listener replaces any earlier one on the button. Each tap logs and sends a new
     * navigation event, so repeated taps send repeated events.
     */
    override fun onInfoViewUpdate(infoView: OneInfoView) {
        infoView.button.setOnClickListener {
            Log.d(SuccessFragment::class.java.simpleName, "User accepted")
            viewModel.goToMain()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the superclass setup on every view creation, so a recreated view tracks the
        // conversion again.
        trackEvent(analyticsScreenName, eventType = EventType.CONVERSION_SUCCESS)
    }
}
