/*
 * Koin modules for the consent-management feature, loaded together through modulesConsent. Network
 * access flows from OneIOService into one shared ConsentAPI client, then into
 * ConsentRepositoryImpl, and then into the screen view models. The analytics helper needs a widget
 * id, so only the activity view model supplies it explicitly.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.di

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.oneWidgetConsentManagement.data.network.ConsentAPI
import de.galsator.endiosone.oneWidgetConsentManagement.data.repository.ConsentRepositoryImpl
import de.galsator.endiosone.oneWidgetConsentManagement.domain.repository.ConsentRepository
import de.galsator.endiosone.oneWidgetConsentManagement.ui.activities.ConsentManagementViewModel
import de.galsator.endiosone.oneWidgetConsentManagement.ui.fragments.error.ErrorViewModel
import de.galsator.endiosone.oneWidgetConsentManagement.ui.fragments.settings.SettingsViewModel
import de.galsator.endiosone.oneWidgetConsentManagement.ui.fragments.success.SuccessViewModel
import de.galsator.endiosone.oneWidgetConsentManagement.ui.fragments.summary.SummaryViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val analyticsModule = module {

    // Because this is a single, Koin builds the helper once with the first widgetId it receives,
    // and ignores the parameters on later lookups.
    single { (widgetId: Long) ->
        AnalyticsHelper(
            widgetId,
            get(),
            "Einwilligungsvereinbarung",
            get()
        )
    }
}

val consentRepository = module {
    // Builds the Retrofit-style ConsentAPI client once through OneIOService, so every repository
    // shares it.
    single { get<OneIOService>().galsatorClient(ConsentAPI::class.java) }
    // A factory, so each injection gets a new repository wired to the container's current
    // dependencies.
    factory<ConsentRepository> { ConsentRepositoryImpl(get(), get()) }
}

val viewModelsConsent = module {
    // The widgetId must be passed as a parameter when this view model is requested, because it is
    // forwarded to the analytics helper.
    viewModel { (widgetId: Long) ->
        ConsentManagementViewModel(
            androidApplication(),
            get(),
            get(),
            // the analytics helper is created for the widget passed to this view model
            get { parametersOf(widgetId) }
        )
    }
    viewModel {
        SummaryViewModel(
            androidApplication(),
            get(),
            get(),
            get()
        )
    }
    viewModel {
        SettingsViewModel(
            androidApplication(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel {
        ErrorViewModel(
            androidApplication(),
            get(),
            get(),
            get()
        )
    }
    viewModel {
        SuccessViewModel(
            androidApplication()
        )
    }
}


/**
 * All three modules must be loaded together, because the view models resolve the repository and
 * API client from the other two.
 */
val modulesConsent = listOf(
    analyticsModule,
    consentRepository,
    viewModelsConsent
)
