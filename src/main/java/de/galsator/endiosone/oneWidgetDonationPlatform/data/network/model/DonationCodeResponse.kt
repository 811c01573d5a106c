package de.galsator.endiosone.oneWidgetDonationPlatform.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Response model for the donation-platform API.
 *
 * Besides the code data it carries an optional [errorCode] and a [debugMessage].
 */
data class DonationCodeResponse(
    @SerializedName("codeAvailable") val codeAvailable: Boolean,

    @SerializedName("code") var code: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("message") var message: String? = null,

    @SerializedName("errorCode") var errorCode: Int? = null,

    @SerializedName("debugmessage") var debugMessage: String? = null,

    )
