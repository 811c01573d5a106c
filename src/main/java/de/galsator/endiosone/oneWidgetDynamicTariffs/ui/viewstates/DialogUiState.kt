/*
 * Dialog content with required texts; the icon and button label are optional.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates

data class DialogUiState(
    val iconResId: Int? = null,
    val title: String,
    val description: String,
    val buttonText: String? = null,
    val buttonTextResId: Int? = null
)
