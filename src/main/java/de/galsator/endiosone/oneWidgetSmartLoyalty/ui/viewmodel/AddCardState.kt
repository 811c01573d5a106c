/*
 * Texts and tip flags for the add-card screen, built from config by AddCardViewModel.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel

data class AddCardState(
    val title: String,
    val headline: String,
    val description: String,
    val tipVisibility: Boolean,
    val tipDescription: String,
    val tipImageVisibility: Boolean,
    val tipImageUrl: String
)
