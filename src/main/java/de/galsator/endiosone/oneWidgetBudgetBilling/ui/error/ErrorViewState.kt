/*
 * Nullable error screen texts and image URL, copied from config.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.error

data class ErrorViewState(
        val headline: String?,
        val description: String?,
        val image: String?
)
