/*
 * Gathers the app configuration into one immutable value. A page list, default location, style,
 * credential input fields and flags must always be supplied. Four sections, delete profile, app
 * rating, consent layout and account check, default to null, so a config can be built without
 * them.
 */
package de.galsator.endiosone.foundation.model.appconfig

import de.galsator.endiosone.foundation.model.appconfig.config.AppRatingModel
import de.galsator.endiosone.foundation.model.appconfig.config.ApplicationConsentLayoutModel
import de.galsator.endiosone.foundation.model.appconfig.config.CssAccountCheckModel
import de.galsator.endiosone.foundation.model.appconfig.config.DeleteProfileModel
import de.galsator.endiosone.foundation.model.appconfig.config.PageModel
import de.galsator.endiosone.foundation.model.appconfig.credentials.InputFieldsModel
import de.galsator.endiosone.foundation.model.appconfig.location.LocationModel
import de.galsator.endiosone.foundation.model.appconfig.style.StyleModel

/**
 * Kotlin forces callers to null-check the four optional sections before reading them.
 */
data class OneAppConfigModel(
    val pages: List<PageModel>,
    val defaultLocation: LocationModel,
    val style: StyleModel,
    val credentials: InputFieldsModel,
    val flags: FlagsModel,
    val deleteProfile: DeleteProfileModel? = null,
    val appRating: AppRatingModel? = null,
    val applicationConsentLayout: ApplicationConsentLayoutModel? = null,
    val cssAccountCheck: CssAccountCheckModel? = null,
)
