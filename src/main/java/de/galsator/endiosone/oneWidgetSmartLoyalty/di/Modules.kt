/*
 * Wires the smart loyalty feature into Koin. It has three modules. The repository module builds
 * the API client from OneIOService and shares one repository. The analytics module builds an
 * AnalyticsHelper from a profile id. The view model module creates each screen's view model from
 * the Application and from parameters the caller supplies. The view models get their repository,
 * analytics helper and other dependencies by type with get(), so all three modules must be loaded
 * together, as koinModules returns them.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.di

import android.app.Application
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.oneWidgetSmartLoyalty.data.repository.SmartLoyaltyRepository
import de.galsator.endiosone.oneWidgetSmartLoyalty.data.repository.SmartLoyaltyRepositoryImpl
import de.galsator.endiosone.oneWidgetSmartLoyalty.domain.api.SmartLoyaltyAPI
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments.AddCardResultFragmentArgs
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments.CardFragmentArgs
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments.HistoryFragmentArgs
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel.AddCardManuallyViewModel
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel.AddCardResultViewModel
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel.AddCardViewModel
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel.CardBlockedViewModel
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel.CardViewModel
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel.HistoryViewModel
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel.ScanCardViewModel
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel.WelcomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.bind
import org.koin.dsl.module

val repositoriesModule = module {
    // One shared API client, created by OneIOService.galsatorClient on first use.
    single<SmartLoyaltyAPI> {
        get<OneIOService>().galsatorClient(SmartLoyaltyAPI::class.java)
    }

    // The bind lets callers ask for the SmartLoyaltyRepository interface and still get this single
    // instance.
    single { SmartLoyaltyRepositoryImpl(get(), get()) } bind SmartLoyaltyRepository::class
}

val analyticsModule = module {
    // Needs a Long profile parameter, so it must be fetched with get { parametersOf(profile) } as
    // the view models below do.
    factory { (profile: Long) ->
        AnalyticsHelper(
            profile,
            get(),
            "Kundenkarte",
            get()
        )
    }
}

/**
 * A function rather than a val so each view model can capture the given Application.
 */
fun viewModelsModule(application: Application) = module {
    viewModel { (profile: Long) ->
        WelcomeViewModel(application, get(), profile, get(), get { parametersOf(profile) })
    }

    viewModel { (profile: Long) ->
        AddCardViewModel(
            application,
            profile,
            get()
        )
    }

    viewModel { (profile: Long) ->
        AddCardManuallyViewModel(
            application,
            profile,
            get()
        )
    }

    viewModel { (profile: Long) ->
        ScanCardViewModel(application, profile, get(), get())
    }

    // Parameters are destructured by position, so callers must pass the profile first and the
    // navigation args second, e.g. parametersOf(profile, args).
    viewModel { (profile: Long, args: AddCardResultFragmentArgs) ->
        AddCardResultViewModel(
            application,
            profile,
            get(),
            get { parametersOf(profile) },
            args,
            get(),
            get { parametersOf(profile) }
        )
    }

    viewModel { (profile: Long, args: CardFragmentArgs) ->
        CardViewModel(
            application,
            profile,
            get(),
            args,
            get(),
            get { parametersOf(profile) }
        )
    }

    viewModel { (profile: Long) ->
        CardBlockedViewModel(
            application,
            profile,
            get()
        )
    }

    viewModel { (profile: Long, args: HistoryFragmentArgs) ->
        HistoryViewModel(
            application,
            profile,
            get(),
            args,
            get()
        )
    }
}

/**
 * Returns all three modules together for loading.
 */
fun koinModules(application: Application) = listOf(
    viewModelsModule(application),
    repositoriesModule,
    analyticsModule
)
