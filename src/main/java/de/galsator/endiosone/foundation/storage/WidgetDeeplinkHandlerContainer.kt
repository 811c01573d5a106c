/*
 * Gives the deeplink handler instance of a configured widget, found by widget id or widget type;
 * null when the widget has none.
 */
package de.galsator.endiosone.foundation.storage

interface WidgetDeeplinkHandlerContainer {
    fun findDeeplinkHandler(widgetId: Long): Any?
    fun findDeeplinkHandler(widgetType: String): Any?
}
