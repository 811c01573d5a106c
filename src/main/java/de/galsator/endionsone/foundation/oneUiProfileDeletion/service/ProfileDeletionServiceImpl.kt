/*
 * Opens the profile deletion confirmation screen on request by passing the application context it
 * was given to ProfileDeletionConfirmationActivity.startActivity.
 */
package de.galsator.endionsone.foundation.oneUiProfileDeletion.service

import android.content.Context
import de.galsator.endionsone.foundation.oneUiProfileDeletion.ui.profileDeletionConfirmation.ProfileDeletionConfirmationActivity

/**
 * Implementation of [ProfileDeletionService].
 *
 * @see ProfileDeletionService
 */
internal class ProfileDeletionServiceImpl(
    private val appContext: Context
) : ProfileDeletionService {

    /**
     * Keeps no state of its own, so each call goes to startActivity again.
     */
    override fun startProfileDeletionProcess() {
        ProfileDeletionConfirmationActivity.startActivity(appContext)
    }
}
