/*
 * Gson-mapped redirect response body naming a target widget, an action and extra fields for that
 * widget.
 */
package de.galsator.endiosone.foundation.auth.models

import com.google.gson.annotations.SerializedName

data class RedirectModel (
    @SerializedName("widget") val widget: String?,
    @SerializedName("action") val action: String?,
    @SerializedName("additionalFields") val additionalFields: Map<String, Any>
) {
    companion object {
        /**
         * The HTTP status code 307 (Temporary Redirect).
         */
        const val HTTP_CODE_REDIRECT = 307
    }
}
