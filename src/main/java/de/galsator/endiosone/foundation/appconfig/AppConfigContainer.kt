/*
 * Exposes the app configuration as observable LiveData and offers a synchronous accessor that
 * never returns null.
 */
package de.galsator.endiosone.foundation.appconfig

import androidx.lifecycle.LiveData
import de.galsator.endiosone.foundation.model.appconfig.FlagsModel
import de.galsator.endiosone.foundation.model.appconfig.OneAppConfigModel
import de.galsator.endiosone.foundation.model.appconfig.config.DeleteProfileModel
import de.galsator.endiosone.foundation.model.appconfig.credentials.CredentialFieldGroupModel
import de.galsator.endiosone.foundation.model.appconfig.credentials.InputFieldsModel
import de.galsator.endiosone.foundation.model.appconfig.location.LocationModel
import de.galsator.endiosone.foundation.model.appconfig.style.StyleModel

interface AppConfigContainer {

    val appConfig: LiveData<OneAppConfigModel>

    /**
     * Returns the current LiveData value if one is set. Otherwise it builds a new fallback on
     * every call, with an empty dashboard, default location, style, credential groups and
     * profile-deletion settings, and all three flags false. The fallback is not stored back, so
     * observers still see no value.
     */
    fun appConfig(): OneAppConfigModel {
        return (appConfig.value ?: OneAppConfigModel(
            pages = emptyList(),
            defaultLocation = LocationModel.instance(null),
            style = StyleModel(),
            credentials = InputFieldsModel(
                register = CredentialFieldGroupModel(),
                login = CredentialFieldGroupModel(),
            ),
            flags = FlagsModel(false, false, false),
            deleteProfile = DeleteProfileModel(),
        ))
    }

}
