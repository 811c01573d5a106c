/*
 * Opens the places overview screen when a widget deeplink arrives. processDeeplink accepts only
 * Widget navigation data and logs the widget id and bundle. It then builds the overview intent
 * from the tile's widget id and type and starts it in a new task.
 */
package de.galsator.endiosone.oneWidgetPlaces.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetPlaces.screens.mvp.activities.PlacesOverviewActivity

import org.koin.core.context.GlobalContext

internal class PlacesDeeplinking : OneDeeplinkingBase {

    private val logger: OneLogger by GlobalContext.get().inject()
    private val logTag = PlacesDeeplinking::class.java.simpleName

    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        // Any other NavigationData subtype makes error throw an IllegalStateException, so no
        // screen is opened without widget data.
        val widget = navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget
            ?: error("NavigationData should be of Widget type.")
        logger.d(logTag, "processDeeplink - widgetId = ${widget.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${widget.bundle}")

        val intent = PlacesOverviewActivity.newInstance(context, widget.tileData.widgetId, widget.tileData.widgetType)
        // NEW_TASK is needed because the given context need not be an Activity, and starting an
        // activity from a non-Activity context requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
