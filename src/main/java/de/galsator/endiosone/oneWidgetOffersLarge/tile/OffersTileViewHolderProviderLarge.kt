/*
 * Builds the tile view for an offers widget by picking a view holder from the tile's type string,
 * and wires each tile's clicks to the offers overview, an offer's detail screen or a deep-link
 * navigation. Each call to createViewHolder first builds one offers query for the current moment.
 * Only the gallery, carousel and strip variants use that query to load data. Clicks on dependent
 * tiles branch on the user's session status and send flags in a bundle to the navigation service,
 * which tracks an analytics event only when it supports the destination. Creating the provider
 * reloads the Koin module set that the screens and injected helpers resolve from.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.tile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.components.DeeplinkComponent
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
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
import de.galsator.endiosone.oneWidgetOffers.R
import de.galsator.endiosone.oneWidgetOffers.databinding.OneWidgetOffersTileStripTextBinding
import de.galsator.endiosone.oneWidgetOffers.models.OFFERS_PER_PAGE
import de.galsator.endiosone.oneWidgetOffers.models.OneWidgetOffersQueryBody
import de.galsator.endiosone.oneWidgetOffers.models.OneWidgetOffersRequest
import de.galsator.endiosone.oneWidgetOffers.models.overview.OfferItem
import de.galsator.endiosone.oneWidgetOffers.utils.OneWidgetOffersQueryBuilder
import de.galsator.endiosone.oneWidgetOffers.utils.OneWidgetOffersQueryGenerator
import de.galsator.endiosone.oneWidgetOffers.viewholders.CarouselViewHolder
import de.galsator.endiosone.oneWidgetOffers.viewholders.GalleryViewHolder
import de.galsator.endiosone.oneWidgetOffers.viewholders.OffersResponseHelper
import de.galsator.endiosone.oneWidgetOffers.viewholders.tiles.OneWidgetOffersTileStripTextViewHolder
import de.galsator.endiosone.oneWidgetOffersLarge.di.koinModulesLarge
import de.galsator.endiosone.oneWidgetOffersLarge.screens.activities.OffersDetailActivityLarge
import de.galsator.endiosone.oneWidgetOffersLarge.screens.mvp.OffersOverviewActivityLarge
import de.galsator.endiosone.oneWidgetOffersLarge.utils.users.UserSessionHandler
import de.galsator.endiosone.oneWidgetOffersLarge.utils.users.UserSessionStatus

import java.util.Calendar

import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/**
 * Holds no state of its own; every view holder it returns captures the tileData and context it was
 * built with inside its click lambdas.
 */
class OffersTileViewHolderProviderLarge() : TileViewHolderProvider {

    init {
        // Unloading before loading means each new provider replaces the module set instead of
        // loading the same definitions a second time on top of the earlier ones.
        unloadKoinModules(koinModulesLarge)
        loadKoinModules(koinModulesLarge)
    }

