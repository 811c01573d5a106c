/*
 * Declares the Koin dependency graph for the invoices widget: a shared API client, a per-widget
 * analytics helper, a repository bound to its interface, use cases and view models. View models receive use
 * cases, use cases receive the repository or client, and the repository receives the API, each
 * resolved by type through get(). Definitions that need a widget id take it as a Koin parameter.
 */
package de.galsator.endiosone.oneWidgetInvoices2.di

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.components.NetworkComponent
import de.galsator.endiosone.oneWidgetInvoices2.data.network.api.Invoices2API
import de.galsator.endiosone.oneWidgetInvoices2.data.repository.InvoicesRepositoryImpl
import de.galsator.endiosone.oneWidgetInvoices2.domain.repository.InvoicesRepository
import de.galsator.endiosone.oneWidgetInvoices2.domain.usecases.GetInvoicesListUseCase
import de.galsator.endiosone.oneWidgetInvoices2.domain.usecases.LoadAndSavePdfToStorageUseCase
import de.galsator.endiosone.oneWidgetInvoices2.ui.Invoices2ViewModel
import de.galsator.endiosone.oneWidgetInvoices2.ui.loading.ContractsLoadingViewModel
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.Invoices2ListViewModel
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.Invoices2OverviewViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import org.koin.core.parameter.parametersOf

val appModule =
    module {

        single {
            // A single definition, so every consumer of Invoices2API shares one client instance
            // for the lifetime of the Koin container.
            NetworkComponent.IOService.galsatorClient(service = Invoices2API::class.java)
        }

        // The widget id is a Koin parameter, so callers must pass it with parametersOf, as the
        // Invoices2ViewModel definition does, while the other arguments come from the container.
        factory {
            (widgetId: Long) ->
            AnalyticsHelper(
                widgetId = widgetId,
                tileDataContainer = get(),
                widgetName = "CSS Rechnungen",
                analyticsService = get(),
            )
        }
    }

val repositoriesModule =
    module {
        // Registered under the interface type, so get() for InvoicesRepository yields this
        // implementation and the use case depends only on the interface.
        single<InvoicesRepository> {
            InvoicesRepositoryImpl(invoices2Api = get())
        }
    }

val domainModule =
    module {
        // A factory builds a new use case on every resolution instead of sharing one.
        factory {
            GetInvoicesListUseCase(invoicesRepository = get())
        }
        factory {
            LoadAndSavePdfToStorageUseCase(
                application = androidApplication(),
                okHttpClient = get(),
                coroutineContextProvider = get(),
            )
        }
    }

val viewModelsModule =
    module {
        // Each request must supply a widget id and gets a new view model bound to it.
        factory { (widgetId: Long) ->
            ContractsLoadingViewModel(
                localApplication = androidApplication(),
                widgetId = widgetId,
                tileDataContainer = get(),
                loadAndSavePdfToStorageUseCase = get(),
                getLastInvoicesListUseCase = get(),
            )
        }
        factory { (widgetId: Long) ->
            Invoices2OverviewViewModel(
                localApplication = androidApplication(),
                widgetId = widgetId,
                tileDataContainer = get(),
                loadAndSavePdfToStorageUseCase = get(),
            )
        }
        // Takes no widget id, so it resolves with a plain get() and no parameters.
        factory {
            Invoices2ListViewModel(
                localApplication = androidApplication(),
                loadAndSavePdfToStorageUseCase = get(),
            )
        }
        factory { (widgetId: Long) ->
            Invoices2ViewModel(
                tileDataContainer = get(),
                localApplication = androidApplication(),
                analyticsHelper = get { parametersOf(widgetId) },
                widgetId = widgetId,
                deeplinkService = get(),
            )
        }
    }

 /**
  * Groups all four modules into one list so they can be loaded together.
  */
 val koinModules =
    listOf(
        viewModelsModule,
        repositoriesModule,
        appModule,
        domainModule,
    )
