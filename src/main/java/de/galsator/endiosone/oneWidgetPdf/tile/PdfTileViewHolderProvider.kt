/*
 * Builds the tile views for the PDF widget and opens the PDF screen when a tile is clicked.
 * Constructing the provider reloads the widget's Koin analytics module, and each created tile then
 * lazily injects an analytics helper tied to its widget. The tile type string decides which view
 * holder is built. All clickable kinds route through openDetails, which tracks an open event and
 * passes the configured url and title to the PDF utility.
 */
package de.galsator.endiosone.oneWidgetPdf.tile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.intent.PageParams
import de.galsator.endiosone.foundation.intent.WidgetParams
import de.galsator.endiosone.foundation.model.media.PdfPageInfo
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.pdf.OneMediaPdfUtility
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.views.tile.viewholder.EmptyTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.BasicTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.ImageTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnClick
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.tileLayout
import de.galsator.endiosone.oneWidgetPdf.databinding.OneWidgetPdfTilePreviewBinding
import de.galsator.endiosone.oneWidgetPdf.di.analyticsModule
import de.galsator.endiosone.oneWidgetPdf.viewholder.PreviewTileViewHolder
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Provides PDF-specific tile view holders.
 *
 * This provider is responsible for creating view holders for different types of PDF-related
 * tiles (e.g., a preview tile) based on the [TileData].
 */
class PdfTileViewHolderProvider : TileViewHolderProvider {

    init {
        val modules = listOf(analyticsModule)
        // Unloading before loading lets every new provider instance register the module from
        // scratch rather than loading it over a copy that is already there.
        unloadKoinModules(modules)
        loadKoinModules(modules)
    }


    override fun createViewHolder(
        context: Context, parent: ViewGroup, tileData: TileData
    ): TileViewHolder {
        // The helper is resolved lazily, so Koin builds it, with this tile's widget id as its
        // parameter, only when a click first reads value. The preview and fallback tiles never
        // read it.
        val analyticsHelper: Lazy<AnalyticsHelper> =
            KoinJavaComponent.inject(AnalyticsHelper::class.java, named("pdfAnalyticsHelper")) {
                parametersOf(tileData.widgetId)
            }

        // Unknown or null types fall through to an empty placeholder tile. The basicImage tile
        // takes its title from tileTitle, while image uses title, the same key openDetails uses
        // for the page title.
        return when (tileData.type) {
            "basicImage" -> {
                ImageTileViewHolder.Builder(tileData).tileLayout(parent)
                    .title(tileData.configValue("tileTitle").orEmpty()).doOnClick {
                        openDetails(context, tileData, analyticsHelper.value)
                    }.build()
            }
            "image" -> {
                ImageTileViewHolder.Builder(tileData).tileLayout(parent)
                    .title(tileData.configValue("title").orEmpty()).doOnClick {
                        openDetails(context, tileData, analyticsHelper.value)
                    }.build()
            }
            // The preview tile gets no click handler or analytics helper here.
            TILE_TYPE_PREVIEW -> PreviewTileViewHolder(
                binding = OneWidgetPdfTilePreviewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), tileData = tileData
            )
            "basic" -> {
                BasicTileViewHolder.Builder(tileData).tileLayout(parent).doOnClick {
                    openDetails(context, tileData, analyticsHelper.value)
                }.build()
            }
            else -> EmptyTileViewHolder.instance(
                context = context, parent = parent, tileData = tileData
            )
        }
    }


    companion object {

        /** Tile type of the PDF preview tile */
        const val TILE_TYPE_PREVIEW = "preview"
        const val KEY_URL = "url"
    }
}


/**
 * Opens the PDF details screen.
 *
 * This function is typically called when a PDF tile is clicked. It builds [IntentParams] with
 * the necessary parameters and opens the PDF view through [OneMediaPdfUtility].
 *
 * @param context The context from which to launch the activity.
 * @param tileData The data of the tile containing the PDF URL and other configuration.
 * @param analyticsHelper Helper for tracking analytics events.
 * @param flags Optional flags to be added to the intent (e.g., for deeplinking).
 */
fun openDetails(
    context: Context, tileData: TileData, analyticsHelper: AnalyticsHelper?, flags: Int? = null
) {

    // The event is tracked before the intent is built. The deeplink path passes null and so
    // records nothing.
    analyticsHelper?.trackEvent(EventType.WIDGET_OPENED)
    // A missing url setting gives a null url in PdfPageInfo, while a missing title becomes an
    // empty page title.
    val intentParams = IntentParams(
        data = PdfPageInfo(url = tileData.configValue("url")),
        widgetParams = WidgetParams(widgetId = tileData.widgetId, tileData = tileData),
        pageParams = PageParams(tileData.configValue("title") ?: ""),
        intentFlags = flags
    )
    // Launching is left entirely to the utility, and flags such as FLAG_ACTIVITY_NEW_TASK travel
    // inside the params.
    OneMediaPdfUtility.openPdf(context, intentParams)
}
