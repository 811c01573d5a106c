/*
 * Shows the success screen after a profile deletion, built from the `success` part of the
 * inherited deletion config. `toolbarTitle` and `setupInfoView` are override hooks of the base
 * activity and both read `config`, which is taken once when the activity is constructed.
 * `onCreate` gives the toolbar a close icon that finishes the activity.
 */
package de.galsator.endionsone.foundation.oneUiProfileDeletion.ui.profileDeletionSuccess

import android.os.Bundle
import de.galsator.endionsone.foundation.oneUiProfileDeletion.ui.ProfileDeletionBaseActivity
import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState

internal class ProfileDeletionSuccessActivity : ProfileDeletionBaseActivity() {

    /**
     * Read in a property initializer, so it is fixed before `onCreate` runs. When it is null, the
     * title is an empty string.
     */
    private val config = getDeleteProfileConfig()?.success
    override val toolbarTitle = config?.navText.orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.activityProfileDeletionToolbar.apply {
            setNavigationIcon(de.galsator.endiosone.foundation.fragment.R.drawable.ic_close)
            setNavigationOnClickListener {
                finish()
            }
        }
    }

    override fun setupInfoView(infoView: OneInfoView) {
        // With no success config, the info view stays empty rather than being filled with nulls.
        config ?: return
        infoView.setup(
            infoViewState = OneInfoViewState(
                headerState = OneHeaderViewState(
                    header = config.headline
                ),
                contentState = OneInfoContentViewState(
                    body = config.bodyText,
                    imageUrl = config.imageUrl
                )
            )
        )
    }
}
