/*
 * Declares the Koin dependency graph for the bank data widget: a customer repository over a
 * network API, an analytics helper, and the screen view models. The widget id enters through
 * koinModules, is captured by viewModelsModule, and is passed on as a definition parameter when
 * the analytics helper is resolved. Repository, API and helper are singletons shared by every view
 * model.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.di

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.components.NetworkComponent
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetBankData2.data.network.api.CustomerDataAPI
import de.galsator.endiosone.oneWidgetBankData2.data.network.repository.CustomerRepositoryImpl
import de.galsator.endiosone.oneWidgetBankData2.domain.repository.CustomerRepository
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.viewmodel.ContractViewModel
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.iban.EditIbanViewModel
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.ibanupdating.IbanUpdatingViewModel
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.main.MainViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.bind
import org.koin.dsl.module

val repositoryModule = module {
    // Registered once and also bound to CustomerRepository, so a request for the interface
    // receives this same instance.
    single {
        CustomerRepositoryImpl(get<CustomerDataAPI>(), get<CoroutineContextProvider>())
    } bind CustomerRepository::class
}

val dataModule = module {
    // Created through NetworkComponent's shared ioService on first request, then reused.
    single<CustomerDataAPI> { NetworkComponent.ioService.galsatorClient(CustomerDataAPI::class.java) }
}

// The widget id is passed in as the first definition parameter
val analyticsModule = module {
    // As a single, the helper is built on first resolution only; a widget id passed on later
    // lookups does not change it.
    single { (widgetId: Long) ->
        AnalyticsHelper(
            widgetId,
            get<TileDataContainer>(),
            "CSS Bankdaten",
            get<OneAnalyticsService>()
        )
    }
}

fun viewModelsModule(widgetId: Long): Module = module {
    // The final get forwards this module's widgetId to the analytics definition; the untyped get()
    // before it resolves by the constructor parameter's type.
    viewModel { MainViewModel(androidApplication(), widgetId, get<TileDataContainer>(), get(), get(parameters = { parametersOf(widgetId) })) }
    viewModel { IbanUpdatingViewModel(androidApplication(), get(), get(parameters = { parametersOf(widgetId) })) }
    viewModel { EditIbanViewModel(androidApplication()) }
    viewModel { ContractViewModel(androidApplication()) }
}

/**
 * Each call builds a new view-model module that captures widgetId, while the other three modules
 * are shared top-level values.
 */
fun koinModules(widgetId: Long): List<Module> = listOf(
    repositoryModule,
    viewModelsModule(widgetId),
    analyticsModule,
    dataModule
)
