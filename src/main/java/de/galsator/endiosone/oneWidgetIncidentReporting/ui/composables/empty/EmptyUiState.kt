/*
 * Holds the title, description and image model that EmptyView renders.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.empty

data class EmptyUiState(
    val title: String,
    val description: String,
    val imageUrl: Any,
)
