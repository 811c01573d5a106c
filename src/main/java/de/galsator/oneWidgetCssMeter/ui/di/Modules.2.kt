/*
 * Gathers the Koin dependency definitions for this feature into one list of modules that the host
 * can load at startup. Repository and report-provider bindings come from definition functions
 * called inside module blocks, and the analytics helper is bound directly. Every view model and
 * the report-sending use case is a factory that builds a new instance on each request. Factories
 * that need the Application get it from the parameter captured by the module-building functions.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import android.app.Application
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetCssMeter.data.network.usecase.SendCssMeterReportUseCase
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
import org.koin.dsl.module

/**
 * The module lambda has a Module receiver, so the definitions function registers its bindings
 * straight into this module.
 */
val repositoryModule = module {
    repositoryDefinitions()
}

val reportProviderModule = module {
    reportProviderDefinitions()
}

/**
 * As a single, the helper is built once on first resolution. A tile id passed on any later request
 * is ignored, so the first caller fixes the id for the whole Koin context.
 */
val appModule = module {
    // The tile id is passed as the first definition parameter.
    single<AnalyticsHelper> { (tileId: Long) ->
        AnalyticsHelper(
            tileId = tileId,
            tileDataContainer = get<TileDataContainer>(),
            screenName = "CSS Zählerstand",
            service = get<OneAnalyticsService>()
        )
    }
}

/**
 * Each factory runs its creator on every get, so screens never share view model state. The
 * application is captured here rather than resolved from Koin.
 */
fun viewModelsModule(application: Application): Module = module {
    factory<SendCssMeterReportUseCase> { createSendCssMeterReportUseCase() }
    factory<MainCssMeterViewModel> { createMainCssMeterViewModel(application) }
    factory<WelcomeViewModel> { createWelcomeViewModel(application) }
    factory<GetReadingsViewModel> { createGetReadingsViewModel(application) }
    factory<PendingReadingViewModel> { createPendingReadingViewModel(application) }
    factory<MenuViewModel> { createMenuViewModel(application) }
    factory<ReadingHistoryViewModel> { createReadingHistoryViewModel(application) }
    factory<SelectContractViewModel> { createSelectContractViewModel(application) }
    factory<SelectMeterViewModel> { createSelectMeterViewModel(application) }
    factory<ReadingReasonViewModel> { createReadingReasonViewModel(application) }
    factory<MeterNumberViewModel> { createMeterNumberViewModel(application) }
    factory<TutorialViewModel> { createTutorialViewModel(application) }
    factory<ManualEnteringViewModel> { createManualEnteringViewModel(application) }
    factory<ScanViewModel> { createScanViewModel(application) }
    factory<ScanConfirmViewModel> { createScanConfirmViewModel(application) }
    factory<ConfirmViewModel> { createConfirmViewModel(application) }
    factory<ImplausibleViewModel> { createImplausibleViewModel(application) }
    factory<ImplausibleReasonViewModel> { createImplausibleReasonViewModel(application) }
    factory<SendResultViewModel> { createSendResultViewModel(application) }
    factory<CssMeterHelpViewModel> { createCssMeterHelpViewModel(application) }
    factory<OfflineViewModel> { createOfflineViewModel(application) }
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
