/*
 * Builds the view holder for one offers-widget tile, chosen by the tile's type string, and routes
 * every tile or item click to either the offers overview or a single offer's detail screen. One
 * Koin module registration is refreshed whenever a provider is constructed. Each call to
 * createViewHolder builds one offers query body for the current moment and widget. The carousel,
 * gallery and strip holders share that body and use it to request their data. Types that are not
 * recognised fall back to an empty tile.
 */
package de.galsator.endiosone.oneWidgetOffersBasic.tile

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.views.tile.viewholder.EmptyTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.BasicTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnClick
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.tileLayout
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.ImageTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.carousel.CarouselTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.gallery.GalleryTileViewHolder
import de.galsator.endiosone.foundation.views.utils.OneGalleryItemDecoration
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.oneWidgetOffers.R
import de.galsator.endiosone.oneWidgetOffers.databinding.OneWidgetOffersTileStripTextBinding
import de.galsator.endiosone.oneWidgetOffers.models.OFFERS_PER_PAGE
import de.galsator.endiosone.oneWidgetOffers.models.OneWidgetOffersQueryBody
import de.galsator.endiosone.oneWidgetOffers.models.OneWidgetOffersRequest
import de.galsator.endiosone.oneWidgetOffers.models.overview.OfferItem
import de.galsator.endiosone.oneWidgetOffers.utils.trackDetailViewOpen
import de.galsator.endiosone.oneWidgetOffers.utils.OneWidgetOffersQueryBuilder
import de.galsator.endiosone.oneWidgetOffers.utils.OneWidgetOffersQueryGenerator
import de.galsator.endiosone.oneWidgetOffers.viewholders.CarouselViewHolder
import de.galsator.endiosone.oneWidgetOffers.viewholders.GalleryViewHolder
import de.galsator.endiosone.oneWidgetOffers.viewholders.OffersResponseHelper
import de.galsator.endiosone.oneWidgetOffers.viewholders.tiles.OneWidgetOffersTileStripTextViewHolder
import de.galsator.endiosone.oneWidgetOffersBasic.di.basicKoinModules
import de.galsator.endiosone.oneWidgetOffersBasic.screens.activities.OffersDetailActivityBasic
import de.galsator.endiosone.oneWidgetOffersBasic.screens.activities.OffersOverviewActivityBasic
import de.galsator.endiosone.oneWidgetOffersBasic.utils.OneWidgetOffersHelperBasic

import java.util.Calendar

