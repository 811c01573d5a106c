/*
 * Shows the failure screen after a profile deletion, filled from the failure part of the deletion
 * config. The config and the toolbar title are read once, when the activity is constructed.
 * onCreate replaces the toolbar navigation with a close icon that finishes the activity.
 * setupInfoView fills the info view with the headline, body and image, a link button and a cancel
 * button. When the config is null, the info view stays unset and the title is empty.
 */
package de.galsator.endionsone.foundation.oneUiProfileDeletion.ui.profileDeletionFailure

import android.os.Bundle

import de.galsator.endionsone.foundation.oneUiProfileDeletion.R
import de.galsator.endionsone.foundation.oneUiProfileDeletion.ui.ProfileDeletionBaseActivity
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.model.appconfig.config.DeleteProfileFailureModel
import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState

import org.koin.core.context.GlobalContext

/**
 * A screen shown when the profile deletion failed.
 */
internal class ProfileDeletionFailureActivity : ProfileDeletionBaseActivity() {

    private val config: DeleteProfileFailureModel? = getDeleteProfileConfig()?.failure

    override val toolbarTitle: String = config?.navText ?: ""

    /**
     * Koin's inject is lazy, so the service is resolved from the global container the first time
     * the link button uses it.
     */
    private val widgetLinkService: OneWidgetLinkService by GlobalContext.get().inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.activityProfileDeletionToolbar.apply {
            setNavigationIcon(de.galsator.endiosone.foundation.fragment.R.drawable.ic_close)
            setNavigationOnClickListener { finish() }
        }
    }

    override fun setupInfoView(infoView: OneInfoView) {
        config?.let { modelFailure ->
            infoView.setup(
                infoViewState = OneInfoViewState(
                    headerState = OneHeaderViewState(
                        modelFailure.headline,
                    ),
                    contentState = OneInfoContentViewState(modelFailure.bodyText, modelFailure.imageUrl),
                    buttonText = getString(R.string.profile_deletion_failure_url_button_text),
                ),
            )
            infoView.button.setOnClickListener {
                // Tapping the main button does nothing if the config has no url. Otherwise the url
                // opens as a web destination with source Other.
                modelFailure.url?.let { url ->
                    widgetLinkService.navigateTo(
                        navigationParams = OneWidgetLinkService.NavigationParams(
                            source = OneWidgetLinkService.Source.Other,
                            destination = OneWidgetLinkService.Destination.WebUrl(
                                url,
                            ),
                        ),
                    )
                }
            }
            // The cancel button at position 2 uses the config's cancel label and closes the
            // screen, just like the toolbar icon.
            infoView.addAdditionalButton(
                buttonText = modelFailure.buttonCancelText,
                style = 2,
                clickListener = {
                    finish()
                },
            )
        }
    }
}
