/*
 * Registers the consent management widget with its host. The metadata names the tile provider
 * class and the widget type, and the deeplink destination is the deeplinking handler, both given
 * as class names.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.tile

import de.galsator.one.widget.Widget

class ConsentManagementWidget : Widget, Widget.DeeplinkProvider {
    override val metadata: Widget.Metadata =
        Widget.Metadata(
            ConsentManagementTileProvider::class.java.name,
            CONSENT_MANAGEMENT_TYPE,
            "1.0.10",
            "Acme Widgets",
        )

    override val destinationClassName: String = ConsentManagementDeeplinking::class.java.name

    companion object {
        const val CONSENT_MANAGEMENT_TYPE = "one_widget_consent_management"

        const val CONSENT_MANAGEMENT_ANALYTICS_NAME: String = "Einwilligungsvereinbarung"
    }
}
