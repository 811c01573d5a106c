/*
 * Immutable data class holding top-level app configuration: style, pages, login and register field
 * groups, feature flags and a coordinate, plus four nullable sections that may be absent.
 */
package de.galsator.endiosone.foundation.model.appconfig.config

import de.galsator.endiosone.foundation.model.appconfig.credentials.CredentialFieldGroupModel
import de.galsator.endiosone.foundation.model.appconfig.style.StyleModel

/**
 * As a data class, two instances are equal only when every field matches.
 */
data class MainContainerModel(
    val id: Int,
    val appVersionNumber: String,
    val style: StyleModel,
    val pages: List<PageModel>,
    val analytics: Boolean,
    val loginAvailable: Boolean,
    val registerAvailable: Boolean,
    val register: CredentialFieldGroupModel,
    val login: CredentialFieldGroupModel,
    val coordinate: CoordinateModel,
    val appRating: AppRatingModel?,
    val applicationConsentLayoutModel: ApplicationConsentLayoutModel?,
    val deleteProfile: DeleteProfileModel?,
    val cssAccountCheck: CssAccountCheckModel?,
)
