/*
 * Headline, description and image URL shown in the delete-card confirmation dialog.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel

data class DeleteCardDialogState(
    val headline: String,
    val description: String,
    val imageUrl: String
)
