/*
 * Registry of the widgets found on the class path: the successfully loaded ones, and lookups of a
 * widget type's tile view holder provider class and deeplink class.
 */
package de.galsator.endiosone.foundation.load

import de.galsator.endiosone.foundation.load.model.WidgetLoadingResult
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import kotlin.reflect.KClass

interface LoadedWidgetStorage {
    val successfullyLoadedWidgets: List<WidgetLoadingResult.Success>

    fun findWidgetClassByType(widgetType: String): KClass<out TileViewHolderProvider>?

    fun findDeeplinkByWidgetType(widgetType: String): KClass<*>?
}
