/*
 * Registers the profile widget by naming its tile view holder provider and deep link handler as
 * class-name strings.
 */
package de.galsator.endiosone.oneWidgetProfile

import de.galsator.one.widget.Widget

class ProfileWidget : Widget, Widget.DeeplinkProvider {

    override val metadata = Widget.Metadata(
        "de.galsator.endiosone.oneWidgetProfile.ProfileTileViewHolderProvider",
        "one_widget_profile",
        "4.1.11",
        "Acme Widgets"
    )

    /**
     * Must stay equal to ProfileDeeplinking's fully qualified name if that class is moved or
     * renamed.
     */
    override val destinationClassName: String
        get() = "de.galsator.endiosone.oneWidgetProfile.ProfileDeeplinking"
}
