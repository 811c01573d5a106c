/*
 * Registers a Koin factory that builds a new HeimweglotseViewModel on each request, from a widget
 * id parameter and the graph's TileDataContainer.
 */
package de.galsator.endiosone.oneWidgetHeimweglotse.di

import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetHeimweglotse.ui.viewmodel.HeimweglotseViewModel
import org.koin.dsl.module

private val viewModelModule = module {
    factory { (widgetId: Long) ->
        HeimweglotseViewModel(widgetId, get<TileDataContainer>())
    }
}

val koinModules = listOf(viewModelModule)
