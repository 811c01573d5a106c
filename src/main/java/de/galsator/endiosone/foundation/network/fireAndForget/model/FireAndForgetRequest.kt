/*
 * Describes one HTTP call as Gson JSON that the worker parses, and validateUrl reports whether url
 * fully matches Android's WEB_URL pattern.
 */
package de.galsator.endiosone.foundation.network.fireAndForget.model

import android.util.Patterns
import com.google.gson.annotations.SerializedName

data class FireAndForgetRequest(
    @SerializedName("url") val url: String,
    @SerializedName("method") val method: HttpMethod,
    @SerializedName("headers") val headers: Map<String, String>? = null,
    @SerializedName("body") val jsonBody: String? = null,
) {
    internal fun validateUrl(): Boolean =
        Patterns.WEB_URL.matcher(url).matches()
}
