/*
 * Shows a news tile whose title and subtitle come from the tile data registered for this widget,
 * while its image is read from the constructor's tileData. bind runs the base binding, fills the
 * text and click handling, then queues the image load. A click opens the news activity built from
 * tileData.
 */
package de.galsator.endiosone.oneWidgetNews.viewholder

import android.content.Context
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.oneWidgetNews.databinding.TileStripBinding
import de.galsator.endiosone.oneWidgetNews.tile.NewsConfigValues
import de.galsator.endiosone.oneWidgetNews.tile.newsActivityIntent
import org.koin.core.context.GlobalContext

/**
 * Widget view holder with a strip image and the tile's title and subtitle.
 */
class StripeTileViewHolder(
    private val binding: TileStripBinding,
    tileData: TileData,
) : TileViewHolder(binding.root, tileData) {

    /**
     * Resolved from Koin's root scope on first use.
     */
    private val tileDataContainer: TileDataContainer by GlobalContext.get().scopeRegistry.rootScope.inject()

    /**
     * Computed on first access during setupTile. If no tile data is registered for widgetId, it
     * throws IllegalStateException and bind fails.
     */
    private val tileWidgetConfig: NewsConfigValues by lazy {
        NewsConfigValues(
            tileDataContainer.findTileData(widgetId)
                ?: error("NewsConfigValues are not registered for unknown reason.")
        )
    }

    override fun bind(context: Context, result: RequestResult.Success) {
        super.bind(context, result)
        setupTile(context)

        // Posted to the view's queue, so the load runs after bind has returned.
        binding.mainImageView.post {
            val imageView = binding.mainImageView
            loadImage(imageView, tileData.configValue("image"))
        }
    }

    private fun setupTile(context: Context) {
        binding.titleTextView.text = tileWidgetConfig.tileData.title
        binding.subtitleTextView.text = tileWidgetConfig.subTitle

        itemView.setOnClickListener {
            val intent = newsActivityIntent(context, tileData)
            context.startActivity(intent)
        }
    }
}
