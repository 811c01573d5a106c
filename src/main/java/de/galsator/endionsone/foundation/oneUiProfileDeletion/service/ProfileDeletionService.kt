package de.galsator.endionsone.foundation.oneUiProfileDeletion.service

/**
 * Service interface for starting the profile deletion process.
 *
 * @see ProfileDeletionServiceImpl
 */
interface ProfileDeletionService {

    /**
     * Starts the profile deletion process activity.
     */
    fun startProfileDeletionProcess()
}