    /**
     * The query and request body are built before the type is checked, so they are built even for
     * types that never request data. A type string not matched below, including an unexpected
     * spelling, yields an EmptyTileViewHolder rather than failing.
     */
    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        tileData: TileData
    ): TileViewHolder {
        val logger = UtilsComponent.logger

        // The same instant serves as both the chosen and today timestamp. The body is fixed here,
        // so a later data request still asks for offers as of holder creation, not as of the
        // request.
        val timestampNow = Calendar.getInstance().timeInMillis
        val queryConfig = OneWidgetOffersQueryBuilder.Builder()
            .timestampChosen(timestampNow)
            .timestampToday(timestampNow)
            .pageLimit(OFFERS_PER_PAGE)
            .build()

        // The generated query depends on the context and widgetId as well as the config, and the
        // full text is logged at debug level.
        val json = OneWidgetOffersQueryGenerator.getQuery(context, queryConfig, tileData.widgetId)
        logger.d("OffersTileViewHolderProviderLarge", "query: $json")
        // Gallery, carousel and strip share this one body; each data request wraps it in a fresh
        // OneWidgetOffersRequest.
        val requestBody = OneWidgetOffersQueryBody(json)

        // Plain tiles (basic, image, basicImage) open the overview, and the dependent variants go
        // through session-based navigation. The gallery and carousel load offers, opening the
        // detail screen on an item click and the overview on a title or tile click. basicImage
        // reads the "tileTitle" config key and image reads "title"; a missing key gives an empty
        // title.
        return when (tileData.type) {
            "basicImage" -> ImageTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .title(tileData.configValue("tileTitle") ?: "")
                .doOnClick { openOverview(tileData, context) }
                .build()

            "dependentBasic" -> BasicTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .doOnClick {
                    // Dependent clicks do not use the context; navigation goes through the
                    // deep-link service instead of a direct activity start.
                    onDependentTileClick(tileData)
                }
                .build()

            "gallery" -> GalleryTileViewHolder.Builder<OfferItem, GalleryViewHolder>(tileData)
                .tileLayout(parent)
                .defaultTitle(context.getString(R.string.one_widget_offers_title_offers))
                .holder { GalleryViewHolder(it) }
                .holderLayoutId(R.layout.one_widget_offers_item_gallery)
                .addItemDecoration(OneGalleryItemDecoration(context))
                .doOnItemClick { openDetail(tileData, context, it) }
                .doOnTitleClick { openOverview(tileData, context) }
                .doOnRequestData { it.enqueue(OneWidgetOffersRequest(requestBody)) }
                .doOnBind { holder, result ->
                    OffersResponseHelper.handleGalleryResult(holder, result, tileData.defaultImage)
                }
                .build()

            "carousel" -> CarouselTileViewHolder.Builder<OfferItem, CarouselViewHolder>(tileData)
                .tileLayout(parent)
                .holder { CarouselViewHolder(it) }
                .holderLayoutId(R.layout.one_widget_offers_item_carousel)
                .doOnTileClick { openOverview(tileData, context) }
                .doOnItemClick { openDetail(tileData, context, it) }
                .doOnRequestData { it.enqueue(OneWidgetOffersRequest(requestBody)) }
                .doOnBind { holder, result ->
                    OffersResponseHelper.handleCarouselResult(
                        holder,
                        result,
                        tileData.defaultImage
                    )
                }
                .build()

            "basic" -> BasicTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .doOnClick { openOverview(tileData, context) }
                .build()

            "image" -> ImageTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .title(tileData.configValue("title") ?: "")
                .doOnClick { openOverview(tileData, context) }
                .build()

            "strip" -> {
                // The binding is inflated with attachToRoot false, so the returned holder's view
                // is not yet added to parent. openOverview is passed as a function reference,
                // letting the strip holder open the overview itself with its tileData and context.
                OneWidgetOffersTileStripTextViewHolder(
                    OneWidgetOffersTileStripTextBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    tileData,
                    requestBody,
                    logger,
                    ::openOverview
                )
            }

            "dependentBasicImage" ->
                ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .title(tileData.configValue("tileTitle") ?: "")
                    .doOnClick { onDependentTileClick(tileData) }
                    .build()

            else -> EmptyTileViewHolder.instance(
                context,
                parent,
                tileData
            )
        }
    }

    /**
     * The intent carries only the widget id and the clicked item; the null argument means no
     * activity options are passed.
     */
    private fun openDetail(tileData: TileData, context: Context, item: OfferItem) {
        val intent = OffersDetailActivityLarge.intent(context, tileData.widgetId, item)
        ContextCompat.startActivity(context, intent, null)
    }

    /**
     * Callers set exactly one flag to true and leave the others at false; all three go into the
     * bundle under fixed keys, so the receiver always sees every key.
     */
    private fun openActivityFromDependentTile(
        tileData: TileData,
        openLogin: Boolean? = false,
        openDependent: Boolean? = false,
        checkCard: Boolean? = false
    ) {
        // The `by inject` delegate resolves lazily, so the helper, created with the widget id as
        // parameter, is only fetched when trackEvent runs inside the success branch.
        val analyticsHelper: AnalyticsHelper by KoinJavaComponent.inject(AnalyticsHelper::class.java) {
            parametersOf(tileData.widgetId)
        }
        val linkService = DeeplinkComponent.deeplinkService
        // The same fixed identifier string also names the source below, so source and destination
        // refer to one widget entry.
        val destination = OneWidgetLinkService.Destination.Widget(
            null,
            "one_widget_offer_world"
        )
        // Any result other than OneResult.Success ends the click silently, with no navigation and
        // no analytics event.
        val serviceResult = linkService.supportsNavigateTo(destination)
        if (serviceResult is OneResult.Success) {
            linkService.navigateTo(
                OneWidgetLinkService.NavigationParams(
                    OneWidgetLinkService.Source.Widget(tileData.widgetId,"one_widget_offer_world"),
                    destination,
                    OneWidgetLinkService.NavigationData.Other(
                        bundleOf(
                            "open_dependent_user" to openDependent,
                            "check_customer_card" to checkCard,
                            "open_login" to openLogin
                        )
                    )
                )
            )
            // Tracked only after navigateTo has been called for a supported destination.
            analyticsHelper.trackEvent(EventType.WIDGET_OPENED)
        }
    }

    private fun onDependentTileClick(tileData: TileData) {
        // NOT_LOGGED_IN sets openLogin, LOGGED_IN_MAIN sets checkCard and LOGGED_IN_DEPENDENT sets
        // openDependent. Any other status makes the click do nothing.
        when(UserSessionHandler.getUserSessionStatus()) {
            UserSessionStatus.NOT_LOGGED_IN -> openActivityFromDependentTile(tileData, openLogin = true)
            UserSessionStatus.LOGGED_IN_MAIN -> openActivityFromDependentTile(tileData, checkCard = true)
            UserSessionStatus.LOGGED_IN_DEPENDENT -> openActivityFromDependentTile(tileData, openDependent = true)
            else -> Unit
        }
    }

    /**
     * Public because the strip holder receives it as a function reference; the overview intent
     * carries only the widget id.
     */
    fun openOverview(tileData: TileData, context: Context) {
        context.startActivity(OffersOverviewActivityLarge.callingIntent(context, tileData.widgetId))
    }
}
