/*
 * Registers the Koin definitions for the smart web view widget, and smartWebViewModules bundles
 * them for loading. The view model is built fresh on each request. The API client and the
 * repository are singletons, so every consumer shares one instance of each.
 */
package de.galsator.endiosone.oneWidgetSmartWebView.di

import de.galsator.endiosone.foundation.components.NetworkComponent
import de.galsator.endiosone.oneWidgetSmartWebView.data.network.api.SmartWebViewApi
import de.galsator.endiosone.oneWidgetSmartWebView.data.repository.SmartWebViewRepositoryImpl
import de.galsator.endiosone.oneWidgetSmartWebView.domain.repository.SmartWebViewRepository
import de.galsator.endiosone.oneWidgetSmartWebView.ui.SmartWebViewViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

private val viewModelsModule = module {
    // Callers must pass the widget id as a definition parameter. The other three constructor
    // arguments are resolved by type from the container.
    factory { (widgetId: Long) ->
        return@factory SmartWebViewViewModel(
            androidApplication(),
            widgetId,
            get(),
            get(),
            get()
        )
    }
}

private val dataModule = module {
    single<SmartWebViewApi> {
        NetworkComponent.IOService.galsatorClient(SmartWebViewApi::class.java)
    }
    single<SmartWebViewRepository> {
        SmartWebViewRepositoryImpl(get(), get())
    }
}

val smartWebViewModules = listOf(
    viewModelsModule, dataModule
)
