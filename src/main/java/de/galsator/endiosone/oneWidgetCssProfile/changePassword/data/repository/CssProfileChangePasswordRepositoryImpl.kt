/*
 * Sends a change-password request on the IO context from the provider and returns the outcome as a
 * DomainResult. The new password is trimmed first, the API call runs inside executeSafe, and the
 * response is passed to toModel to build the domain model.
 */
package de.galsator.endiosone.oneWidgetCssProfile.changePassword.data.repository

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetCssProfile.changePassword.data.network.api.CssProfileChangePasswordApi
import de.galsator.endiosone.oneWidgetCssProfile.changePassword.data.network.model.mapping.toModel
import de.galsator.endiosone.oneWidgetCssProfile.changePassword.data.network.model.request.CssProfileChangePasswordRequest
import de.galsator.endiosone.oneWidgetCssProfile.changePassword.data.network.model.response.CssProfileChangePasswordResponse
import de.galsator.endiosone.oneWidgetCssProfile.changePassword.domain.model.CssProfileChangePasswordModel
import de.galsator.endiosone.oneWidgetCssProfile.changePassword.domain.repository.CssProfileChangePasswordRepository

import kotlinx.coroutines.withContext

class CssProfileChangePasswordRepositoryImpl(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val client: CssProfileChangePasswordApi
) : CssProfileChangePasswordRepository {

    override suspend fun changePassword(body: CssProfileChangePasswordRequest): DomainResult<CssProfileChangePasswordModel> =
        withContext(coroutineContextProvider.io()) {
            executeSafe(
                CssProfileChangePasswordResponse::toModel
            )
            {
                // Leading and trailing whitespace is stripped only from the new password, so "
                // abc1 " is sent as "abc1"; the old password goes out exactly as given.
                val trimmedNewPassword = body.newPassword.trim()
                // copy builds a new request with the trimmed value and leaves the caller's request
                // object unchanged.
                val modifiedBody = body.copy(newPassword = trimmedNewPassword)
                client.changePassword(modifiedBody)
            }
        }
}
