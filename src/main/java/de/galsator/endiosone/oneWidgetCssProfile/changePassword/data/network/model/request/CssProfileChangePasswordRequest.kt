package de.galsator.endiosone.oneWidgetCssProfile.changePassword.data.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * CSS Profile change password request body.
 *
 * @property oldPassword Current password value.
 * @property newPassword New password value to set.
 */
data class CssProfileChangePasswordRequest(
    @SerializedName("oldPassword")
    val oldPassword: String,
    @SerializedName("password")
    val newPassword: String
)
