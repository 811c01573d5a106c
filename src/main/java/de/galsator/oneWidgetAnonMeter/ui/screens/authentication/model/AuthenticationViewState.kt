/*
 * Holds the authentication screen's texts and form fields; formFields starts empty and, as a var,
 * may be reassigned.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.authentication.model

import de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.model.DynamicFormFieldModel

data class AuthenticationViewState(
    val headline: String,
    val description: String,
    val buttonText: String,
    var formFields: List<DynamicFormFieldModel> = listOf()
) {
}
