/*
 * Builds analytics bundles from tile data and opens the ERP login. toTrackBundle copies the tile's
 * widget id and sets a fixed widget type and name. openLogin adds a login context name, tracks it
 * as a screen view, then shows the login.
 */
package de.galsator.endiosone.oneWidgetMessages2.analytics

import android.content.Context
import android.content.res.Resources
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.analytics.models.TrackBundle
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetMessages2.R
import kotlin.collections.mapOf
import org.koin.core.context.GlobalContext

fun TileData.toTrackBundle(): TrackBundle = TrackBundle().apply {
    // The label is needed because inside apply a bare widgetId would refer to the TrackBundle's
    // own property.
    widgetId = this@toTrackBundle.widgetId
    widgetType = "one_widget_css_messages"
    widgetName = "CSS Mitteilungen"
}


fun openLogin(context : Context, resources: Resources, tileData: TileData)
{
    // Resolved from the global Koin container, so Koin must be started before this is called.
    val analyticsService: OneAnalyticsService by GlobalContext.get().inject<OneAnalyticsService>()
    analyticsService.trackEvent(
        mapOf(
            Pair(
                EventType.SCREEN_VIEW,
                tileData.toTrackBundle().apply {
                    contextName = resources.getString(R.string.css_messages_analytics_fragment_login_context_name)
                }
            )
        )
    )

    UserComponent.userService.showErpLogin(context)
}
