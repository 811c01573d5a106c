/*
 * Shows the consent flow's error screen. The toolbar and info view are filled from the error
 * fields of the consent layout config. The home button calls goToMain on the view model. An extra
 * button calls tryAgain with the consent list passed in through navigation arguments.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.ui.fragments.error

import androidx.navigation.fragment.navArgs

import org.koin.androidx.viewmodel.ext.android.viewModel

import de.galsator.endiosone.foundation.model.appconfig.config.ApplicationConsentLayoutModel
import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.oneWidgetConsentManagement.ui.fragments.ConsentFragment

class ErrorFragment : ConsentFragment<Unit>() {

    override val analyticsScreenName: String = "Fehler"

    /**
     * Parsed from the fragment's arguments on first access, which here happens only when the retry
     * button is clicked.
     */
    private val args: ErrorFragmentArgs by navArgs()

    // methods that override abstract methods
    override val viewModel: ErrorViewModel by viewModel()

    override val ApplicationConsentLayoutModel.toolbarTitle: String
        get() = errorTitle

    /**
     * Built anew on each access. The home button label comes from errorButtonHome, while the retry
     * label is added separately in onInfoViewUpdate.
     */
    override val ApplicationConsentLayoutModel.infoViewState: OneInfoViewState
        get() = OneInfoViewState(
            headerState = OneHeaderViewState(
                header = errorHeader
            ),
            contentState = OneInfoContentViewState(
                body = errorBody,
                imageUrl = errorImage
            ),
            buttonText = errorButtonHome
        )

    override fun onInfoViewUpdate(infoView: OneInfoView) {
        // With no consent config, neither the home button listener nor the retry button is set up.
        applicationConsentConfig?.let { config ->
            infoView.button.setOnClickListener {
                viewModel.goToMain()
            }

            infoView.addAdditionalButton(config.errorButtonTryAgain, 2) {
                viewModel.tryAgain(args.bodyItemList.list)
            }
        }
    }
}
