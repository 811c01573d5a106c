/*
 * Registers this feature's Koin definitions: a single network API and a single repository that
 * uses it, plus view-model factories that take widget-specific values at injection time. Data
 * flows from the OneIOService client into the API, then into the repository, which every view
 * model shares. Callers must pass factory parameters in exactly the declared order, because Koin
 * matches destructured parameters by position, not by name.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.di

import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.api.DynamicTariffsApi
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.repository.DynamicTariffsRepositoryImpl
import de.galsator.endiosone.oneWidgetDynamicTariffs.domain.repository.DynamicTariffsRepository
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.addressSelection.AddressSelectionFragmentViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.ConsumptionViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.CostsViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.DynamicTariffsViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.OptimizationViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.PricesViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import org.koin.core.parameter.parametersOf

private val repositoryModule = module {
    single<DynamicTariffsApi> {
        get<OneIOService>().galsatorClient(
            DynamicTariffsApi::class.java,
        )
    }
    single<DynamicTariffsRepository> {
        DynamicTariffsRepositoryImpl(
            contextProvider = get(),
            client = get(),
        )
    }
}

private val viewModelsModule = module {
    factory { (widgetId: Long) ->
        DynamicTariffsViewModel(
            application = androidApplication(),
            widgetId = widgetId,
            tileDataContainer = get(),
            repository = get(),
            widgetLinkService = get(),
        )
    }
    factory {
        AddressSelectionFragmentViewModel(
            app = androidApplication(),
        )
    }
    factory { (widgetId: Long, contractId: String, contractObjectHash: String, isFirstMonth: Boolean) ->
        PricesViewModel(
            application = androidApplication(),
            widgetId = widgetId,
            contractId = contractId,
            contractObjectHash = contractObjectHash,
            isFirstMonth = isFirstMonth,
            preferences = get { parametersOf(widgetId) },
            tileDataContainer = get(),
            repository = get(),
            widgetLinkService = get(),
        )
    }
    factory { (widgetId: Long, contractId: String, contractObjectHash: String) ->
        CostsViewModel(
            application = androidApplication(),
            widgetId = widgetId,
            contractId = contractId,
            contractObjectHash = contractObjectHash,
            tileDataContainer = get(),
            repository = get(),
            widgetLinkService = get(),
        )
    }
    factory { (widgetId: Long, contractId: String, contractObjectHash: String) ->
        ConsumptionViewModel(
            application = androidApplication(),
            widgetId = widgetId,
            contractId = contractId,
            contractObjectHash = contractObjectHash,
            tileDataContainer = get(),
            repository = get(),
        )
    }
    factory { (widgetId: Long, contractId: String, contractObjectHash: String, isFirstMonth: Boolean) ->
        OptimizationViewModel(
            application = androidApplication(),
            widgetId = widgetId,
            contractId = contractId,
            contractObjectHash = contractObjectHash,
            isFirstMonth = isFirstMonth,
            preferences = get { parametersOf(widgetId) },
            tileDataContainer = get(),
            repository = get(),
        )
    }
}

val dynamicTariffsModules = listOf(
    repositoryModule,
    viewModelsModule,
)
