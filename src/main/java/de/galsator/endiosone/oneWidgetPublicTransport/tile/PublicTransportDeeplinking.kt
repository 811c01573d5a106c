/*
 * Turns a widget deeplink into a launch of the public-transport main screen. It requires
 * widget-type navigation data, reads the destination coordinates and street from the bundle, and
 * starts the activity with the tile's widget id.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.tile

import android.content.Context
import android.content.Intent
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.activities.PublicTransportMainActivity

internal class PublicTransportDeeplinking() : OneDeeplinkingBase {

    private val logger: OneLogger = UtilsComponent.logger
    private val logTag = "PublicTransportDeeplinking"

    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        val navigationData = navigationParams.navigationData
        // Any other kind of navigation data fails here with IllegalStateException carrying this
        // message.
        check(navigationData is OneWidgetLinkService.NavigationData.Widget) {
            "NavigationData should be of Widget type."
        }

        logger.d(logTag, "processDeeplink ->> tileData = ${navigationData.tileData}")
        logger.d(logTag, "processDeeplink ->> bundle = ${navigationData.bundle}")

        // A null bundle gives 0.0, 0.0 and an empty street, and a bundle that lacks the key also
        // yields 0.0 from getDouble.
        val lat = navigationData.bundle?.getDouble("one_widget_public_transport_destination_lat") ?: 0.0
        val lon = navigationData.bundle?.getDouble("one_widget_public_transport_destination_lon") ?: 0.0
        val street = navigationData.bundle?.getString("one_widget_public_transport_destination_street", "") ?: ""

        val intent = PublicTransportMainActivity.callingDeeplinkIntent(context, lat, lon, street, navigationData.tileData.widgetId)
                .apply {
                    // The context may not be an activity, and starting an activity from a context
                    // that is not an activity needs a new task.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

        context.startActivity(intent)
    }
}
