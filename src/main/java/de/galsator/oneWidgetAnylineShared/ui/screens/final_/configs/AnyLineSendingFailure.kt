/*
 * Holds the four texts of a sending-failure screen, with companion key constants whose values name
 * each field.
 */
package de.galsator.oneWidgetAnylineShared.ui.screens.final_.configs

data class AnyLineSendingFailure(
    val toolbarTitle: String,
    val failureImage: String,
    val failureTitle: String,
    val failureText: String
) {
    companion object Keys {
        const val NAV_BAR_FAILURE = "navBarFailure"
        const val FAILURE_IMAGE = "failureImage"
        const val FAILURE_TITLE = "failureTitle"
        const val FAILURE_TEXT = "failureText"
    }
}
