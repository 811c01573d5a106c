/*
 * Text, button label and optional link shown by a website view.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates

data class WebsiteViewState(
    val title: String,
    val description: String,
    val buttonText: String,
    val url: String? = null
)
