/*
 * Turns the app config's pages into one map per page from widget id to TileInfoHolder, pairing
 * each tile with the view holder provider and deeplink class registered for its widget type, and
 * answers lookups by widget id or widget type. Each config change reruns init. init sorts each
 * page's tiles, fills their holes and may add a debug tile to the first page. It then rebuilds two
 * search maps before setting the pages on holders. Lookups resolve through those maps into the
 * last value of holders.
 */
package de.galsator.endiosone.foundation.storage.internal

import android.content.Context
import androidx.lifecycle.MutableLiveData
import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.core.context.FoundationContext
import de.galsator.endiosone.foundation.load.LoadedWidgetStorage
import de.galsator.endiosone.foundation.model.appconfig.config.PageModel
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.model.tile.deviceDebugTileData
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.storage.TileInfoHolder
import de.galsator.endiosone.foundation.storage.TileInfoHolderContainer
import de.galsator.endiosone.foundation.storage.WidgetDeeplinkHandlerContainer
import de.galsator.endiosone.foundation.storage.tile.utils.TileHoleFiller
import de.galsator.endiosone.foundation.storage.tile.utils.toTileData
import de.galsator.endiosone.foundation.utils.instanceOrNull
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.viewholder.storage.TileViewHolderProviderContainer
import kotlin.reflect.KClass

