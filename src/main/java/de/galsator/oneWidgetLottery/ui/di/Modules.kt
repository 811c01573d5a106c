/*
 * Declares the Koin dependency graph for the lottery widget: the network API and repository, a
 * per-widget analytics helper, and three view models that pull these in at injection time.
 * koinModules bundles all three modules, and the application instance must be supplied to build
 * them.
 */
package de.galsator.oneWidgetLottery.ui.di

import android.app.Application
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.oneWidgetLottery.data.network.api.LotteryAPI
import de.galsator.oneWidgetLottery.data.repository.LotteryRepositoryImpl
import de.galsator.oneWidgetLottery.domain.repository.LotteryRepository
import de.galsator.oneWidgetLottery.ui.screens.main.CheckStatusViewModel
import de.galsator.oneWidgetLottery.ui.screens.main.MainViewModel
import de.galsator.oneWidgetLottery.ui.screens.personaldata.PersonalDataViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.core.parameter.parametersOf

val repositoriesModule = module {
    single<LotteryAPI> { get<OneIOService>().galsatorClient(LotteryAPI::class.java) }
    single { LotteryRepositoryImpl(get(), get()) } bind LotteryRepository::class
}

val analyticsModule = module {
    // Being a factory, it is built on each resolution with the widget id passed to that lookup.
    factory<AnalyticsHelper> { (widgetGlanceId : Long) ->
        AnalyticsHelper(
            widgetId = widgetGlanceId,
            tileDataContainer = get(),
            widgetName = "Gewinnspiel",
            analyticsService = get()
        )
    }
}


fun viewModelsModule(application: Application) = module {

    // The widget id supplied at injection is also passed on to the AnalyticsHelper lookup.
    viewModel { (widgetId : Long) ->
        MainViewModel(application, widgetId, get(), get(), get { parametersOf(widgetId) })
    }

    viewModel { (widgetId : Long) ->
        PersonalDataViewModel(application, widgetId, get())
    }

    viewModel { CheckStatusViewModel(application, get()) }
}

fun koinModules(application: Application) : List<Module> {
    return listOf(
        viewModelsModule(application),
        repositoriesModule,
        analyticsModule
    )
}
