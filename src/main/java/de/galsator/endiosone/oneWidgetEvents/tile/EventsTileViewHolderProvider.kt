/*
 * Builds the view holder for an events tile, choosing the layout from the tile's type string. Each
 * call first builds one events query from the tile's configuration. The carousel, gallery and
 * strip holders reuse that query whenever they ask for data; the basic and image tiles only open
 * the events overview when clicked. Clicking an item logs an analytics event through a lazily
 * injected helper and then opens that event's detail screen. Carousel and gallery results are
 * taken out of the content model, given the tile's default image and put into the holder's
 * adapter.
 */
package de.galsator.endiosone.oneWidgetEvents.tile

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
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
import de.galsator.endiosone.foundation.views.tile.viewholder.gallery.GalleryTileViewHolder
import de.galsator.endiosone.foundation.views.utils.OneGalleryItemDecoration
import de.galsator.endiosone.oneWidgetEvents.R
import de.galsator.endiosone.oneWidgetEvents.databinding.OneWidgetEventsItemCarouselBinding
import de.galsator.endiosone.oneWidgetEvents.databinding.OneWidgetEventsTileItemGalleryBinding
import de.galsator.endiosone.oneWidgetEvents.databinding.OneWidgetEventsTileStripTextBinding
import de.galsator.endiosone.oneWidgetEvents.di.eventsKoinModules
import de.galsator.endiosone.oneWidgetEvents.domain.models.Event
import de.galsator.endiosone.oneWidgetEvents.domain.models.EventContentModel
import de.galsator.endiosone.oneWidgetEvents.domain.models.EventQueryBody
import de.galsator.endiosone.oneWidgetEvents.domain.models.EventRecurrenceQueryBody
import de.galsator.endiosone.oneWidgetEvents.domain.models.EventRequest
import de.galsator.endiosone.oneWidgetEvents.domain.models.openDetailScreen
import de.galsator.endiosone.oneWidgetEvents.utils.EventQueryBuilder
import de.galsator.endiosone.oneWidgetEvents.utils.EventQueryGenerator
import de.galsator.endiosone.oneWidgetEvents.utils.currentMillisRoundedToHours
import de.galsator.endiosone.oneWidgetEvents.utils.eventsActivityIntent
import de.galsator.endiosone.oneWidgetEvents.utils.toQueryParams
import de.galsator.endiosone.oneWidgetEvents.viewholders.tiles.OneWidgetEventsTileStripTextViewHolder
import de.galsator.endiosone.oneWidgetEvents.viewholders.tiles.items.EventCarouselViewHolder
import de.galsator.endiosone.oneWidgetEvents.viewholders.tiles.items.EventGalleryViewHolder

import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

import kotlin.Lazy

class EventsTileViewHolderProvider : TileViewHolderProvider {

