package de.galsator.endiosone.foundation.appconfig.data.mapping

import de.galsator.endiosone.foundation.appconfig.data.network.model.config.DeleteProfile
import de.galsator.endiosone.foundation.appconfig.data.network.model.config.DeleteProfileConfirmation
import de.galsator.endiosone.foundation.appconfig.data.network.model.config.DeleteProfileFailure
import de.galsator.endiosone.foundation.appconfig.data.network.model.config.DeleteProfileForward
import de.galsator.endiosone.foundation.appconfig.data.network.model.config.DeleteProfileSuccess
import de.galsator.endiosone.foundation.model.appconfig.config.DeleteProfileConfirmationModel
import de.galsator.endiosone.foundation.model.appconfig.config.DeleteProfileFailureModel
import de.galsator.endiosone.foundation.model.appconfig.config.DeleteProfileForwardModel
import de.galsator.endiosone.foundation.model.appconfig.config.DeleteProfileModel
import de.galsator.endiosone.foundation.model.appconfig.config.DeleteProfileSuccessModel

/**
 * this?.confirmation and the other sub-sections are null when either the whole section or just
 * that part is absent. The nested mappers accept that null, so DeleteProfileModel always holds
 * four non-null sub-models, and available is false when the section is missing.
 */
fun DeleteProfile?.toDomain(): DeleteProfileModel {
    return DeleteProfileModel(
        available = this?.available ?: false,
        confirmation = this?.confirmation.toDomain(),
        failure = this?.failure.toDomain(),
        forward = this?.forward.toDomain(),
        success = this?.success.toDomain(),
    )
}

/**
 * A missing confirmation gives a model with every text empty and imageUrl null.
 */
private fun DeleteProfileConfirmation?.toDomain(): DeleteProfileConfirmationModel {
    return DeleteProfileConfirmationModel(
        bodyText = this?.bodyText ?: "",
        buttonCancelText = this?.buttonCancelText ?: "",
        buttonConfirmText = this?.buttonConfirmText ?: "",
        headline = this?.headline ?: "",
        imageUrl = this?.imageUrl,
        navText = this?.navText ?: "",
    )
}

/**
 * Unlike the other sub-sections, failure also carries url, which stays null when absent.
 */
private fun DeleteProfileFailure?.toDomain(): DeleteProfileFailureModel {
    return DeleteProfileFailureModel(
        bodyText = this?.bodyText ?: "",
        buttonCancelText = this?.buttonCancelText ?: "",
        headline = this?.headline ?: "",
        imageUrl = this?.imageUrl,
        navText = this?.navText ?: "",
        url = this?.url,
    )
}

/**
 * Has a close button text instead of the cancel and confirm texts of the confirmation.
 */
private fun DeleteProfileForward?.toDomain(): DeleteProfileForwardModel {
    return DeleteProfileForwardModel(
        bodyText = this?.bodyText ?: "",
        buttonCloseText = this?.buttonCloseText ?: "",
        headline = this?.headline ?: "",
        imageUrl = this?.imageUrl,
        navText = this?.navText ?: "",
    )
}

/**
 * Has no button texts, only headline, body, navigation text and an optional image.
 */
private fun DeleteProfileSuccess?.toDomain(): DeleteProfileSuccessModel {
    return DeleteProfileSuccessModel(
        bodyText = this?.bodyText ?: "",
        headline = this?.headline ?: "",
        imageUrl = this?.imageUrl,
        navText = this?.navText ?: "",
    )
}
