/*
 * Turns a widget deeplink into a launch of MainActivity for the linked widget. The navigation data
 * must be of the Widget kind. The widget id is taken from its tile data, logged together with the
 * bundle, and passed to MainActivity.callingIntent.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetDipkoParking.ui.activities.MainActivity

/**
 * This class is responsible for processing deeplinks. It implements [OneDeeplinkingBase] and is
 * referenced by class name through [Widget.DeeplinkProvider.getDestinationClassName] in
 * [DipkoParkingWidget].
 */
class DipkoParkingDeeplinking : OneDeeplinkingBase {
    private val logger: OneLogger = UtilsComponent.logger
    private val logTag = "DipkoParkingDeeplinking"

    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        val navigationData = navigationParams.navigationData
        // check throws IllegalStateException for any other kind of navigation data, so a
        // non-widget link stops here and opens no screen.
        check(navigationData is OneWidgetLinkService.NavigationData.Widget) { "NavigationData should be of Widget type." }

        logger.d(logTag, "processDeeplink - widgetId = ${navigationData.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${navigationData.bundle}")

        val intent = MainActivity.callingIntent(context, navigationData.tileData.widgetId)
        // The context may not be an Activity, and Android needs FLAG_ACTIVITY_NEW_TASK to start an
        // activity from a context that is not one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
