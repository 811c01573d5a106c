/*
 * Describes the Heimweglotse widget module and points to its tile view holder provider and
 * deeplink handler through their fully qualified class names.
 */
package de.galsator.endiosone.oneWidgetHeimweglotse.tile

import de.galsator.one.widget.Widget

class HeimweglotseWidget : Widget, Widget.DeeplinkProvider {
    override val metadata = Widget.Metadata(
        HeimweglotseTileViewHolderProvider::class.java.name,
        "one_widget_heimweglotse",
        "4.1.7",
        "Galsator",
    )
    override val destinationClassName = HeimweglotseDeeplinking::class.java.name
}
