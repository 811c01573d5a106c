/*
 * Wires the CSS contracts widget into Koin. It registers a shared API client and repository, an
 * analytics helper built from a widget id, one SelectionProvider, and a view model for each
 * screen. Each view model definition receives the widget id as a parameter at injection time. It
 * passes that id on to any dependency whose definition also takes one, and resolves the remaining
 * arguments by type. The contractsKoinModules list groups the four modules so they can be loaded
 * as one set.
 */
package de.galsator.endiosone.oneWidgetCssContracts.di

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetCssContracts.data.network.api.CssContractsApi
import de.galsator.endiosone.oneWidgetCssContracts.data.network.repository.CssContractsRepositoryImpl
import de.galsator.endiosone.oneWidgetCssContracts.domain.network.CssContractsRepository
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.contractdetail.ContractDetailViewModel
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.contractoverview.ContractOverviewViewModel
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.getcontracts.GetContractsViewModel
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.main.MainCssContractsViewModel
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.nocontract.NoContractViewModel
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.pdfoverview.PdfOverviewViewModel
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.selectcontract.SelectContractViewModel
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.welcome.WelcomeViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.bind
import org.koin.dsl.module

val repositoryModule: Module = module {
    // One CssContractsApi implementation is obtained from the OneIOService, created once and
    // reused for every request.
    single { get<OneIOService>().galsatorClient(CssContractsApi::class.java) }

    // Both constructor arguments are resolved by type, and bind lets callers request the
    // CssContractsRepository interface and receive this same instance.
    single { CssContractsRepositoryImpl(get(), get()) } bind CssContractsRepository::class
}

/**
 * Provides the AnalyticsHelper for a widget id passed as parameter.
 */
val appModule: Module = module {
    // Because this is a factory, Koin builds a new helper on each request, using the widget id
    // passed with that request.
    factory { (widgetId: Long) ->
        AnalyticsHelper(
            widgetId,
            get<TileDataContainer>(),
            "CSS Verträge",
            get<OneAnalyticsService>()
        )
    }
}

val selectionProviderModule: Module = module {
    // One SelectionProvider instance is shared by every view model that resolves it with get().
    single { SelectionProvider() }
}

/**
 * Module for view models, using Koin's viewModel DSL.
 */
val viewModelsModule: Module = module {
    // Callers supply widgetId through parametersOf. The two get { parametersOf(widgetId) } calls
    // pass it on to definitions that take a widget id, like the one in appModule, while plain
    // get() calls need no parameters.
    viewModel { (widgetId: Long) ->
        MainCssContractsViewModel(
            androidApplication(),
            widgetId,
            get(),
            get { parametersOf(widgetId) },
            get { parametersOf(widgetId) }
        )
    }
    viewModel { (widgetId: Long) ->
        WelcomeViewModel(androidApplication(), widgetId, get())
    }
    viewModel { (widgetId: Long) ->
        GetContractsViewModel(androidApplication(), widgetId, get(), get(), get())
    }
    viewModel { (widgetId: Long) ->
        NoContractViewModel(androidApplication(), widgetId, get())
    }
    // Only the fourth argument is resolved with the widget id; the others are plain lookups by
    // type.
    viewModel { (widgetId: Long) ->
        SelectContractViewModel(androidApplication(), widgetId, get(), get { parametersOf(widgetId) }, get())
    }
    viewModel { (widgetId: Long) ->
        ContractOverviewViewModel(
            androidApplication(), widgetId, get(), get(),
            get { parametersOf(widgetId) },
            get()
        )
    }
    viewModel { (widgetId: Long) ->
        ContractDetailViewModel(androidApplication(), widgetId, get(), get())
    }
    viewModel { (widgetId: Long) ->
        PdfOverviewViewModel(androidApplication(), widgetId, get(), get { parametersOf(widgetId) }, get())
    }
}

/**
 * The Koin modules of the CSS contracts widget.
 */
val contractsKoinModules: List<Module> = listOf(
    repositoryModule,
    appModule,
    selectionProviderModule,
    viewModelsModule
)
