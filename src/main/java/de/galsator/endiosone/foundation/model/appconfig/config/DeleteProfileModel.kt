/*
 * Bundles an availability flag, false by default, with four sub-models that each default to their
 * no-argument instance, so none is ever null.
 */
package de.galsator.endiosone.foundation.model.appconfig.config

data class DeleteProfileModel(
    val available: Boolean = false,
    val confirmation: DeleteProfileConfirmationModel = DeleteProfileConfirmationModel(),
    val failure: DeleteProfileFailureModel = DeleteProfileFailureModel(),
    val forward: DeleteProfileForwardModel = DeleteProfileForwardModel(),
    val success: DeleteProfileSuccessModel = DeleteProfileSuccessModel()
)
