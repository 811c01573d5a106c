/*
 * Flattens a MainContainerModel into the OneAppConfigModel that the app config container holds.
 * Most fields pass through as they are. The coordinate goes through LocationModel.instance,
 * register and login are wrapped into InputFieldsModel, and the three availability and analytics
 * fields become FlagsModel.
 */
package de.galsator.endiosone.foundation.appconfig.internal

import de.galsator.endiosone.foundation.model.appconfig.FlagsModel
import de.galsator.endiosone.foundation.model.appconfig.OneAppConfigModel
import de.galsator.endiosone.foundation.model.appconfig.config.MainContainerModel
import de.galsator.endiosone.foundation.model.appconfig.credentials.InputFieldsModel
import de.galsator.endiosone.foundation.model.appconfig.location.LocationModel

fun MainContainerModel.toAppConfig(): OneAppConfigModel{
    val locationModel = LocationModel.instance(coordinate)
    val pageModel = pages
    val inputFieldsModel = InputFieldsModel(register, login)
    val flagsModel = FlagsModel(loginAvailable, registerAvailable, analytics)
    val styleModel = style
    val appRatingModel = appRating
    val deleteProfileModel = deleteProfile
    val applicationConsentLayoutModel = this.applicationConsentLayoutModel
    val cssAccountCheckModel = cssAccountCheck

    // The arguments are positional, so their order must match the parameter order of the
    // OneAppConfigModel constructor.
    return OneAppConfigModel(pageModel, locationModel, styleModel, inputFieldsModel, flagsModel,
        deleteProfileModel, appRatingModel, applicationConsentLayoutModel, cssAccountCheckModel)
}
