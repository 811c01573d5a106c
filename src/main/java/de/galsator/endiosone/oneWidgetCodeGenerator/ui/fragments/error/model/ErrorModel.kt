/*
 * Content for one error screen; the analytics name defaults to empty and the web button to hidden.
 */
package de.galsator.endiosone.oneWidgetCodeGenerator.ui.fragments.error.model

data class ErrorModel(
    val navTitle: String,
    val headline: String,
    val imageUrl: String,
    val description: String,
    val analyticsTitle: String = "",
    val shouldShowCTAButton: Boolean = false
)
