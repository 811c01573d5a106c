/*
 * Navigation direction for a successful deletion: each read of actionId returns a newly generated
 * view id, and arguments are always empty.
 */
package de.galsator.endionsone.foundation.oneUiProfileDeletion.ui.profileDeletionConfirmation.navDirections

import android.os.Bundle
import android.view.View

import androidx.navigation.NavDirections

internal class ProfileDeletionNavDirectionsSuccess : NavDirections {
    override val actionId: Int
        get() = View.generateViewId()
    override val arguments: Bundle
        get() = Bundle()
}
