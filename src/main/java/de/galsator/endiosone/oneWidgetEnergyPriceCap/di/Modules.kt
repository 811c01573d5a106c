/*
 * Declares the Koin dependency graph for the energy price cap widget: a per-widget analytics
 * helper, the network API and repository, a shared selection provider and the screen view models.
 * Most view models take a widgetId as a Koin parameter when injected, and those that report
 * analytics pass the same id on to the AnalyticsHelper definition through parametersOf. All four
 * modules are gathered in koinEpcPoolModules, the only public handle on the private data and
 * view-model modules.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.di

import android.content.Context
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.components.NetworkComponent
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.api.EpcApi
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.provider.SelectionProvider
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.repository.EpcRepositoryImpl
import de.galsator.endiosone.oneWidgetEnergyPriceCap.domain.repository.EpcRepository
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.contracts.ContractsOverviewViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.dashboard.DashboardViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.info.InfoListViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.main.MainViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.map.MapViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.meters.MetersOverviewViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.months.MonthsViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.nodata.NoDataViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.onboarding.graph.GraphExplanationViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.onboarding.savings.SavingsExplanationViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.pricedetails.PriceDetailsViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.subsidizedConsumptionLimit.SubsidizedConsumptionLimitManualEntryViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Name of the private SharedPreferences file handed to EpcRepositoryImpl; renaming it would leave
 * anything already stored under the old name unread.
 */
private const val SHARED_PREFS_NAME = "SHARED_PREFS_SUBSIDIZED_CONSUMPTION_LIMIT"

val appModule = module {
    // A factory with a destructured parameter, so callers must supply a Long widgetId via
    // parametersOf; a new helper is created on each resolution, so it carries the id it was
    // given.
    factory { (widgetId: Long) ->
        AnalyticsHelper(
            widgetId,
            get(),
            "CSS Energiepreisdeckel",
            get()
        )
    }
}

/**
 * Data layer module
 */
private val dataModule = module {

    single<EpcApi> {
        // The API implementation is produced by the shared network component from the EpcApi
        // interface class and reused as one instance.
        NetworkComponent.iOService.galsatorClient(EpcApi::class.java)
    }

    single<EpcRepository> {
        // Being a single, this one repository instance serves every view model that injects
        // EpcRepository, all backed by the same preferences file and API client.
        EpcRepositoryImpl(
            sharedPrefs = androidApplication().getSharedPreferences(
                SHARED_PREFS_NAME, Context.MODE_PRIVATE
            ),
            epcApi = get(),
            contextProvider = get()
        )
    }
}

val reportProviderModule = module {
    // One SelectionProvider instance is injected into every view model below, so all screens work
    // on the same object.
    single { SelectionProvider() }
}

/**
 * View model layer of module
 */
private val viewModelsModule = module {

    // Each viewModel definition that destructures a Long widgetId requires the injecting screen to
    // pass it with parametersOf; Koin fails resolution if the parameter is absent.
    viewModel { (widgetId: Long) ->
        MainViewModel(
            app = androidApplication(),
            tileDataContainer = get(),
            widgetId = widgetId,
            epcRepository = get(),
            selectionProvider = get()
        )
    }

    viewModel { (widgetId: Long) ->
        SubsidizedConsumptionLimitManualEntryViewModel(
            app = androidApplication(),
            tileDataContainer = get(),
            widgetId = widgetId,
            epcRepository = get(),
            selectionProvider = get()
        )
    }

    // The widgetId is forwarded to the AnalyticsHelper definition, whose own destructuring needs
    // it as a parameter.
    viewModel { (widgetId: Long) ->
        SessionViewModel(
            app = androidApplication(),
            tileDataContainer = get(),
            widgetId = widgetId,
            analyticsHelper = get { parametersOf(widgetId) }
        )
    }

    viewModel { (widgetId: Long) ->
        MapViewModel(
            app = androidApplication(),
            tileDataContainer = get(),
            widgetId = widgetId,
            logger = get(),
            repository = get(),
            selectionProvider = get()
        )
    }

    viewModel { (widgetId: Long) ->
        MainViewModel(
            app = androidApplication(),
            tileDataContainer = get(),
            widgetId = widgetId,
            epcRepository = get(),
            selectionProvider = get()
        )
    }

    // Both overview view models are bound to the InfoListViewModel type, so only the named
    // qualifier tells them apart; a screen must request InfoListViewModel with this exact name to
    // get this implementation.
    viewModel<InfoListViewModel>(named("ContractsOverviewViewModel")) { (widgetId: Long) ->
        ContractsOverviewViewModel(
            app = androidApplication(),
            tileDataContainer = get(),
            widgetId = widgetId,
            selectionProvider = get(),
            analyticsHelper = get { parametersOf(widgetId) }
        )
    }

    viewModel<InfoListViewModel>(named("MetersOverviewViewModel")) { (widgetId: Long) ->
        MetersOverviewViewModel(
            app = androidApplication(),
            tileDataContainer = get(),
            widgetId = widgetId,
            selectionProvider = get(),
            analyticsHelper = get { parametersOf(widgetId) }
        )
    }

    viewModel { (widgetId: Long) ->
        GraphExplanationViewModel(
            app = androidApplication(),
            tileDataContainer = get(),
            widgetId = widgetId,
            logger = get(),
            selectionProvider = get()
        )
    }

    // The only definition here without a widgetId parameter, so it resolves without parametersOf.
    viewModel {
        SavingsExplanationViewModel(
            app = androidApplication(),
            selectionProvider = get(),
        )
    }

    viewModel { (widgetId: Long) ->
        NoDataViewModel(
            app = androidApplication(),
            tileDataContainer = get(),
            widgetId = widgetId,
            selectionProvider = get()
        )
    }

    viewModel { (widgetId: Long) ->
        DashboardViewModel(
            app = androidApplication(),
            tileDataContainer = get(),
            widgetId = widgetId,
            selectionProvider = get()
        )
    }

    viewModel { (widgetId: Long) ->
        MonthsViewModel(
            app = androidApplication(),
            tileDataContainer = get(),
            widgetId = widgetId,
            selectionProvider = get()
        )
    }

    viewModel { (widgetId: Long) ->
        PriceDetailsViewModel(
            app = androidApplication(),
            tileDataContainer = get(),
            widgetId = widgetId,
            selectionProvider = get()
        )
    }
}

/**
 * Modules meant to be loaded together; it includes dataModule and viewModelsModule, which are
 * private and reachable from outside only through this list.
 */
val koinEpcPoolModules: MutableList<Module> = mutableListOf(
    appModule,
    dataModule,
    reportProviderModule,
    viewModelsModule
)
