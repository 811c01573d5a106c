/*
 * Builds, on first use, the registry of loaded widgets. Reading successfullyLoadedWidgets runs
 * WidgetClassLoader.loadWidgets once, logs the raw results and keeps only the Success entries.
 * Both lookup maps are derived lazily from that list, so the first find call triggers the whole
 * load.
 */
package de.galsator.endiosone.foundation.load.internal

import de.galsator.endiosone.foundation.load.LoadedWidgetStorage
import de.galsator.endiosone.foundation.load.model.WidgetLoadingResult
import de.galsator.endiosone.foundation.logging.OneLogger

class LoadedWidgetStorageImpl(private val logger: OneLogger, private val widgetClassLoader: WidgetClassLoader) :
    LoadedWidgetStorage {
    val loadedWidgetModelList = mutableListOf<WidgetLoadingResult>()

    /**
     * Successfully loaded widgets
     */
    override val successfullyLoadedWidgets by lazy {
        // The lazy body is cached, so this runs once per instance; failed results stay in
        // loadedWidgetModelList as well.
        loadedWidgetModelList.addAll(widgetClassLoader.loadWidgets())
        logger.logInitialized(loadedWidgetModelList)
        logger.logDeeplinksInitialized(loadedWidgetModelList)
        loadedWidgetModelList.filterIsInstance<WidgetLoadingResult.Success>()
    }

    /**
     * Supported deeplinks by widget type
     */
    val supportedDeeplinks by lazy {
        // A type whose deeplinkClass is null is dropped; if two successes share a widgetType,
        // toMap keeps the later one.
        successfullyLoadedWidgets.mapNotNull { model -> model.classLoaded?.let { it.widgetType to it.deeplinkClass }.takeIf { it?.second != null } }
            .toMap()
    }

    /**
     * Supported tile view holder providers by widget type
     */
    val supportedTileViewHolderProviders by lazy {
        successfullyLoadedWidgets.mapNotNull { model ->
            model.classLoaded?.let { it.widgetType to it.tileViewHolderProviderClass }.takeIf { it?.second != null }
        }.toMap()
    }

    /**
     * Returns null for a type with no provider class.
     */
    override fun findWidgetClassByType(widgetType: String) = supportedTileViewHolderProviders[widgetType]
    override fun findDeeplinkByWidgetType(widgetType: String) = supportedDeeplinks[widgetType]
}
