/*
 * Registers the Koin definitions for the code generator widget: the network API and repository, an
 * error mapper, two per-widget view models and an analytics helper. Callers pass a widget id when
 * requesting a view model, and that id is forwarded into the analytics helper.
 */
package de.galsator.endiosone.oneWidgetCodeGenerator.di

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.components.NetworkComponent
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.user.OneUserService
import de.galsator.endiosone.oneWidgetCodeGenerator.data.network.CodeGeneratorConnectApi
import de.galsator.endiosone.oneWidgetCodeGenerator.data.repository.CodeGeneratorRepository
import de.galsator.endiosone.oneWidgetCodeGenerator.data.repository.CodeGeneratorRepositoryImp
import de.galsator.endiosone.oneWidgetCodeGenerator.ui.CodeGeneratorViewModel
import de.galsator.endiosone.oneWidgetCodeGenerator.ui.fragments.error.ErrorCodeMapper
import de.galsator.endiosone.oneWidgetCodeGenerator.ui.fragments.welcome.WelcomeViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

private val dataModule = module {
    single<CodeGeneratorConnectApi> {
        NetworkComponent.ioService.galsatorClient(CodeGeneratorConnectApi::class.java)
    }
    // The two get() calls are resolved by constructor parameter type from the Koin graph.
    single<CodeGeneratorRepository> {
        CodeGeneratorRepositoryImp(get(), get())
    }
}

private val utilsModule = module {
    // As a single, this is built once from the TileData of the first request, and parameters
    // passed later are not used.
    single<ErrorCodeMapper> { (data: TileData) ->
        ErrorCodeMapper(data)
    }
}

private val viewModelsModule = module {
    // A factory builds a new view model on every request, so each one gets the widgetId its caller
    // supplies through parametersOf.
    factory<CodeGeneratorViewModel> { (widgetId: Long) ->
        CodeGeneratorViewModel(
            androidApplication(),
            widgetId,
            get<TileDataContainer>(),
            get<OneWidgetLinkService>(),
            get<AnalyticsHelper> {
                // Forwards this view model's widgetId as the helper's creation parameter.
                parametersOf(widgetId)
            }
        )
    }
    factory<WelcomeViewModel> { (widgetId: Long) ->
        WelcomeViewModel(
            widgetId,
            get<OneUserService>(),
            get<CodeGeneratorRepository>(),
            androidApplication()
        )
    }
}

private val analyticsModule = module {
    // Also a single, so the widgetId of the first request fixes this helper's id for all later
    // lookups.
    single<AnalyticsHelper> { (widgetId: Long) ->
        AnalyticsHelper(
            widgetId,
            get<TileDataContainer>(),
            "Code Generator",
            get<OneAnalyticsService>()
        )
    }
}

val koinCodeGeneratorModules: List<Module> = listOf(
    dataModule,
    utilsModule,
    viewModelsModule,
    analyticsModule
)
