/*
 * Builds the view holders for the invoices widget's tiles, choosing a builder by the tile's type
 * string. Every tile type with a click handler opens the widget's main screen through showMain
 * with the tile's widget id. Gallery tiles ask for data by enqueueing an InvoicesRequest. The
 * successful result comes back through handleGalleryResult, which fills the gallery adapter.
 * Creating a provider also reloads the repositories Koin module.
 */
package de.galsator.endiosone.oneWidgetInvoices.tile

import android.content.Context
import android.util.Log
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.foundation.views.tile.viewholder.EmptyTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.BasicTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnClick
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.tileLayout
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.ImageTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.gallery.GalleryTileViewHolder
import de.galsator.endiosone.foundation.views.utils.OneGalleryItemDecoration
import de.galsator.endiosone.oneWidgetInvoices.R
import de.galsator.endiosone.oneWidgetInvoices.data.network.model.response.Product
import de.galsator.endiosone.oneWidgetInvoices.di.apiModule
import de.galsator.endiosone.oneWidgetInvoices.di.repositoriesModule
import de.galsator.endiosone.oneWidgetInvoices.domain.model.InvoicesGalleryItem
import de.galsator.endiosone.oneWidgetInvoices.domain.model.InvoicesRequest
import de.galsator.endiosone.oneWidgetInvoices.tile.gallery.InvoicesGalleryTileViewHolder
import de.galsator.one.erpconnector.responses.Invoice

import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

/**
 * Customized [TileViewHolderProvider] for the invoices widget tiles.
 */
class InvoicesTileViewHolderProvider : TileViewHolderProvider {

    /**
     * This runs on every construction, and Koin's context is global, so each new provider resets
     * the repositories definitions for every other user of that module too.
     */
    init {
        // Reload the repositories module so a fresh instance is used
        unloadKoinModules(repositoriesModule)
        loadKoinModules(listOf(apiModule, repositoriesModule))
    }

    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder {
        // Unknown or missing types fall back to an empty tile rather than failing. The two image
        // variants read different config keys ("tileTitle" versus "title"), and a missing value
        // gives an empty title.
        return when (tileData.type) {
            "basicImage" -> ImageTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .title(tileData.configValue("tileTitle").orEmpty())
                .doOnClick { showMain(context, widgetId = tileData.widgetId) }
                .build()

            "basic" -> BasicTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .doOnClick { showMain(context, widgetId = tileData.widgetId) }
                .build()

            "image" -> ImageTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .title(tileData.configValue("title").orEmpty())
                .doOnClick { showMain(context, widgetId = tileData.widgetId) }
                .build()

              "gallery" -> {

                  // Each gallery item is inflated from item_invoices_gallery and wrapped in
                  // InvoicesGalleryTileViewHolder. Data is requested with the widget id as tileId,
                  // and the successful result is delivered to handleGalleryResult.
                  GalleryTileViewHolder
                  .Builder<InvoicesGalleryItem, InvoicesGalleryTileViewHolder>(tileData)
                  .tileLayout(parent)
                  .holder { InvoicesGalleryTileViewHolder(it) }
                  .holderLayoutId(R.layout.item_invoices_gallery)
                  .defaultTitle(context.getString(R.string.invoices_gallery_default_title))
                  .addItemDecoration(OneGalleryItemDecoration(context))
                  .doOnTitleClick { showMain(context, widgetId = tileData.widgetId) }
                  .doOnRequestData { dataRequestWorker ->
                      dataRequestWorker.enqueue(
                          InvoicesRequest(widgetId = tileData.widgetId)
                      )
                  }
                  .doOnBind(this::handleGalleryResult)
                  .build()

    }

            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }
    }

    /**
     * Is called, if the data loading for the gallery completes successful so that
     * the RecyclerView gets filled with items.
     */
    private fun handleGalleryResult(
        viewHolder: GalleryTileViewHolder<InvoicesGalleryItem, InvoicesGalleryTileViewHolder>,
        result: RequestResult.Success
    ) {
        // Cast down and check whether the result is formal correct
        result.data.takeIf { result.data is Product }?.apply {
            // The Product casts in these lines cannot fail, because the takeIf above has already
            // checked the type.
            Log.d("InvoicesTileViewHolderProvider", "(result.data as Product): ${result.data as Product}")
            Log.d("InvoicesTileViewHolderProvider", "(result.data as Product).deliveryAddresses: ${(result.data as Product).deliveryAddresses}")
            (result.data as Product).deliveryAddresses.firstOrNull()?.apply {
                // Only the first delivery address is read. If there are no addresses, or its
                // contracts are null, the adapter keeps its previous items.
                this.contracts?.apply {
                    // The invoices of all contracts are flattened in contract order. For example,
                    // contracts holding 3 and 2 invoices give 5 gallery items, the first
                    // contract's invoices first.
                    val invoices = mutableListOf<Invoice>()
                    forEach { contract ->
                        invoices.addAll(contract.invoices)
                    }
                    // replaceItems swaps the whole list, so a repeated result does not add
                    // duplicates on top of the earlier items.
                    viewHolder.galleryAdapter.replaceItems(
                        invoices.map { InvoicesGalleryItem(it) }
                    )
                    viewHolder.makeFakeScroll()
                }
            }
        }
    }
}
