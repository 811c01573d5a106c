/*
 * Registers the CSS profile widget's dependencies with Koin: API clients created from the shared
 * OneIOService, repositories built on those clients, one AnalyticsHelper tied to the widget, and
 * the view models that use them. cssProfileKoinModules returns all of these, plus the profile
 * deletion modules, as one list to load together. The Application and widget id are captured when
 * the modules are built, so each set of modules is fixed to one widget. OneIOService,
 * TileDataContainer, OneAnalyticsService and the logout use case are resolved with get() but are
 * not declared here, so other loaded modules must supply them.
 */
package de.galsator.endiosone.oneWidgetCssProfile.di

import android.app.Application

import de.galsator.endionsone.foundation.oneUiProfileDeletion.service.ProfileDeletionServiceProvider
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetCssProfile.addContract.data.network.api.CssProfileAddContractApi
import de.galsator.endiosone.oneWidgetCssProfile.addContract.data.repository.CssProfileAddContractRepositoryImpl
import de.galsator.endiosone.oneWidgetCssProfile.addContract.domain.repository.CssProfileAddContractRepository
import de.galsator.endiosone.oneWidgetCssProfile.addContract.ui.fragments.CssProfileAddContractViewModel
import de.galsator.endiosone.oneWidgetCssProfile.changePassword.data.network.api.CssProfileChangePasswordApi
import de.galsator.endiosone.oneWidgetCssProfile.changePassword.data.repository.CssProfileChangePasswordRepositoryImpl
import de.galsator.endiosone.oneWidgetCssProfile.changePassword.domain.repository.CssProfileChangePasswordRepository
import de.galsator.endiosone.oneWidgetCssProfile.changePassword.ui.changePassword.CssProfileChangePasswordViewModel
import de.galsator.endiosone.oneWidgetCssProfile.data.network.api.CssProfileAPI
import de.galsator.endiosone.oneWidgetCssProfile.data.network.api.CssProfileContentHubApi
import de.galsator.endiosone.oneWidgetCssProfile.data.repository.CssProfileContentHubRepositoryImpl
import de.galsator.endiosone.oneWidgetCssProfile.data.repository.CssProfileRepositoryImpl
import de.galsator.endiosone.oneWidgetCssProfile.data.repository.SwitchContextRepository
import de.galsator.endiosone.oneWidgetCssProfile.domain.repository.CssProfileContentHubRepository
import de.galsator.endiosone.oneWidgetCssProfile.domain.repository.CssProfileRepository
import de.galsator.endiosone.oneWidgetCssProfile.ui.context.repository.SwitchContextAPI
import de.galsator.endiosone.oneWidgetCssProfile.ui.context.repository.SwitchContextRepositoryImpl
import de.galsator.endiosone.oneWidgetCssProfile.ui.help.viewmodel.CssProfileHelpViewModel
import de.galsator.endiosone.oneWidgetCssProfile.ui.viewmodel.CssProfileFormViewModel
import de.galsator.endiosone.oneWidgetCssProfile.ui.viewmodel.CssProfileViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * A top-level val, so every call to cssProfileKoinModules reuses this one module instance; each
 * single is created on its first lookup and then shared.
 */
val repositoriesModule = module {
    single<CssProfileAPI> {
        get<OneIOService>()
            .galsatorClient(CssProfileAPI::class.java)
    }

    // CssProfileContentHubApi is the only API built with contentHubClient; every other API here
    // uses galsatorClient.
    single<CssProfileContentHubApi> {
        get<OneIOService>()
            .contentHubClient(CssProfileContentHubApi::class.java)
    }

    // Each get() resolves by the constructor parameter's type, so reordering or retyping that
    // constructor changes which definitions must exist.
    single<CssProfileRepository> {
        CssProfileRepositoryImpl(
            get(),
            get()
        )
    }

    single<CssProfileContentHubRepository> {
        CssProfileContentHubRepositoryImpl(
            get(),
            get(),
        )
    }

    single<SwitchContextAPI> {
        get<OneIOService>()
            .galsatorClient(SwitchContextAPI::class.java)
    }

    // Bound only under the SwitchContextRepository interface type, so a lookup by
    // SwitchContextRepositoryImpl would not resolve.
    single<SwitchContextRepository> {
        SwitchContextRepositoryImpl(
            get(),
            get(),
        )
    }

    single<CssProfileChangePasswordApi> {
        get<OneIOService>()
            .galsatorClient(CssProfileChangePasswordApi::class.java)
    }

    single<CssProfileAddContractApi> {
        get<OneIOService>()
            .galsatorClient(CssProfileAddContractApi::class.java)
    }

    single<CssProfileAddContractRepository> {
        CssProfileAddContractRepositoryImpl(
            get(),
            get(),
        )
    }

    single<CssProfileChangePasswordRepository> {
        CssProfileChangePasswordRepositoryImpl(
            get(),
            get(),
        )
    }
}

/**
 * Built per call, so the helper carries the given widgetId and the fixed "CSS Profil" label; all
 * view models resolved alongside it share this one instance.
 */
fun appModule(widgetId: Long) = module {
    single {
        AnalyticsHelper(
            widgetId,
            get<TileDataContainer>(),
            "CSS Profil",
            get<OneAnalyticsService>()
        )
    }
}

/**
 * Application and widgetId come from the parameters rather than from the graph, while every other
 * dependency is resolved when a view model is created.
 */
fun viewModelsModule(application: Application, widgetId: Long) = module {
    // Needs only the application and resolves nothing from the graph.
    viewModel { CssProfileFormViewModel(application) }
    viewModel {
        // Named arguments show the mapping, but each get() still resolves by parameter type, so
        // analyticsHelper here is the single from appModule.
        CssProfileViewModel(
            application = application,
            widgetId = widgetId,
            repository = get(),
            tileDataContainer = get(),
            logoutUseCase = get(),
            analyticsHelper = get(),
        )
    }

    viewModel {
        CssProfileHelpViewModel(
            application = application,
            widgetId = widgetId,
            repository = get(),
            tileDataContainer = get(),
        )
    }

    viewModel {
        CssProfileAddContractViewModel(
            app = application,
            widgetId = widgetId,
            repository = get(),
            tileDataContainer = get(),
            analyticsHelper = get(),
        )
    }

    viewModel {
        CssProfileChangePasswordViewModel(
            app = application,
            widgetId = widgetId,
            repository = get(),
            tileDataContainer = get(),
        )
    }
}

/**
 * The first two entries are rebuilt on each call, while repositoriesModule and the deletion
 * modules are the same instances every time.
 */
fun cssProfileKoinModules(application: Application, widgetId: Long) = listOf(
    viewModelsModule(application, widgetId),
    appModule(widgetId),
    repositoriesModule,
    ProfileDeletionServiceProvider.modules,
)
