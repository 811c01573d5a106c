/*
 * Registers the messages widget: its metadata names the tile provider class, type, version and
 * author, and it routes deeplinks to CssMessagesDeeplinking.
 */
package de.galsator.endiosone.oneWidgetMessages2.tile

import de.galsator.one.widget.Widget

class CssMessagesWidget : Widget, Widget.DeeplinkProvider {

    override val metadata = Widget.Metadata(
        CSS_MESSAGES_CLASS_NAME,
        CSS_MESSAGES_TWO_TYPE,
        CSS_MESSAGES_WIDGET_VERSION,
        CSS_MESSAGES_AUTHOR
    )

    override val destinationClassName: String = CssMessagesDeeplinking::class.java.name

    companion object {
        /**
         * Must equal the tile provider's fully qualified class name; a plain string is not updated
         * when the class is renamed.
         */
        const val CSS_MESSAGES_CLASS_NAME = "de.galsator.endiosone.oneWidgetMessages2.tile.CssMessagesTileViewHolderProvider"
        const val CSS_MESSAGES_TWO_TYPE = "one_widget_css_messages"
        const val CSS_MESSAGES_TWO_WIDGET_NAME = "CSS Mitteilungen"
        const val CSS_MESSAGES_WIDGET_VERSION = "1.0.0"
        const val CSS_MESSAGES_AUTHOR = "acme"
    }
}
