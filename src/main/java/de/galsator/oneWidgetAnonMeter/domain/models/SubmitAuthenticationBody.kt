/*
 * Submit-authentication request body carrying the filled form fields; type defaults to
 * SUBMIT_AUTHENTICATION.
 */
package de.galsator.oneWidgetAnonMeter.domain.models

import de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.model.FormFieldBody

data class SubmitAuthenticationBody(
    val formFields: List<FormFieldBody>,
    val type: String = "SUBMIT_AUTHENTICATION"
)
