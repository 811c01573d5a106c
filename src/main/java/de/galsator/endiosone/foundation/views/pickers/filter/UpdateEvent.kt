/*
 * Describes one filter's selection change, which the sheet forwards to its event listener.
 */
package de.galsator.endiosone.foundation.views.pickers.filter

data class UpdateEvent(
    val groupName: String,
    val filterName: String,
    val selected: Boolean,
    val value: String?
) {
    companion object {
        const val CLICKED_VALUE = "CLICKED"
    }
}
