/*
 * Immutable data for the add-card screen: its texts, the tip text and image URL, and flags for
 * showing each.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel

data class AddCardState(
    val title: String,
    val headline: String,
    val description: String,
    val tipVisibility: Boolean,
    val tipDescription: String,
    val tipImageVisibility: Boolean,
    val tipImageUrl: String,
)
