/*
 * Builds the view holder for Countdown strip tiles and opens the tile's link on click. Each call
 * to createViewHolder first replaces the widget's TickTimer in TimerHolder.timerMap with a new one
 * for the configured end time, then hands that timer to CountdownTileVH. Clicks go through
 * tryToOpenLink, which logs analytics and either navigates or shows a snackbar. Constructing the
 * provider reloads the Koin module that supplies AnalyticsHelper.
 */
package de.galsator.endiosone.oneWidgetCountdown.tile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.components.DeeplinkComponent
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.foundation.views.tile.viewholder.EmptyTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.oneWidgetCountdown.R
import de.galsator.endiosone.oneWidgetCountdown.config.CountdownConfigValues
import de.galsator.endiosone.oneWidgetCountdown.databinding.OneWidgetCountdownStripImageBinding
import de.galsator.endiosone.oneWidgetCountdown.di.analyticsModule
import de.galsator.endiosone.oneWidgetCountdown.viewholder.CountdownTileVH
import de.galsator.endiosone.oneWidgetCountdown.viewholder.TickTimer
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

internal class CountdownViewHolderProvider : TileViewHolderProvider {

    /**
     * Here we will bind the tile data on the tile view.
     * @param context the activity or context of tile view
     * @param parent the parent of tile view
     * @param tileData the tileData  for renderer
     * @return the view holder of tile view that contains renderer
     */
    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        tileData: TileData
    ): TileViewHolder {

        // This must run before the timer lookup below, because that lookup casts to a non-null
        // TickTimer and would throw if there were no entry for this widget id.
        configureTimer(tileData)

        // The helper is delegated lazily, so it is only resolved from Koin when a click first uses
        // it; the widget id is passed as the module's parameter.
        val analyticsHelper: AnalyticsHelper by KoinJavaComponent.inject(
            AnalyticsHelper::class.java,
            parameters = { parametersOf(tileData.widgetId) }
        )

        // Only the strip and stripImage types get a countdown; any other type gets an empty
        // placeholder holder.
        val viewHolder = when (tileData.type) {
            TILE_TYPE_STRIP_WITH_IMAGE, TILE_TYPE_STRIP -> {
                val tileView = LayoutInflater.from(context).inflate(R.layout.one_widget_countdown_strip_image, parent, false) as TileView

                val binding = OneWidgetCountdownStripImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                // retrieve the timer from map
                val timer = TimerHolder.timerMap[tileData.widgetId] as TickTimer

                 // The click callback receives the URL to open and passes it on together with the
                 // bound tile's root view, which anchors the snackbar on failure.
                 CountdownTileVH(binding, tileData, timer).apply {
                    onClick = { contentUrl ->
                        tryToOpenLink(binding.root, contentUrl, tileData, analyticsHelper)
                    }
                }
            }
            else -> {
                EmptyTileViewHolder.instance(context, parent, tileData)
            }
        }

        return viewHolder
    }

    private fun configureTimer(tileData: TileData) {
        // The safe cast to TickTimer? yields null when this widget has no timer yet, for example
        // on its first bind.
        val activeViewHolderTimer = TimerHolder.timerMap[tileData.widgetId] as TickTimer?
        if (activeViewHolderTimer != null) {
            // The old timer is stopped and its listener cleared, so a previously bound holder no
            // longer receives ticks once its entry is replaced.
            activeViewHolderTimer.cancel()
            activeViewHolderTimer.listener = null
        }

        val configs = CountdownConfigValues(tileData)
        // The new timer counts toward the configured end time, which is 0 when the config has no
        // valid time value.
        TimerHolder.timerMap[tileData.widgetId] = TickTimer(configs.endTime)
    }

    private fun tryToOpenLink(itemView: View, contentUrl: String, tileData: TileData, analyticsHelper: AnalyticsHelper) {
        DeeplinkComponent.deeplinkService.run {
            val destination = OneWidgetLinkService.Destination.WebUrl(contentUrl)

            // This event is tracked on every click, even when the link cannot be opened.
            analyticsHelper.trackEvent(EventType.WIDGET_OPENED)
            // Only a supported destination logs a screen view for the web view and navigates;
            // otherwise the user sees a short snackbar error.
            if (supportsNavigateTo(destination) is OneResult.Success) {
                analyticsHelper.trackEvent(
                    EventType.SCREEN_VIEW,
                    "Webview",
                    contentUrl
                )
                navigateTo(
                    navigationParams = OneWidgetLinkService.NavigationParams(
                        source = OneWidgetLinkService.Source.Widget(
                            widgetId = tileData.widgetId,
                            widgetType = tileData.widgetType
                        ),
                        destination = destination
                    )
                )
            } else {
                val errorTxt = itemView.resources.getString(R.string.one_widget_countdown_can_not_open_url)
                showSnackBarError(itemView, errorTxt)
            }
        }
    }

    private fun showSnackBarError(itemView: View, errorText: String) {
        Snackbar.make(itemView, errorText, Snackbar.LENGTH_SHORT).show()
    }

    companion object {
        const val ANALYTICS_CONTEXT_NAME_WEBSITE = "Webview"

        const val TILE_TYPE_STRIP = "strip"
        const val TILE_TYPE_STRIP_WITH_IMAGE = "stripImage"
    }
    init {
        // Unloading before loading means each new provider replaces the module's definitions
        // instead of registering them a second time.
        listOf(analyticsModule).also { modules ->
            unloadKoinModules(modules)
            loadKoinModules(modules)
        }
    }
}
