/*
 * Declares the domain contract for changing a password: a suspending call that takes the request
 * body and returns the outcome, success or failure, wrapped in a DomainResult.
 */
package de.galsator.endiosone.oneWidgetCssProfile.changePassword.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetCssProfile.changePassword.data.network.model.request.CssProfileChangePasswordRequest
import de.galsator.endiosone.oneWidgetCssProfile.changePassword.domain.model.CssProfileChangePasswordModel

interface CssProfileChangePasswordRepository {
    suspend fun changePassword(
        body: CssProfileChangePasswordRequest,
    ): DomainResult<CssProfileChangePasswordModel>
}