    /**
     * Unloading before loading means that creating another provider replaces the module's
     * definitions rather than loading them a second time on top of the ones already there.
     */
    init {
        unloadKoinModules(eventsKoinModules)
        loadKoinModules(eventsKoinModules)
    }

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        tileData: TileData
    ): TileViewHolder {
        // The query is built once per holder, before the type is checked, so it is built for every
        // type, including ones that never use it. Every later request from this holder sends the
        // same body, so its start time stays at the hour in effect when the holder was created.
        val eventQueryBody = createEventsQuery(tileData, context)

        // inject returns a Lazy, so the helper, with the widget id as its parameter, is only
        // resolved when an item is first clicked.
        val analyticsHelper =
            KoinJavaComponent.inject<AnalyticsHelper>(AnalyticsHelper::class.java) { parametersOf(tileData.widgetId) }

        // Any type string not listed here gets an empty placeholder tile instead of an error.
        val viewHolder = when (tileData.type) {

            "detailedCarousel" -> {
                // Tapping the whole tile opens the overview, and tapping one item opens its detail
                // screen. A data request enqueues the shared query. Only successful results reach
                // handleCarouselResult.
                CarouselTileViewHolder.Builder<Event, EventCarouselViewHolder>(tileData)
                    .tileLayout(parent)
                    .holder {
                        EventCarouselViewHolder(
                            OneWidgetEventsItemCarouselBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent, false
                            )
                        )
                    }
                    .holderLayoutId(R.layout.one_widget_events_item_carousel)
                    .doOnTileClick { openOverviewActivity(tileData, context) }
                    .doOnItemClick { openDetailActivity(context, tileData, analyticsHelper, it) }
                    .doOnRequestData { it.enqueue(EventRequest(eventQueryBody)) }
                    .doOnBind(::handleCarouselResult)
                    .build()
            }

            "basicImage" -> {
                ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .doOnClick { openOverviewActivity(tileData, context) }
                    .build()
            }

            "gallery" -> {
                GalleryTileViewHolder.Builder<Event, EventGalleryViewHolder>(tileData)
                    .tileLayout(parent)
                    .holder {
                        EventGalleryViewHolder(
                            OneWidgetEventsTileItemGalleryBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent, false
                            )
                        )
                    }
                    .holderLayoutId(R.layout.one_widget_events_tile_item_gallery)
                    .defaultTitle(context.getString(R.string.one_widget_events_title_events))
                    .addItemDecoration(OneGalleryItemDecoration(context))
                    .doOnItemClick { openDetailActivity(context, tileData, analyticsHelper, it) }
                    .doOnTitleClick { openOverviewActivity(tileData, context) }
                    .doOnRequestData { it.enqueue(EventRequest(eventQueryBody)) }
                    .doOnBind(::handleGalleryResult)
                    .build()
            }

            "basic" -> {
                BasicTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .doOnClick { openOverviewActivity(tileData, context) }
                    .build()
            }

            "image" -> {
                // Unlike basicImage, this variant shows a title from the tile config and uses an
                // empty string when the key is absent.
                ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .title(tileData.configValue("title") ?: "")
                    .doOnClick { openOverviewActivity(tileData, context) }
                    .build()
            }

            "strip" -> {
                val binding = OneWidgetEventsTileStripTextBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )

                // The strip holder takes the query body directly and does its own loading, so no
                // bind callback is set up here.
                OneWidgetEventsTileStripTextViewHolder(
                    tileData,
                    eventQueryBody,
                    binding
                )
            }

            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }

        // The empty-state text is set on every holder, the fallback placeholder included.
        return viewHolder.apply {
            emptyText = context.getString(R.string.events_empty_state_content)
        }
    }

    /**
     * Reading value resolves the helper through Koin on first access, and later clicks get the
     * same instance.
     */
    private fun analyticsHelper(lazy: Lazy<AnalyticsHelper>): AnalyticsHelper {
        return lazy.value
    }

    private fun openDetailActivity(
        context: Context,
        data: TileData,
        lazy: Lazy<AnalyticsHelper>,
        event: Event
    ) {
        // The tracking call comes before navigation, so the open is logged even if starting the
        // detail screen fails.
        analyticsHelper(lazy).trackEvent(EventType.WIDGET_OPENED)
        event.openDetailScreen(context, data.widgetId)
    }

    /**
     * Sets the tile's default image on each loaded event and shows the events in the carousel.
     */
    fun handleCarouselResult(
        holder: CarouselTileViewHolder<Event, EventCarouselViewHolder>,
        result: RequestResult.Success
    ) {
        // Successful results of any other type are ignored and the adapter keeps its current
        // items. A null anywhere in the data chain gives an empty list, which clears the carousel.
        if (result.data is EventContentModel) {
            val eventList = (result.data as EventContentModel).data?.dataEvents?.events ?: emptyList()
            // The lambda always returns the event, so nothing is dropped. Each Event object is
            // changed in place so that it can fall back to the tile's default image.
            val filteredList = eventList.mapNotNull { event ->
                event.defaultEventImage = holder.tileData.defaultImage
                return@mapNotNull event
            }

            holder.carouselAdapter.replaceItems(filteredList)
            // The page indicator gets the size of the unfiltered list. Because nothing is dropped,
            // this equals the number of items in the adapter.
            holder.initPageIndicator(eventList.size)
            holder.makeFakeDrag()
        }
    }

    /**
     * Works like handleCarouselResult, but the gallery has no page indicator to size.
     */
    fun handleGalleryResult(
        holder: GalleryTileViewHolder<Event, EventGalleryViewHolder>,
        result: RequestResult.Success
    ) {
        if (result.data is EventContentModel) {
            val eventList = (result.data as EventContentModel).data?.dataEvents?.events ?: emptyList()

            val filteredList = eventList.mapNotNull { event ->
                event.defaultEventImage = holder.tileData.defaultImage
                return@mapNotNull event
            }

            holder.galleryAdapter.replaceItems(filteredList)
            holder.makeFakeScroll()
        }
    }

    companion object {
        /**
         * Used only to tag the log entry written when the eventsCount config value cannot be
         * parsed.
         */
        private const val TAG = "EventsTileViewHolderProvider"
    }

    /**
     * Builds the raw query, its positional parameters and the recurrence query body. All three
     * share the widget id and one start timestamp, so every part covers the same time window.
     */
    private fun createEventsQuery(tileData: TileData, context: Context): EventQueryBody {
        val startFrom = currentMillisRoundedToHours()
        val eventsCount = try {
            // A missing or empty value gives 20, "5" gives 5, and a value such as "ten" throws and
            // also ends up as 20.
            tileData.configValue("eventsCount")?.takeIf { it.isNotEmpty() }?.toInt() ?: 20
        } catch (e: NumberFormatException) {
            Log.e(TAG, e.message.toString())
            20
        }
        // Asks for the first page, with as many events as eventsCount allows.
        val queryBuilder = EventQueryBuilder.Builder()
            .widgetId(tileData.widgetId)
            .startTimestamp(startFrom)
            .pageStart(1)
            .pageLimit(eventsCount)
            .build()
        val rawQuery = EventQueryGenerator.assembleQuery(context, queryBuilder)
        // The parameters are given in order: widget id, then start timestamp, then 1.
        val queryParams = listOf(tileData.widgetId, startFrom, 1).toQueryParams()
        // The recurrence body is built from the same widget id and startFrom value as the main
        // query, so both look from the same instant.
        val recurrenceQueryBody = EventRecurrenceQueryBody(tileData.widgetId, startFrom)
        return EventQueryBody(rawQuery, queryParams, recurrenceQueryBody)
    }

    private fun openOverviewActivity(tileData: TileData, context: Context) {
        // The intent is built from the widget id alone, and the null means the activity starts
        // with no options bundle.
        ContextCompat.startActivity(
            context,
            context.eventsActivityIntent(tileData.widgetId),
            null
        )
    }
}
