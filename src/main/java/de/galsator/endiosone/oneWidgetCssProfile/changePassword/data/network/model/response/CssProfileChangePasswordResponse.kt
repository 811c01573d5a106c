package de.galsator.endiosone.oneWidgetCssProfile.changePassword.data.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * CSS Profile change password response body.
 *
 * @property message Message returned by backend.
 */
class CssProfileChangePasswordResponse(
    @SerializedName("result")
    val message: String?
)