internal class TileUIContainerImpl(
    private val context: Context,
    private val loadedWidgetStorage: LoadedWidgetStorage,
    private val defaultViewHolderProviders: Map<String, Pair<TileViewHolderProvider?, KClass<*>?>>,
    appConfig: AppConfigContainer,
) : TileDataContainer, TileViewHolderProviderContainer, WidgetDeeplinkHandlerContainer,
    TileInfoHolderContainer {

    /**
     * Built on first access from the loaded widgets, keyed by widgetType, pairing the
     * instanceOrNull result with the deeplink class; with Map plus, a default entry replaces a
     * loaded one that has the same key.
     */
    private val viewHolderProviders: Map<String, Pair<TileViewHolderProvider?, KClass<*>?>> by lazy {
        loadedWidgetStorage.successfullyLoadedWidgets
            .asSequence()
            .mapNotNull { it.classLoaded }
            .associate { model ->
                model.widgetType to (model.tileViewHolderProviderClass.instanceOrNull() to model.deeplinkClass)
            } + defaultViewHolderProviders
    }

    private val pageMapping = mutableMapOf<Long, Int>()
    private val typesMapping = mutableMapOf<String, Long>()
    override val holders = MutableLiveData<List<Map<Long, TileInfoHolder>>>()

    init {
        // The observer is never removed, so every new config value rebuilds all pages and search
        // maps. It is set up after the maps, since a config already loaded is delivered at once.
        appConfig.appConfig.observeForever { appConfig ->
            init(appConfig.pages)
        }
    }

    /**
     * Widget types without a registered provider are rendered as "Empty"; known types get null,
     * meaning no override.
     */
    private fun getTypeOverride(widgetType: String): String? {
        return when (viewHolderProviders.containsKey(widgetType)) {
            false -> "Empty"
            true -> null
        }
    }

    fun init(pages: List<PageModel>) {
        // first find the highest widget id of the whole config
        var maxWidgetId: Long = pages
            .flatMap { it.widgets }
            .maxByOrNull { it.id }
            ?.id
            ?: 0L

        val allPages = pages.map { page ->
            val index = pages.indexOf(page)

            // Sorting by row, then column, turns (0,2),(1,0),(0,1) into (0,1),(0,2),(1,0) before
            // holes are filled; the maximum is then raised to cover any ids the filler added.
            val tiles = page
                .widgets
                .map { it.toTileData(index, getTypeOverride(it.type)) }
                .sortedWith(compareBy({ it.position.row }, { it.position.col }))
                .fillHoles(index, maxWidgetId)
                .let { possibleDebugTileList ->
                    possibleDebugTileList.maxByOrNull { it.widgetId }?.let { maxTile ->
                        if (maxTile.widgetId > maxWidgetId) maxWidgetId = maxTile.widgetId
                    }
                    if (index > 0)
                    // Only on first page
                        possibleDebugTileList
                    else {
                        // Throws ClassCastException if the context is not a FoundationContext.
                        if ((context as FoundationContext).showDebugTile) {
                            // Raised past every id seen so far, so with a maximum of 12 the debug
                            // tile gets id 13, and later pages continue from there.
                            maxWidgetId++ // Increase AFTER comparison
                            possibleDebugTileList.maxByOrNull { it.position.row + it.size.row }
                                ?.let { yetLowestTile ->
                                    possibleDebugTileList
                                        .toMutableList()
                                        .apply {
                                            // The debug tile goes in column 0 of the first row
                                            // below the lowest tile's bottom edge: a tile at row 3
                                            // with height 2 puts it in row 5. An empty page gets
                                            // no debug tile, because maxByOrNull returns null.
                                            add(
                                                deviceDebugTileData(
                                                    maxWidgetId,
                                                    TileData.Position(
                                                        yetLowestTile.position.row + yetLowestTile.size.row,
                                                        0
                                                    )
                                                )
                                            )
                                        }
                                        .toList()
                                }
                                ?: possibleDebugTileList
                        } else possibleDebugTileList
                    }
                }
                .getTileUIHoldersMap()
            tiles
        }

        updateMappingsForSearch(allPages)

        // Set at once (the config observer runs on the main thread), so getHolder reads the pages
        // that the search maps were just built from.
        holders.value = allPages
    }

    private fun List<TileData>.fillHoles(pageIndex: Int, maxWidgetId: Long) =
        TileHoleFiller(maxWidgetId).fillHolesInList(
            pageIndex,
            this,
        )

    /**
     * Keyed by widgetId, so a repeated id keeps the last tile. getValue throws
     * NoSuchElementException for a type missing from viewHolderProviders.
     */
    private fun List<TileData>.getTileUIHoldersMap() = associate {
        val (viewHolderProvider, deeplinkHandler) = viewHolderProviders.getValue(it.widgetType)
        it.widgetId to TileInfoHolder(
            it.widgetType,
            it.widgetId,
            viewHolderProvider,
            it,
            deeplinkHandler,
        )
    }

    private fun updateMappingsForSearch(allPages: List<Map<Long, TileInfoHolder>>) {
        with(pageMapping) {
            clear()
            // A widget id that appears on several pages ends up mapped to the last of them.
            allPages.forEachIndexed { index, tileGroup ->
                tileGroup.forEach { (widgetId, _) ->
                    put(widgetId, index)
                }
            }
        }
        with(typesMapping) {
            clear()
            // distinctBy keeps each type's first tile on a page, and putAll lets later pages
            // overwrite it. A type therefore resolves to its first tile on the last page
            // containing it.
            allPages.forEach { tileGroup ->
                tileGroup
                    .values
                    .distinctBy { it.widgetType }
                    .associate { it.widgetType to it.widgetId }.also {
                        putAll(it)
                    }
            }
        }
    }

    override fun findTileData(widgetId: Long): TileData? {
        return getHolder(widgetId)?.tileData
    }

    override fun findTileData(widgetType: String): TileData? {
        return getHolder(widgetType)?.tileData
    }

    override fun findTileViewHolderProvider(widgetId: Long): TileViewHolderProvider? {
        return getHolder(widgetId)?.viewHolderProvider
    }

    override fun findDeeplinkHandler(widgetId: Long): Any? {
        return getHolder(widgetId)?.deeplinkHandler
    }

    override fun findDeeplinkHandler(widgetType: String): Any? {
        return getHolder(widgetType)?.deeplinkHandler
    }

    /**
     * getValue throws NoSuchElementException if the page map in holders.value lacks the id.
     */
    private fun getHolder(widgetId: Long): TileInfoHolder? {
        return pageMapping[widgetId]
            ?.let {
                holders.value?.get(it)
            }
            ?.getValue(widgetId)
    }

    /**
     * A type lookup returns the holder of the one widget id that typesMapping stores for that
     * type.
     */
    private fun getHolder(widgetType: String): TileInfoHolder? {
        return typesMapping[widgetType]?.let {
            getHolder(it)
        }
    }
}
