/*
 * Holds the texts and image for the card-result screen, plus an optional button carrying its
 * style, text, icon and click action.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel

data class AddCardResultState(
    val title: String,
    val headline: String,
    val imageUrl: String,
    val description: String,
    val button: ButtonState? = null
) {
    data class ButtonState(
        val style: Int,
        val stringResource: Int,
        val iconResource: Int? = null,
        val onClick: () -> Unit
    )
}
