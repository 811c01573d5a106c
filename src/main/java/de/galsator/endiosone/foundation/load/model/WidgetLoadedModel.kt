package de.galsator.endiosone.foundation.load.model

import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.one.widget.activator.WidgetActivatorProvider
import kotlin.reflect.KClass

/**
 * Holds what was loaded for a widget type: its TileViewHolderProvider class, deeplink class and activator provider
 */
data class WidgetLoadedModel(
    val widgetType: String,

    val tileViewHolderProviderClass: KClass<out TileViewHolderProvider>,
    val deeplinkClass: KClass<*>? = null,
    val activatorProvider: WidgetActivatorProvider?,
)
