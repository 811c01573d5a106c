/*
 * Koin definitions of the search widget: its view model, built per screen with the widget id as
 * the definition parameter. SearchMainActivity reloads these modules when it starts.
 */
package de.galsator.endiosone.oneWidgetSearch.di

import android.content.Context
import android.view.accessibility.AccessibilityManager
import de.galsator.endiosone.oneWidgetSearch.ui.SearchViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val viewModelsModule = module {
    viewModel { (widgetId: Long) ->
        SearchViewModel(
            androidApplication(),
            widgetId,
            androidApplication().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager,
            get()
        )
    }
}

fun getSearchModules(): List<Module> = listOf(viewModelsModule)
