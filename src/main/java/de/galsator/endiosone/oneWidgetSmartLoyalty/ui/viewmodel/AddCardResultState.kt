/*
 * Holds an add-card result screen's texts, image URL and optional button; ButtonState pairs Int
 * style, text and icon with a click callback.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel

data class AddCardResultState(
    val title: String,
    val headline: String,
    val imageUrl: String,
    val description: String,
    val button: ButtonState? = null
) {
    data class ButtonState(
        val priority: Int,
        val labelRes: Int,
        val iconRes: Int? = null,
        val onClick: () -> Unit
    )
}
