/*
 * Texts and button labels for the welcome screen, filled from config values.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel

data class WelcomeState(
    val title: String,
    val headline: String,
    val description: String,
    val newCardDescription: String,
    val ctaRequestCard: String,
    val ctaSetupCard: String
)
