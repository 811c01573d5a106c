/*
 * Profile payload for the read and patch calls; every field defaults to null.
 */
package de.galsator.endiosone.oneWidgetCssProfile.data.network.model.response

data class CssProfileModel(
    val objectHash: String? = null,
    val formFields: MutableList<FormField>? = null,
)
