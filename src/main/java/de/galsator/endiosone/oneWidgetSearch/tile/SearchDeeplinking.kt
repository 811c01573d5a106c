/*
 * Handles deep links for the search widget: when the navigation data targets a widget, it logs
 * that widget's ID and bundle and launches SearchMainActivity for that ID. Any other kind of
 * navigation data is ignored silently.
 */
package de.galsator.endiosone.oneWidgetSearch.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetSearch.ui.activities.SearchMainActivity

class SearchDeeplinking : OneDeeplinkingBase {
    private val logger: OneLogger = UtilsComponent.getLogger()
    private val logTag = SearchDeeplinking::class.java.simpleName

    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        if (navigationParams.navigationData is OneWidgetLinkService.NavigationData.Widget) {
            val widget = navigationParams.navigationData as OneWidgetLinkService.NavigationData.Widget
            logger.d(logTag, "processDeeplink - widgetId = ${widget.tileData.widgetId}")
            logger.d(logTag, "processDeeplink - bundle = ${widget.bundle}")
            val intent = SearchMainActivity.newInstance(context, widget.tileData.widgetId)
            // NEW_TASK is needed because the context passed in may not be an Activity, and
            // starting an activity from a non-activity context without this flag throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
