/*
 * Texts and image URL for the blocked-card screen, all taken from config.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel

data class CardBlockedState(
    val title: String,
    val headline: String,
    val imageUrl: String,
    val description: String,
)
