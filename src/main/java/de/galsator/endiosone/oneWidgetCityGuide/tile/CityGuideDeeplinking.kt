/*
 * Handles a deeplink aimed at the city-guide widget by opening its overview screen for the widget
 * id carried in the link's widget navigation data.
 */
package de.galsator.endiosone.oneWidgetCityGuide.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.oneWidgetCityGuide.ui.activity.CityGuideOverviewActivity

internal class CityGuideDeeplinking : OneDeeplinkingBase {

    private val logger = UtilsComponent.logger
    private val logTag = javaClass.simpleName

    override fun processDeeplink(
        context: Context,
        navigationParams: OneWidgetLinkService.NavigationParams
    ) {
        // Any navigation data other than the Widget variant throws IllegalStateException instead
        // of opening a screen.
        val navigationData = navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget
            ?: error("NavigationData should be of Widget type.")

        logger.d(logTag, "processDeeplink - widgetId = ${navigationData.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${navigationData.bundle}")

        val intent = CityGuideOverviewActivity.newInstance(context, navigationData.tileData.widgetId)
        // The context here need not be an Activity, and Android requires the new-task flag to
        // start an activity from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