import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class OffersTileViewHolderProviderBasic : TileViewHolderProvider {

    /**
     * Unloading before loading means every new provider registers the same module from scratch
     * rather than stacking a second registration on top of one that is already loaded.
     */
    init {
        // Re-register this module's Koin definitions
        unloadKoinModules(basicKoinModules)
        loadKoinModules(basicKoinModules)
    }

    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder {
        // The same instant serves as both the chosen and the today timestamp, so the query targets
        // the moment the holder is created, not the moment the data is later requested.
        val timestampInMillis = Calendar.getInstance().timeInMillis
        val queryBuilder = OneWidgetOffersQueryBuilder.Builder()
            .timestampChosen(timestampInMillis)
            .timestampToday(timestampInMillis)
            .pageLimit(OFFERS_PER_PAGE)
            .build()
        // The query is derived from the context, the builder and the tile's widgetId, so two tiles
        // of different widgets get different queries.
        val query = OneWidgetOffersQueryGenerator.getQuery(context, queryBuilder, tileData.widgetId)
        // The body is built before the type check, so it is also built for types that never use
        // it. The carousel and gallery request lambdas capture this one body, and each data
        // request wraps it in a new OneWidgetOffersRequest.
        val queryBody = OneWidgetOffersQueryBody(query)
        // The type string alone picks the layout. "basicImage" reads its title from the
        // "tileTitle" config key, while "image" reads it from "title". A missing key gives an
        // empty title. Any other type, including a misspelled one, falls through to the empty
        // tile.
        return when (tileData.type) {
            "basicImage" -> {
                ImageTileViewHolder
                    .Builder(tileData)
                    .tileLayout(parent)
                    .title(tileData.configValue("tileTitle") ?: "")
                    .doOnClick { openOverview(tileData, context) }
                    .build()
            }

            "carousel" -> {
                // The whole tile opens the overview, while a single item opens that offer's
                // detail. Binding passes the request result and the tile's default image to
                // OffersResponseHelper.
                CarouselTileViewHolder.Builder<OfferItem, CarouselViewHolder>(tileData)
                    .tileLayout(parent)
                    .holder({ CarouselViewHolder(it) })
                    .holderLayoutId(R.layout.one_widget_offers_item_carousel)
                    .doOnTileClick { openOverview(tileData, context) }
                    .doOnItemClick { openDetail(tileData.widgetId, context, it) }
                    .doOnRequestData { it.enqueue(OneWidgetOffersRequest(queryBody)) }
                    .doOnBind { holder: CarouselTileViewHolder<OfferItem, CarouselViewHolder>, result ->
                        OffersResponseHelper.handleCarouselResult(
                            holder = holder,
                            result = result,
                            defaultImageUrl = tileData.defaultImage
                        )
                    }
                    .build()
            }

            "basic" -> {
                BasicTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .doOnClick { openOverview(tileData, context) }
                    .build()
            }

            "image" -> {
                ImageTileViewHolder
                    .Builder(tileData)
                    .tileLayout(parent)
                    .title(tileData.configValue("title") ?: "")
                    .doOnClick { openOverview(tileData, context) }
                    .build()
            }

            "gallery" -> {
                // Works like the carousel, except that only the title opens the overview and a
                // localized default title is supplied for when the tile gives none.
                GalleryTileViewHolder
                    .Builder<OfferItem, GalleryViewHolder>(tileData)
                    .tileLayout(parent)
                    .defaultTitle(context.getString(R.string.one_widget_offers_title_offers))
                    .holder({ GalleryViewHolder(it) })
                    .holderLayoutId(R.layout.one_widget_offers_item_gallery)
                    .addItemDecoration(OneGalleryItemDecoration(context))
                    .doOnItemClick { openDetail(tileData.widgetId, context, it) }
                    .doOnTitleClick { openOverview(tileData, context) }
                    .doOnRequestData { it.enqueue(OneWidgetOffersRequest(queryBody)) }
                    .doOnBind { holder: GalleryTileViewHolder<OfferItem, GalleryViewHolder>, result ->
                        OffersResponseHelper.handleGalleryResult(
                            holder = holder,
                            result = result,
                            defaultImageUrl = tileData.defaultImage
                        )
                    }
                    .build()
            }

            "strip" -> {
                // Inflates with attachToRoot set to false, so the view is created against the
                // parent's layout params but is not added to it here.
                val binding = OneWidgetOffersTileStripTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // openOverview is handed over as a function reference, so the strip holder
                // triggers the same overview launch as the other tile types.
                OneWidgetOffersTileStripTextViewHolder(binding, tileData, queryBody, UtilsComponent.logger, ::openOverview)
            }


            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }
    }

    /**
     * Runs when a carousel or gallery item is tapped. The analytics helper is resolved from Koin
     * with the widgetId as a parameter. Because "by inject" is lazy, the lookup happens on first
     * use in the next line. The detail-view label joins name and id: an offer named Milk with id 7
     * is tracked as "Milk (7)".
     */
    private fun openDetail(widgetId: Long, context: Context, offer: OfferItem) {
        val analytics: AnalyticsHelper by KoinJavaComponent.inject(AnalyticsHelper::class.java) { parametersOf(widgetId) }
        analytics.trackEvent(EventType.WIDGET_OPENED)
        analytics.trackDetailViewOpen("${offer.name} (${offer.id})")
        // This shared static field is set before the activity is started, so anything reading it
        // while the launch is in progress gets this offer's model.
        OneDetailService.detailModel = OneWidgetOffersHelperBasic.getDetailModel(offer)
        ContextCompat.startActivity(
            context,
            OffersDetailActivityBasic.intent(context, widgetId, offer),
            null
        )
    }

    /**
     * Launches the offers overview for the tile's widget and is used by every tile type.
     */
    fun openOverview(tileData: TileData, context: Context){
        val intent = OffersOverviewActivityBasic.callingIntent(context, tileData.widgetId)
        // The flags are assigned rather than combined, so any flags set on the intent beforehand
        // are replaced. NEW_TASK lets the launch work from a context that is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
