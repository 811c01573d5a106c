/*
 * Gathers the Koin dependency definitions for this feature into one list of modules that the host
 * can load at startup. Repository and report-provider bindings come from definition functions
 * called inside module blocks, and the analytics helper is bound directly. Every view model and
 * the report-sending use case is a factory that builds a new instance on each request. Factories
 * that need the Application get it from the parameter captured by the module-building functions.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import android.app.Application
import com.google.gson.Gson
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetCssMeter.data.network.api.CssMeterApi
import de.galsator.oneWidgetCssMeter.data.network.api.CssMeterContentHubApi
import de.galsator.oneWidgetCssMeter.data.network.repository.CssMeterRepositoryImpl
import de.galsator.oneWidgetCssMeter.data.network.usecase.SendCssMeterReportUseCase
import de.galsator.oneWidgetCssMeter.domain.repository.network.CssMeterRepository
import de.galsator.oneWidgetCssMeter.ui.screens.confirm.ConfirmViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.getreadings.GetReadingsViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.help.viewmodel.CssMeterHelpViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.implausible.ImplausibleViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.implausiblereason.ImplausibleReasonViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.main.MainCssMeterViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.manualentering.ManualEnteringViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.menu.MenuViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.meternumber.MeterNumberViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.offline.OfflineViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.pendingreading.PendingReadingViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.readinghistory.ReadingHistoryViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.readingreason.ReadingReasonViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.scan.ScanViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.scanconfirm.ScanConfirmViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.selectcontract.SelectContractViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.selectmeter.SelectMeterViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.sendresult.SendResultViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.tutorial.TutorialViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.welcome.WelcomeViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import org.koin.dsl.module

val repositoryModule = module {
    repositoryDefinitions()
}

val reportProviderModule = module {
    reportProviderDefinitions()
}

/**
 * The repository's bindings: the API clients and the repository are app-wide singletons.
 */
private fun Module.repositoryDefinitions() {
    // The repository below gets this client by type through get().
    single { get<OneIOService>().galsatorClient(CssMeterApi::class.java) }
    single { get<OneIOService>().contentHubClient(CssMeterContentHubApi::class.java) }
    // Bound to the interface, so consumers must request CssMeterRepository rather than the
    // implementation.
    single<CssMeterRepository> {
        CssMeterRepositoryImpl(
            cacheDataSource = get(),
            contextProvider = get(),
            client = get(),
            contentHubClient = get(),
        )
    }
}

/**
 * The report provider; preferences are scoped to the widget, so the widget id is passed on.
 */
private fun Module.reportProviderDefinitions() {
    single { (widgetId: Long) ->
        CssMeterReportProvider(
            gson = get<Gson>(),
            preferences = get<OnePreferences> { parametersOf(widgetId) },
        )
    }
}

/**
 * As a single, the helper is built once on first resolution. A tile id passed on any later request
 * is ignored, so the first caller fixes the id for the whole Koin context.
 */
val appModule = module {
    // The tile id is passed as the first definition parameter.
    single<AnalyticsHelper> { (tileId: Long) ->
        AnalyticsHelper(
            widgetId = tileId,
            tileDataContainer = get<TileDataContainer>(),
            widgetName = "CSS Zählerstand",
            analyticsService = get<OneAnalyticsService>()
        )
    }
}

/**
 * Each factory runs its creator on every get, so screens never share view model state. The
 * application is captured here rather than resolved from Koin.
 */
fun viewModelsModule(application: Application): Module = module {
    factory<SendCssMeterReportUseCase> { createSendCssMeterReportUseCase(it) }
    factory<MainCssMeterViewModel> { MainCssMeterViewModelDefinition(application)(this, it) }
    factory<WelcomeViewModel> { WelcomeViewModelDefinition(application)(this, it) }
    factory<GetReadingsViewModel> { GetReadingsViewModelFactory(application)(this, it) }
    factory<PendingReadingViewModel> { PendingReadingViewModelFactory(application)(this, it) }
    factory<MenuViewModel> { MenuViewModelFactory(application)(this, it) }
    factory<ReadingHistoryViewModel> { ReadingHistoryViewModelFactory(application)(this, it) }
    factory<SelectContractViewModel> { SelectContractViewModelFactory(application)(this, it) }
    factory<SelectMeterViewModel> { SelectMeterViewModelFactory(application)(this, it) }
    factory<ReadingReasonViewModel> { createReadingReasonViewModel(application, it) }
    factory<MeterNumberViewModel> { MeterNumberViewModelDefinition(application)(this, it) }
    factory<TutorialViewModel> { TutorialViewModelDefinition(application)(this, it) }
    factory<ManualEnteringViewModel> { ManualEnteringViewModelDefinition(application)(this, it) }
    factory<ScanViewModel> { ScanViewModelDefinition(application)(this, it) }
    factory<ScanConfirmViewModel> { ScanConfirmViewModelDefinition(application)(this, it) }
    factory<ConfirmViewModel> { ConfirmViewModelDefinition(application)(this, it) }
    factory<ImplausibleViewModel> { ImplausibleViewModelDefinition(application)(this, it) }
    factory<ImplausibleReasonViewModel> { ImplausibleReasonViewModelDefinition(application)(this, it) }
    factory<SendResultViewModel> { SendResultViewModelDefinition(application)(this, it) }
    factory<CssMeterHelpViewModel> { CssMeterHelpViewModelDefinition(application)(this, it) }
    factory<OfflineViewModel> { OfflineViewModelDefinition(application)(this, it) }
}

/**
 * A new use case on every request; callers must supply the widget id with parametersOf.
 */
private fun Scope.createSendCssMeterReportUseCase(parameters: ParametersHolder): SendCssMeterReportUseCase {
    val widgetId = parameters.get<Long>()
    return SendCssMeterReportUseCase(
        repository = get<CssMeterRepository>(),
        analyticsHelper = get<AnalyticsHelper> { parametersOf(widgetId) },
        reportProvider = get<CssMeterReportProvider> { parametersOf(widgetId) },
    )
}

/**
 * The application comes from the module's argument, not from Koin.
 */
private fun Scope.createReadingReasonViewModel(application: Application, parameters: ParametersHolder): ReadingReasonViewModel {
    val widgetId = parameters.get<Long>()
    return ReadingReasonViewModel(
        application = application,
        widgetId = widgetId,
        tileDataContainer = get<TileDataContainer>(),
        analyticsHelper = get<AnalyticsHelper> { parametersOf(widgetId) },
        reportProvider = get<CssMeterReportProvider> { parametersOf(widgetId) },
    )
}

/**
 * The three val modules are shared objects, but the view-model module is rebuilt on each call with
 * the given application.
 */
fun cssMeterKoinModules(application: Application): List<Module> = listOf(
    repositoryModule,
    reportProviderModule,
    appModule,
    viewModelsModule(application),
)
