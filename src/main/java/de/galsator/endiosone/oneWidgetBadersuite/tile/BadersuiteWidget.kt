/*
 * Registers the widget with the host by giving the fully qualified class names of its tile
 * provider and deep-link handler, together with its type key, version and origin.
 */
package de.galsator.endiosone.oneWidgetBadersuite.tile

import de.galsator.one.widget.Widget

class BadersuiteWidget : Widget, Widget.DeeplinkProvider {

    override val destinationClassName: String = BadersuiteDeeplinking::class.java.name

    override val metadata = Widget.Metadata(
        className = BadersuiteTileProvider::class.java.name,
        type = BADERSUITE_TYPE,
        version = "1.0.35",
        author = "ExampleVendor"
    )

    companion object {
        const val BADERSUITE_TYPE = "one_widget_pool_baedersuite"
        const val BADERSUITE_NAME = "Baedersuite"
    }
}
