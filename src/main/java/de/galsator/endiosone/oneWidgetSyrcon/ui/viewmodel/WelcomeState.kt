/*
 * Bundles the four configured texts of the welcome screen.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel

data class WelcomeState(
    val title: String,
    val headline: String,
    val description: String,
    val newCardDescription: String
)
