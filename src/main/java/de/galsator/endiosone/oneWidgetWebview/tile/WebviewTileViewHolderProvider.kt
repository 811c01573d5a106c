/*
 * Builds the on-screen tiles for the webview widget, picking a view holder by the tile's type.
 * Each clickable tile calls tryToOpenLink, which records analytics and either opens the url
 * through the deeplink service or shows an error snackbar. The analytics module is reloaded
 * whenever a provider is constructed. Every view holder created afterwards injects an
 * AnalyticsHelper keyed by its tile's widget id.
 */
package de.galsator.endiosone.oneWidgetWebview.tile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.components.DeeplinkComponent
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService.Destination
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService.NavigationParams
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService.Source
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.theme.utils.showShortSnackbarForView
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.views.tile.viewholder.EmptyTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.BasicTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnClick
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.tileLayout
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.ImageTileViewHolder
import de.galsator.endiosone.oneWidgetWebview.R
import de.galsator.endiosone.oneWidgetWebview.databinding.OneWidgetTilePictureBinding
import de.galsator.endiosone.oneWidgetWebview.di.analyticsModule
import de.galsator.endiosone.oneWidgetWebview.viewholder.PictureTileViewHolder
import de.galsator.endiosone.oneWidgetWebview.viewholder.model.getValue
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/**
 * A [TileViewHolderProvider] that instantiates view holders for "tiles" of the webview widget
 * type, which open the url configured for the tile.
 */
class WebviewTileViewHolderProvider : TileViewHolderProvider {

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        tileData: TileData
    ): TileViewHolder {
        // The delegate is lazy, so Koin resolves the helper only when a click handler first reads
        // it. Tiles that are never clicked never create one.
        val analyticsHelper by KoinJavaComponent.inject<AnalyticsHelper>(AnalyticsHelper::class.java) {
            parametersOf(
                tileData.widgetId
            )
        }
        // Unknown types fall through to EmptyTileViewHolder instead of failing, so a bad type
        // shows an empty tile.
        val tileViewHolder: TileViewHolder = when (tileData.type) {
            "basic" -> BasicTileViewHolder.Builder(tileData).tileLayout(parent)
                .doOnClick {
                    tryToOpenLink(
                        itemView = parent,
                        contentUrl = tileData.getValue("url"),
                        tileData = tileData,
                        analyticsHelper = analyticsHelper
                    )
                }.build()

            // The picture tile inflates its own binding without attaching it to the parent; the
            // holder owns the view.
            TILE_TYPE_PICTURE -> {
                val binding = OneWidgetTilePictureBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PictureTileViewHolder(binding, tileData).apply {
                    // Here the url is whatever PictureTileViewHolder passes to the callback, not a
                    // direct read of the tile's "url" value.
                    setOnClick { contentUrl ->
                        tryToOpenLink(
                            itemView = parent,
                            contentUrl = contentUrl,
                            tileData = tileData,
                            analyticsHelper = analyticsHelper
                        )
                    }
                }
            }

            "basicImage" -> ImageTileViewHolder.Builder(tileData).tileLayout(parent)
                .showBackground(false)
                .title(tileData.configValue("tileTitle") ?: "")
                .doOnClick {
                    tryToOpenLink(
                        itemView = parent,
                        contentUrl = tileData.getValue("url"),
                        tileData = tileData,
                        analyticsHelper = analyticsHelper
                    )
                }.build()

            else -> EmptyTileViewHolder.instance(context = context, parent, tileData = tileData)
        }

        return tileViewHolder
    }

    /**
     * WIDGET_OPENED is tracked on every click, before the service is asked, so it also counts
     * clicks whose link cannot be opened.
     */
    private fun tryToOpenLink(
        itemView: ViewGroup,
        contentUrl: String,
        tileData: TileData,
        analyticsHelper: AnalyticsHelper
    ) {
        analyticsHelper.trackEvent(EventType.WIDGET_OPENED)

        val deeplinkService =
            DeeplinkComponent.deeplinkService
        val destination = Destination.WebUrl(url = contentUrl)
        deeplinkService
            .supportsNavigateTo(destination).let { result ->
                if (result is OneResult.Success) {
                    // The label joins the tile title and url. For example, title "News" with url
                    // "/a" gives "News (/a)".
                    val label =
                        tileData.getValue("title") + " ($contentUrl)"
                    analyticsHelper.trackEvent(
                        eventType = EventType.SCREEN_VIEW,
                        eventName = WEB_VIEW_SCREEN_NAME,
                        eventDetail = label
                    )
                    // The navigation source carries the widget id and type, which lets the
                    // deeplink service tell which widget started it.
                    deeplinkService.navigateTo(
                        NavigationParams(
                            source = Source.Widget(
                                widgetId = tileData.widgetId,
                                widgetType = tileData.widgetType
                            ),
                            destination
                        )
                    )
                } else {
                    // Any non-Success result ends up here. It is logged as a pop-up view and shows
                    // a short snackbar on the parent view group, not on the tile itself.
                    analyticsHelper.trackEvent(
                        eventType = EventType.POP_UP_VIEW,
                        eventName = CONTEXT_NAME_GENERAL_ERROR
                    )
                    itemView.resources.getString(R.string.webview_can_not_open_url).let {
                        itemView.showShortSnackbarForView(it)
                    }
                }
            }
    }

    /**
     * Unloading before loading makes each new provider start from a freshly loaded module.
     */
    init {
        val modules = listOf(analyticsModule)
        unloadKoinModules(modules)
        loadKoinModules(modules)
    }

    companion object {
        /**
         * These strings are sent as analytics names, so changing them changes the recorded event
         * names.
         */
        const val CONTEXT_NAME_GENERAL_ERROR = "Genereller Fehler"
        const val TILE_TYPE_PICTURE = "picture"
        const val WEB_VIEW_SCREEN_NAME = "Webview"
    }
}
