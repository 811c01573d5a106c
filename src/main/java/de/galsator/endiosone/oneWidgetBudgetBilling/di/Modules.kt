/*
 * Wires the budget billing widget's dependencies for Koin. The API client feeds the repository.
 * The repository and the analytics helper feed the view models. A widget id supplied when a
 * definition is resolved flows into the view models and the analytics helper. All four modules are
 * gathered into one exported list for loading.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.di

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.components.NetworkComponent
import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.api.BudgetBillingAPI
import de.galsator.endiosone.oneWidgetBudgetBilling.data.repository.BudgetBillingRepositoryImpl
import de.galsator.endiosone.oneWidgetBudgetBilling.domain.repository.BudgetBillingRepository
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.contractsOverview.ContractsOverviewViewModel
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.editPayment.EditPaymentFragmentViewModel
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.error.ErrorViewModel
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.mainActivity.BudgetBillingMainActivityViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

private val appModule = module {
    // The widget id must be supplied as a parameter when this helper is resolved; the two get()
    // arguments are filled from the graph by type.
    factory { (widgetId: Long) ->
        AnalyticsHelper(
            widgetId,
            get(),
            "CSS Abschlag",
            get()
        )
    }
}

private val viewModelsModule = module {
    // Passes its own widget id on to the analytics helper through parametersOf, so both receive
    // the same id.
    viewModel { (widgetId: Long) ->
        BudgetBillingMainActivityViewModel(
            androidApplication(),
            widgetId,
            get(),
            get(),
            get { parametersOf(widgetId) }
        )
    }
    // Takes no widget id, so it is requested without parameters.
    viewModel { EditPaymentFragmentViewModel(androidApplication()) }
    viewModel { (widgetId: Long) -> ContractsOverviewViewModel(androidApplication(), widgetId, get()) }
    viewModel { (widgetId: Long) -> ErrorViewModel(androidApplication(), widgetId, get()) }
}

private val repositoriesModule = module {
    // Binds the interface to its implementation, so consumers depend only on the
    // BudgetBillingRepository type.
    single<BudgetBillingRepository> { BudgetBillingRepositoryImpl(get(), get()) }
}
private val dataModule = module {
    // Creates the API client once through the shared IO service of NetworkComponent.
    single { NetworkComponent.ioService.galsatorClient(BudgetBillingAPI::class.java) }
}

// Declared after the modules so they are initialized before being collected.
val budgetBillingKoinModules: List<Module> = listOf(
    appModule,
    viewModelsModule,
    repositoriesModule,
    dataModule
)
