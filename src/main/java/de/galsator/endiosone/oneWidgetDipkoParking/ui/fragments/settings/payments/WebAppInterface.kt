/*
 * Lets JavaScript in a web page call into Kotlin: each postMessage string is passed to the given
 * listener.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings.payments

import android.webkit.JavascriptInterface

class WebAppInterface(private val eventListener: (String) -> Unit) {

    companion object{
        const val WEB_CALLER="Android"
    }

    @JavascriptInterface
    fun postMessage(message: String) {
        eventListener.invoke(message)
    }

}
