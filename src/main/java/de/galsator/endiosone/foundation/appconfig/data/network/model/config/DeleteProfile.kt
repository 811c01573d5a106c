/*
 * Groups the profile deletion settings: an availability flag and nested texts for the confirm,
 * failed, forward and success cases, with confirm and failed read into renamed properties.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.config

import com.google.gson.annotations.SerializedName

data class DeleteProfile(
    @SerializedName("available") val available: Boolean?,
    @SerializedName("confirm") val confirmation: DeleteProfileConfirmation?,
    @SerializedName("failed") val failure: DeleteProfileFailure?,
    @SerializedName("forward") val forward: DeleteProfileForward?,
    @SerializedName("success") val success: DeleteProfileSuccess?
)
