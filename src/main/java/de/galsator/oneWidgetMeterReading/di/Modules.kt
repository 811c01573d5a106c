/*
 * Registers a Koin factory for FormDetailsViewModel. It passes in the caller's widget id and
 * resolves the coroutine context provider and tile data container from Koin.
 */
package de.galsator.oneWidgetMeterReading.di

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetMeterReading.screens.form.FormDetailsViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelsModule = module {
    // The widget id must be given as the first creation parameter when the view model is
    // requested.
    viewModel { (widgetId: Long) ->
        FormDetailsViewModel(
            widgetId,
            get<CoroutineContextProvider>(),
            get<TileDataContainer>(),
        )
    }
}

val koinModules = listOf(viewModelsModule)
