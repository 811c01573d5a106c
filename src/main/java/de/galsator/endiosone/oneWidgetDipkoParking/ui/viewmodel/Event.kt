/*
 * A value handed out once: the first getContentIfNotHandled returns it, every later call null.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel

class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
}
