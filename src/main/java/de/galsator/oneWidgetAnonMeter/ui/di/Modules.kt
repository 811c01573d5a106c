/*
 * Koin modules that wire the anonymous meter-reading widget: repository definitions, a report
 * provider built per widget id, an analytics helper built per analytics id, and factories for the
 * report-sending use case and every screen's view model. The report provider and analytics helper
 * need a parameter passed with parametersOf when requested. The view models take the
 * Application given to viewModelsModule and resolve their other arguments from these modules.
 * anonMeterKoinModules returns all four modules so they can be loaded together.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import android.app.Application
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetAnonMeter.data.network.usecase.SendAnonMeterReportUseCase
import de.galsator.oneWidgetAnonMeter.ui.screens.authentication.AuthenticationViewModel
import de.galsator.oneWidgetAnonMeter.ui.screens.implausible.ImplausibleViewModel
import de.galsator.oneWidgetAnonMeter.ui.screens.implausiblereason.ImplausibleReasonViewModel
import de.galsator.oneWidgetAnonMeter.ui.screens.main.MainAnonMeterViewModel
import de.galsator.oneWidgetAnonMeter.ui.screens.manualentering.ManualEnteringViewModel
import de.galsator.oneWidgetAnonMeter.ui.screens.menu.MenuViewModel
import de.galsator.oneWidgetAnonMeter.ui.screens.meternumber.MeterNumberViewModel
import de.galsator.oneWidgetAnonMeter.ui.screens.offline.OfflineViewModel
import de.galsator.oneWidgetAnonMeter.ui.screens.pendingreading.PendingReadingViewModel
import de.galsator.oneWidgetAnonMeter.ui.screens.readingreason.AnonReadingReasonViewModel
import de.galsator.oneWidgetAnonMeter.ui.screens.scan.ScanViewModel
import de.galsator.oneWidgetAnonMeter.ui.screens.selectcontract.SelectContractViewModel
import de.galsator.oneWidgetAnonMeter.ui.screens.selectmeter.SelectMeterViewModel
import de.galsator.oneWidgetAnonMeter.ui.screens.sendresult.SendResultViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val repositoryModule = module {
    // Pulls in the shared repository definitions, which the get() calls in the view-model
    // factories depend on.
    RepositoryModule(this)
}

/**
 * Report provider; its preferences are resolved per widget id.
 */
val reportProviderModule = module {
    // The widget id is passed on as a parameter to resolve the preferences. Because single keeps
    // the first instance it builds, later requests get that same provider whatever id they pass.
    single { (widgetId: Long) ->
        AnonMeterReportProvider(
            gson = get(),
            preferences = get { parametersOf(widgetId) }
        )
    }
}
val appModule = module {
    // The analytics id comes from the caller's parameters, while the screen label is a fixed
    // string; as a factory, each request uses the id it supplies.
    factory<AnalyticsHelper> { (analyticsId: Long) ->
        AnalyticsHelper(analyticsId, get<TileDataContainer>(), "Anon Zählerstand", get<OneAnalyticsService>())
    }
}

/**
 * Being a function lets each factory capture the given Application directly instead of resolving
 * it from Koin.
 */
fun viewModelsModule(application: Application): Module =
    module {
        // As a factory, every view model that asks for the use case gets a fresh instance.
        factory<SendAnonMeterReportUseCase>(definition = SendAnonMeterReportUseCaseDefinition)
        factory<MainAnonMeterViewModel>(definition = MainAnonMeterViewModelFactory(application))
        factory<PendingReadingViewModel>(definition = PendingReadingViewModelFactory(application))
        factory<MenuViewModel>(definition = MenuViewModelFactory(application))
        factory<AnonReadingReasonViewModel> { AnonReadingReasonViewModelCreator(application)(this, it) }
        factory<SelectContractViewModel> { SelectContractViewModelCreator(application)(this, it) }
        factory<SelectMeterViewModel> { SelectMeterViewModelCreator(application)(this, it) }
        factory<MeterNumberViewModel> { MeterNumberViewModelCreator(application)(this, it) }
        factory<ManualEnteringViewModel> { ManualEnteringViewModelCreator(application)(this, it) }
        factory<ScanViewModel>(definition = ScanViewModelDefinition(application))
        factory<ImplausibleViewModel>(definition = ImplausibleViewModelDefinition(application))

        factory<ImplausibleReasonViewModel>(definition = ImplausibleReasonViewModelFactory(application))
        factory<SendResultViewModel>(definition = SendResultViewModelFactory(application))
        factory<OfflineViewModel>(definition = OfflineViewModelFactory(application))
        factory<AuthenticationViewModel>(definition = AuthenticationViewModelFactory(application))
    }

/**
 * Koin resolves definitions across all loaded modules, so every module in this list must be loaded
 * for the get() calls to succeed.
 */
fun anonMeterKoinModules(application: Application): List<Module> = listOf(
    repositoryModule,
    reportProviderModule,
    appModule,
    viewModelsModule(application)
)
