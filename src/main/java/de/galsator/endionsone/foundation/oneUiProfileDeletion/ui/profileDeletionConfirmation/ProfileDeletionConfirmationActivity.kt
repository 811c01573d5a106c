/*
 * Shows the confirmation step of profile deletion: an info view with a cancel button and a confirm
 * button built from the confirmation config. Confirming calls the view model's deleteProfile.
 * While the view model's state is Loading, the shared progress bar is shown. Its navigation events
 * open the success or failure screen. The view model is resolved from the Koin module that the
 * base class loads in onCreate.
 */
package de.galsator.endionsone.foundation.oneUiProfileDeletion.ui.profileDeletionConfirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import de.galsator.endionsone.foundation.oneUiProfileDeletion.ui.ProfileDeletionBaseActivity
import de.galsator.endionsone.foundation.oneUiProfileDeletion.ui.profileDeletionConfirmation.navDirections.ProfileDeletionNavDirectionsFailure
import de.galsator.endionsone.foundation.oneUiProfileDeletion.ui.profileDeletionConfirmation.navDirections.ProfileDeletionNavDirectionsSuccess
import de.galsator.endionsone.foundation.oneUiProfileDeletion.ui.profileDeletionFailure.ProfileDeletionFailureActivity
import de.galsator.endionsone.foundation.oneUiProfileDeletion.ui.profileDeletionSuccess.ProfileDeletionSuccessActivity
import de.galsator.endiosone.foundation.activity.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.foundation.views.utils.visibleOrGone
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileDeletionConfirmationActivity : ProfileDeletionBaseActivity() {

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
         * Activity.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ProfileDeletionConfirmationActivity::class.java)
                .apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
        }
    }

    private val viewModel: ProfileDeletionConfirmationViewModel by viewModel()
    /**
     * Base-class initializers run first, so the delete-profile config is already read here; this
     * is null when either the delete-profile or confirmation section is missing.
     */
    private val config = getDeleteProfileConfig()?.confirmation
    override val toolbarTitle = config?.navText ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection starts after super.onCreate because the collectors touch binding, which the
        // base class inflates there.
        collectViewModelState()
    }

    override fun setupInfoView(infoView: OneInfoView) {
        // Without a confirmation config the info view is left unset and neither button is added.
        config?.let {
            infoView.setup(
                OneInfoViewState(
                    headerState = OneHeaderViewState(
                        header = it.headline,
                    ),
                    contentState = OneInfoContentViewState(
                        body = it.bodyText,
                        imageUrl = it.imageUrl,
                    ),
                    buttonText = it.buttonCancelText
                )
            )
            // The primary button is the cancel action, so it just leaves the screen as a back
            // press would.
            infoView.button.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            // The extra button carries the confirm text and starts deletion; its progress and
            // result arrive through the flows collected below.
            infoView.addAdditionalButton(
                buttonText = it.buttonConfirmText,
                style = 2,
                clickListener = { viewModel.deleteProfile() }
            )
        }
    }

    private fun collectViewModelState() {
        collectFlowLifeCycleAware(viewModel.state) {
            // Any state other than Loading hides the progress bar, so it disappears once deletion
            // finishes either way.
            binding.activityProfileDeletionProgressBar.visibleOrGone(
                it is StatefulViewModel.VmState.Loading
            )
        }

        // Only NavigateTo events are acted on; any other event type is ignored.
        collectFlowLifeCycleAware(viewModel.viewEvents) { event ->
            when (event) {
                is StatefulViewModel.ViewEvent.NavigateTo -> {
                    // Success replaces this screen, since the profile is gone; failure opens on
                    // top of it, so the user can try again. Any other direction does nothing.
                    when (event.navDirection) {
                        is ProfileDeletionNavDirectionsSuccess -> {
                            startActivity(Intent(this, ProfileDeletionSuccessActivity::class.java))
                            finish()
                        }
                        is ProfileDeletionNavDirectionsFailure ->
                            startActivity(Intent(this, ProfileDeletionFailureActivity::class.java))
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }
}
