package de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel

/**
 * Data class for holding the Syrcon card deletion confirmation [Dialog]
 *
 * @param headline headline in the dialog header
 * @param description description in the dialog body
 * @param imageUrl URL of the graphic used above description
 */
data class DeleteCardDialogState(val headline: String, val description: String, val imageUrl: String)
