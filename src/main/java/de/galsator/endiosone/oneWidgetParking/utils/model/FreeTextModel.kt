/*
 * Carries a plain title and description as two required strings.
 */
package de.galsator.endiosone.oneWidgetParking.utils.model

data class FreeTextModel(
    val title: String,
    val description: String,
)
