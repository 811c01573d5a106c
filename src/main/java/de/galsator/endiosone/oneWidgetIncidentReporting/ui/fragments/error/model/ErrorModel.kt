/*
 * Holds the texts and image URL that fill one error screen, from its navigation title to both
 * button labels.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.error.model

data class ErrorModel(
    val navTitle: String,
    val headline: String,
    val imageUrl: String,
    val description: String,
    val primaryButton: String,
    val secondaryButton: String
)
