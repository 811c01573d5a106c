/*
 * Registers the profile widget. Its metadata names the tile view holder provider by class name,
 * and as a DeeplinkProvider it sends deeplinks to CssProfileDeeplinking.
 */
package de.galsator.endiosone.oneWidgetCssProfile.tile

import de.galsator.one.widget.Widget

class CssProfileWidget() : Widget, Widget.DeeplinkProvider {

    override val metadata  = Widget.Metadata(
        CssProfileTileViewHolderProvider::class.java.name,
        "one_widget_css_profile",
        "1.0.0",
        "galsator"
    )

    companion object {
        const val WIDGET_NAME = "CSS Profil"
    }

    override val destinationClassName: String
        get() = CssProfileDeeplinking::class.java.name
}
