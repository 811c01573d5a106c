/*
 * Lets JavaScript in a web page send string messages to a Kotlin listener.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments

import android.webkit.JavascriptInterface

/** Forwards messages posted from the web page's JavaScript to the listener. */
internal class WebAppInterface(
    private val eventListener: (String) -> Unit
) {
    /**
     * This annotation makes the method callable from the page's JavaScript.
     */
    @JavascriptInterface
    fun postMessage(message: String) {
        eventListener.invoke(message)
    }

    companion object {
        const val WEB_CALLER = "Android"
    }
}
