/*
 * Texts and image URL shown on the card-blocked screen.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel

data class CardBlockedState(
        val title: String,
        val headline: String,
        val imageUrl: String,
        val description: String,
)
