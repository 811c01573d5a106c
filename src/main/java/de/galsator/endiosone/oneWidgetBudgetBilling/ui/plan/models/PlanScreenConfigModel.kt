package de.galsator.endiosone.oneWidgetBudgetBilling.ui.plan.models

/**
 * Text and image settings for the plan screen; only the header is required, and all other fields
 * may be null.
 */
data class PlanScreenConfigModel(
    val navBarTitle: String?,
    val header: String,
    val customerNumber: String? = null,
    val imageUrl: String? = null,
    val description: String? = null,
    val buttonText: String? = null
)
