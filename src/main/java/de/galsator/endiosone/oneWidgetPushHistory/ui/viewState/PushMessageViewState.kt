/*
 * Holds the display-ready fields of one push message, with an optional web link and an optional
 * widget deeplink.
 */
package de.galsator.endiosone.oneWidgetPushHistory.ui.viewState

data class PushMessageViewState(
    val id: Long,
    val dateFormatted: String,
    val title: String,
    val message: String,
    val linkWidgetDeeplink: Link.WidgetDeeplink?,
    val linkWebUrl: Link.WebUrl?,
) {

    sealed class Link {
        data class WebUrl(val url: String) : Link()
        data class WidgetDeeplink(val widgetId: Long?) : Link()
    }
}
