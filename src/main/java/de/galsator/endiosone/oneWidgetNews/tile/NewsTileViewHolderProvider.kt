/*
 * Turns a news tile's type string into a ready view holder and wires each one to the news overview
 * screen, article clicks and, for carousel and gallery tiles, article loading. Creating the
 * provider first loads the news Koin module; the repository and link service are then looked up
 * lazily from the global Koin context. Carousel and gallery tiles share one data path: a request
 * built by getNewsRequest is enqueued, and the matching handle*Result callback maps the
 * NewsResponse entries with the tile's data into the holder's adapter.
 */
package de.galsator.endiosone.oneWidgetNews.tile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.foundation.views.tile.viewholder.EmptyTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.BasicTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnClick
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.tileLayout
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.ImageTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.carousel.CarouselTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.gallery.DefaultGalleryViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.gallery.GalleryTileViewHolder
import de.galsator.endiosone.foundation.views.utils.OneGalleryItemDecoration
import de.galsator.endiosone.oneWidgetNews.R
import de.galsator.endiosone.oneWidgetNews.databinding.TileStripBinding
import de.galsator.endiosone.oneWidgetNews.di.newsKoinModule
import de.galsator.endiosone.oneWidgetNews.domain.model.ArticleClickListener
import de.galsator.endiosone.oneWidgetNews.domain.model.ArticleCombined
import de.galsator.endiosone.oneWidgetNews.domain.model.applyTileData
import de.galsator.endiosone.oneWidgetNews.domain.model.GetNewsBody
import de.galsator.endiosone.oneWidgetNews.domain.model.NewsRequest
import de.galsator.endiosone.oneWidgetNews.domain.model.NewsResponse
import de.galsator.endiosone.oneWidgetNews.domain.model.WidgetIdObj
import de.galsator.endiosone.oneWidgetNews.domain.repository.NewsRepository
import de.galsator.endiosone.oneWidgetNews.viewholder.IconOrSmallCarouselViewHolder
import de.galsator.endiosone.oneWidgetNews.viewholder.StandardCarouselViewHolder
import de.galsator.endiosone.oneWidgetNews.viewholder.StripeTileViewHolder

import org.koin.core.context.loadKoinModules
import org.koin.core.context.GlobalContext

class NewsTileViewHolderProvider : TileViewHolderProvider {
    /**
     * The lazy runs koinModule at most once per provider instance and holds only Unit, so touching
     * it is just a way to trigger module loading.
     */
    private val injectFeature by lazy { koinModule() }

    private fun koinModule() {
        loadKoinModules(newsKoinModule)
    }

    /**
     * GlobalContext.get() is evaluated while the object is being constructed, so Koin must already
     * be started. The repository lookup itself waits until first use, which comes after init has
     * loaded the news module.
     */
    private val repository: NewsRepository by GlobalContext.get().inject()

    /**
     * Uses the same deferred lookup as the repository. It is passed to every ArticleClickListener,
     * so all article clicks go through this one service.
     */
    internal val widgetLinkService: OneWidgetLinkService by GlobalContext.get().inject()

    /**
     * This block runs after the delegated properties are set up. That order works because inject()
     * resolves nothing until the properties are first read.
     */
    init {
        // Loads the news Koin module as soon as the provider is created.
        injectFeature
    }

