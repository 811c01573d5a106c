/*
 * Debug-log helpers called when LoadedWidgetStorageImpl first fills its list; both receive every
 * loading result, failures included.
 */
@file:JvmName("LoadedWidgetStorageImplKt")

package de.galsator.endiosone.foundation.load.internal

import de.galsator.endiosone.foundation.load.model.WidgetLoadingResult
import de.galsator.endiosone.foundation.logging.OneLogger

private fun WidgetLoadingResult.widgetType() = this.classLoaded?.widgetType

internal fun OneLogger.logInitialized(loadedWidgetModelList: List<WidgetLoadingResult>) {
    this.d(WIDGET_LOADING_TAG, "Widgets storage is initialized with loaded widget classes. Count: ${loadedWidgetModelList.size}")
}

internal fun OneLogger.logDeeplinksInitialized(loadedWidgetModelList: List<WidgetLoadingResult>) {
    // The filter keeps only entries with a widget type, so the !! cannot throw; types with a null
    // deeplinkClass still appear among the logged keys, and duplicate types collapse to one key.
    val deeplinkClassMap = loadedWidgetModelList.filter { it.widgetType() != null }
        .associate { it.widgetType()!! to it.classLoaded?.deeplinkClass }
    this.d(WIDGET_LOADING_TAG, "Widgets storage is initialized with deeplinks for widget types:  ${deeplinkClassMap.keys}")
}
