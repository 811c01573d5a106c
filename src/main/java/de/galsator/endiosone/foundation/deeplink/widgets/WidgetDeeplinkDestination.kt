/*
 * Describes one widget deep link target by its type key plus string and drawable resource ids,
 * with mutable layout flags declared in the body so they stay out of the data-class equals,
 * hashCode and copy.
 */
package de.galsator.endiosone.foundation.deeplink.widgets

/**
 * Represents a deep link destination for a widget.
 */
data class WidgetDeeplinkDestination(
    val widgetType: String,
    val title: Int,
    val iconRes: Int
) {
    /**
     * These flags are not constructor parameters, so copy() always yields them as false.
     */
    var hasCornerTop: Boolean = false
    var hasCornerBottom: Boolean = false
    var hasPadding: Boolean = false

    // Also lists the layout flags, which are not part of equals/hashCode/copy
    override fun toString(): String {
        val properties = listOf(
            "widgetType" to widgetType,
            "title" to title,
            "iconRes" to iconRes,
            "hasCornerTop" to hasCornerTop,
            "hasCornerBottom" to hasCornerBottom,
            "hasPadding" to hasPadding
        ).joinToString(", ") { (name, value) -> "$name=$value" }
        return "WidgetDeeplinkDestination($properties)"
    }
}