    /**
     * Dispatches on tileData.type. Types that don't match, including case variants such as
     * "Carousel", produce an EmptyTileViewHolder instead of throwing. Every data-backed branch
     * builds a fresh NewsConfigValues from the same tileData.
     */
    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        tileData: TileData,
    ): TileViewHolder {
        return when (tileData.type) {
            "image", "basicImage" ->
                ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .doOnClick { openOverviewScreen(tileData, context) }
                    .build()

            "basic", "basicSmall" ->
                BasicTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .doOnClick { openOverviewScreen(tileData, context) }
                    .build()

            "carouselIcon", "carouselSmall" -> createCarouseSmallIconTileViewHolder(tileData, parent, NewsConfigValues(tileData))

            "carousel" -> createCarouselTileViewHolder(tileData, parent, NewsConfigValues(tileData))

            "gallery" -> createGalleryTileViewHolder(context, parent, tileData, NewsConfigValues(tileData))

            "strip" ->
                StripeTileViewHolder(
                    binding = TileStripBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    tileData = tileData,
                )

            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }
    }

    /**
     * The tile click opens the news activity for this tile, and an item click hands the article to
     * ArticleClickListener. Each data request asks for at most configValues.maxNewsCount articles,
     * and successful results are bound by handleStandardCarouselResult.
     */
    private fun createCarouselTileViewHolder(
        tileData: TileData,
        parent: ViewGroup,
        configValues: NewsConfigValues,
    ): CarouselTileViewHolder<ArticleCombined, StandardCarouselViewHolder> =
        CarouselTileViewHolder.Builder<ArticleCombined, StandardCarouselViewHolder>(tileData)
            .tileLayout(parent)
            .holder { layout ->
                StandardCarouselViewHolder(layout)
            }
            .holderLayoutId(R.layout.one_widget_news_item_standard_carousel)
            .doOnTileClick {
                // Uses the parent view's context, not the context passed to createViewHolder.
                parent.context.startActivity(newsActivityIntent(parent.context, tileData))
            }
            .doOnItemClick {
                ArticleClickListener(it, parent.context, widgetLinkService).performArticleClick()
            }
            .doOnRequestData {
                // Builds a new NewsRequest each time the holder asks for data, so it always
                // reflects the current tileData.widgetId.
                it.enqueue(
                    getNewsRequest(tileData, maxNewsCount = configValues.maxNewsCount),
                )
            }
            .doOnBind(this::handleStandardCarouselResult)
            .build()

    /**
     * Same wiring as the standard carousel, except it uses the icon carousel layout, and each item
     * holder also receives tileData.
     */
    private fun createCarouseSmallIconTileViewHolder(
        tileData: TileData,
        parent: ViewGroup,
        configValues: NewsConfigValues,
    ): CarouselTileViewHolder<ArticleCombined, IconOrSmallCarouselViewHolder> =
        CarouselTileViewHolder.Builder<ArticleCombined, IconOrSmallCarouselViewHolder>(tileData)
            .tileLayout(parent)
            .holder { layout ->
                IconOrSmallCarouselViewHolder(layout, tileData)
            }
            .holderLayoutId(R.layout.one_widget_news_item_icon_carousel)
            .doOnTileClick {
                parent.context.startActivity(newsActivityIntent(parent.context, tileData))
            }
            .doOnItemClick {
                ArticleClickListener(it, parent.context, widgetLinkService).performArticleClick()
            }
            .doOnRequestData {
                it.enqueue(
                    getNewsRequest(tileData, maxNewsCount = configValues.maxNewsCount),
                )
            }
            .doOnBind(this::handleIconOrSmallCarouselResult)
            .build()

    /**
     * A gallery has a title row, so it uses doOnTitleClick for the news activity, with a localized
     * default title and OneGalleryItemDecoration for spacing.
     */
    private fun createGalleryTileViewHolder(
        context: Context,
        parent: ViewGroup,
        tileData: TileData,
        configValues: NewsConfigValues,
    ): GalleryTileViewHolder<ArticleCombined, DefaultGalleryViewHolder<ArticleCombined>> =
        GalleryTileViewHolder.Builder<ArticleCombined, DefaultGalleryViewHolder<ArticleCombined>>(tileData)
            .tileLayout(parent)
            .defaultTitle(context.getString(R.string.one_widget_news_title_news))
            .addItemDecoration(OneGalleryItemDecoration(context))
            .doOnItemClick {
                ArticleClickListener(it, context, widgetLinkService).performArticleClick()
            }
            .doOnTitleClick {
                context.startActivity(newsActivityIntent(context, tileData))
            }
            .doOnRequestData {
                it.enqueue(
                    getNewsRequest(tileData, maxNewsCount = configValues.maxNewsCount),
                )
            }
            .doOnBind(this::handleGalleryResult)
            .build()

    /**
     * Shared by the image and basic tiles, which have no data of their own and only link to the
     * overview.
     */
    private fun openOverviewScreen(
        tileData: TileData,
        context: Context,
    ) {
        context.startActivity(newsActivityIntent(context, tileData))
    }

    /**
     * A result whose data is not a NewsResponse is ignored and the adapter keeps its old items.
     * The fake scroll runs only after the items have been replaced.
     */
    internal fun handleGalleryResult(
        holder: GalleryTileViewHolder<ArticleCombined, DefaultGalleryViewHolder<ArticleCombined>>,
        result: RequestResult.Success,
    ) {
        if (result.data is NewsResponse) {
            holder.galleryAdapter.replaceItems(getMappedNews(holder.tileData, result))
            holder.makeFakeScroll()
        }
    }

    /**
     * The indicator count equals the mapped list size, because map keeps the number of entries.
     * For example, 4 entries give 4 pages, and null entries give 0.
     */
    internal fun handleStandardCarouselResult(
        holder: CarouselTileViewHolder<ArticleCombined, StandardCarouselViewHolder>,
        result: RequestResult.Success,
    ) {
        if (result.data is NewsResponse) {
            holder.carouselAdapter.replaceItems(getMappedNews(holder.tileData, result))
            holder.initPageIndicator(getMappedNews(holder.tileData, result).size)
            holder.makeFakeDrag()
        }
    }

    /**
     * Identical to the standard carousel handler, differing only in the item holder type.
     */
    internal fun handleIconOrSmallCarouselResult(
        holder: CarouselTileViewHolder<ArticleCombined, IconOrSmallCarouselViewHolder>,
        result: RequestResult.Success,
    ) {
        if (result.data is NewsResponse) {
            holder.carouselAdapter.replaceItems(getMappedNews(holder.tileData, result))
            holder.initPageIndicator(getMappedNews(holder.tileData, result).size)
            holder.makeFakeDrag()
        }
    }

    /**
     * The cast never fails here, because every caller checks that result.data is a NewsResponse
     * first. Null entries become an empty list, and each remaining entry is combined with the
     * tile's data.
     */
    private fun getMappedNews(
        tileData: TileData,
        result: RequestResult.Success,
    ) = (result.data as NewsResponse)
        .entries
        .orEmpty()
        .map { it.applyTileData(tileData) }

    /**
     * Packs the tile's widgetId and the item cap into the request body. For example, maxNewsCount
     * 5 gives WidgetIdObj(widgetId, maxNewsCount = 5). The request carries the injected repository
     * that performs the fetch.
     */
    private fun getNewsRequest(
        tileData: TileData,
        maxNewsCount: Int,
    ) = NewsRequest(
        repository = repository,
        body =
            GetNewsBody(
                getNewsPostRequest =
                    WidgetIdObj(
                        tileData.widgetId,
                        maxNewsCount = maxNewsCount,
                    ),
            ),
    )
}
