/*
 * Koin wiring for the invoices widget, where OneIOService builds the InvoicesAPI client, the
 * repository is built from injected dependencies, and MainViewModel receives the widget's
 * application and id.
 */
package de.galsator.endiosone.oneWidgetInvoices.di

import android.app.Application
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.oneWidgetInvoices.data.network.api.InvoicesAPI
import de.galsator.endiosone.oneWidgetInvoices.data.repository.InvoicesRepositoryImpl
import de.galsator.endiosone.oneWidgetInvoices.domain.repository.InvoicesRepository
import de.galsator.endiosone.oneWidgetInvoices.ui.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val apiModule = module {
    // Registered as a single instance, so every consumer shares one client.
    single { get<OneIOService>().galsatorClient(InvoicesAPI::class.java) } bind InvoicesAPI::class
}

val repositoriesModule = module {
    // Both get() calls resolve by constructor parameter type, and bind exposes the instance under
    // the InvoicesRepository interface.
    single { InvoicesRepositoryImpl(get(), get()) } bind InvoicesRepository::class
}

/**
 * The application and widgetId are captured when the module is built, so each widget id needs its
 * own module.
 */
fun viewModelsModule(application: Application, widgetId: Long) = module {
    viewModel {
        MainViewModel(application, widgetId, get(), get())
    }
}

fun koinModules(application: Application, widgetId: Long) = listOf(
    viewModelsModule(application, widgetId),
    apiModule,
    repositoriesModule
)
