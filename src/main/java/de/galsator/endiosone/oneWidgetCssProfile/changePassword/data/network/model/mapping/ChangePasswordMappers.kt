/*
 * Converts the change-password response into the domain model; a null result message becomes an
 * empty string, so the model's message is never null.
 */
package de.galsator.endiosone.oneWidgetCssProfile.changePassword.data.network.model.mapping

import de.galsator.endiosone.oneWidgetCssProfile.changePassword.data.network.model.response.CssProfileChangePasswordResponse
import de.galsator.endiosone.oneWidgetCssProfile.changePassword.domain.model.CssProfileChangePasswordModel

fun CssProfileChangePasswordResponse.toModel(): CssProfileChangePasswordModel =
    CssProfileChangePasswordModel(
        message = message.orEmpty()
    )
