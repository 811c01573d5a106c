/*
 * Holds the toolbar title, image, title, body text and optional button text of the success screen
 * shown after sending.
 */
package de.galsator.oneWidgetAnylineShared.ui.screens.final_.configs

data class AnyLineSendingSuccess(
    val toolbarTitle: String,
    val successImage: String,
    val successTitle: String,
    val successText: String,
    val buttonText: String?,
) {
    /**
     * These key strings match the ones the status mapping reads from tile configuration.
     */
    companion object {
        const val NAV_BAR_SUCCESS = "navBarSuccess"
        const val SUCCESS_IMAGE = "successImage"
        const val SUCCESS_TITLE = "successTitle"
        const val SUCCESS_TEXT = "successText"
        const val SUCCESS_BUTTON_TEXT = "buttonTextEndScreen"
    }
}
