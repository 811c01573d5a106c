/*
 * Bundles a nullable validation flag, the user input key and its description.
 */
package de.galsator.endiosone.oneWidgetCssProfile.domain.model

data class KeyValidationObject(
    val validationMap: Boolean?,
    val userInputKey: String?,
    val validationDescription: String?
)
