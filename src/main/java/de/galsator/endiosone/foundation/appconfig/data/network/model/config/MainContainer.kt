/*
 * Root of the parsed app config, into which Gson maps one JSON object. Its fields hold the style,
 * the page list, the login and registration field groups and further nested sections such as
 * rating, consent and profile deletion.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.config

import com.google.gson.annotations.SerializedName
import de.galsator.endiosone.foundation.appconfig.data.network.model.config.credential.CredentialFieldGroup
import de.galsator.endiosone.foundation.appconfig.data.network.model.style.Style

data class MainContainer(
    @SerializedName("id") val id: Int?,
    @SerializedName("appVersionNumber") val appVersionNumber: String?,
    @SerializedName("style") val style: Style?,
    @SerializedName("pages") val pages: List<Page>?,
    @SerializedName("analytics") val analytics: Boolean?,
    @SerializedName("register") val register: CredentialFieldGroup?,
    @SerializedName("login") val login: CredentialFieldGroup?,
    @SerializedName("coordinate") val coordinate: Coordinate?,
    @SerializedName("appRating") val appRating: AppRating?,
    @SerializedName("applicationConsentLayout") val applicationConsentLayout: ApplicationConsentLayout?,
    @SerializedName("deleteProfile") val deleteProfile: DeleteProfile?,
    @SerializedName("cssAccountCheck") val cssAccountCheck: CssAccountCheck?,
)
