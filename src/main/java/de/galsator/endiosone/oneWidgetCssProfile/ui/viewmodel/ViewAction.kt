/*
 * Results the profile view reacts to: whether a profile update succeeded, and the profile model
 * produced by validation, each carried as an Optional.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui.viewmodel

import de.galsator.endiosone.foundation.core.Optional
import de.galsator.endiosone.oneWidgetCssProfile.data.network.model.response.CssProfileModel

sealed class ViewAction {
    internal data class ProfileUpdate(val isSuccessful: Optional<Boolean>) : ViewAction()
    internal data class ProfileValidate(
        val userProfileModel: Optional<CssProfileModel>,
    ) : ViewAction()
}
