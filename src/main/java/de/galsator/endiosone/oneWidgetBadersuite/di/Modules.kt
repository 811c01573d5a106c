/*
 * Declares the Koin dependency-injection modules for the Badersuite widget and bundles them into
 * one list for registration. Singletons supply the analytics helper, API client, repository,
 * provider and session manager, while view models are built per request for each screen. Most view
 * models take a BadersuiteConfigValues that the caller passes as a Koin parameter. The remaining
 * get() arguments are resolved by type, so the graph must also hold every definition those calls
 * need.
 */
package de.galsator.endiosone.oneWidgetBadersuite.di

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.components.NetworkComponent
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.oneWidgetBadersuite.config.BadersuiteConfigValues
import de.galsator.endiosone.oneWidgetBadersuite.data.network.api.BadersuiteAPI
import de.galsator.endiosone.oneWidgetBadersuite.data.provider.BadersuiteProvider
import de.galsator.endiosone.oneWidgetBadersuite.data.repository.BadersuiteRepositoryImpl
import de.galsator.endiosone.oneWidgetBadersuite.domain.repository.BadersuiteRepository
import de.galsator.endiosone.oneWidgetBadersuite.session.SessionManagerImpl
import de.galsator.endiosone.oneWidgetBadersuite.ui.BadersuiteViewModel
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorViewModel
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.login.LoginViewModel
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.payment.PaymentViewModel
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.pending.PendingViewModel
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.personaldata.PersonalDataViewModel
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.purchasedtickets.PurchasedTicketsViewModel
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.register.RegisterViewModel
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.selectdate.SelectDateViewModel
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.selectpool.SelectPoolViewModel
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.selectticket.SelectTicketViewModel
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.success.SuccessViewModel
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.ticketdetail.TicketDetailViewModel
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.waiting.WaitingViewModel
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.welcome.WelcomeViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val analyticsModule = module {
    // The widgetId is a definition parameter, so callers must pass it with parametersOf. Because
    // this is a single, the first request creates the instance and parameters given on later
    // requests are not used.
    single { (widgetId:Long) -> AnalyticsHelper(widgetId, get(), "Baedersuite", get()) }
}

private val dataModule = module {
    // Creates the BadersuiteAPI implementation once through NetworkComponent's client, so every
    // consumer shares the same instance.
    single { NetworkComponent.IOService.galsatorClient(BadersuiteAPI::class.java) }

    // Bound to the interface type, so constructors that ask for BadersuiteRepository receive this
    // implementation.
    single<BadersuiteRepository> { BadersuiteRepositoryImpl(get(), get()) }
}

val providerModule = module {
    single { BadersuiteProvider() }
}

val sessionModule = module {
    // Asks for the OnePreferences registered under the "PREFS_ENCRYPTED_TYPE" qualifier; a plain
    // get() would not match that qualified definition. The manager is registered under its
    // concrete class only.
    single { SessionManagerImpl(get<OnePreferences>(named("PREFS_ENCRYPTED_TYPE"))) }
}

private val viewModelsModule = module {

    // Forwards the same widgetId to the AnalyticsHelper definition through parametersOf, so the
    // view model and its analytics helper refer to one widget.
    viewModel { (widgetId:Long) -> BadersuiteViewModel(androidApplication(), widgetId,
        get(), get(), get{ parametersOf(widgetId) }) }

    viewModel { ErrorViewModel(androidApplication()) }

    viewModel { PaymentViewModel(androidApplication()) }

    viewModel { PendingViewModel(androidApplication()) }

    // The values argument must be supplied through parametersOf when the view model is injected;
    // the other arguments are filled by type.
    viewModel { (values: BadersuiteConfigValues) ->
        PersonalDataViewModel(androidApplication(), values, get(), get(), get()) }

    viewModel { (values: BadersuiteConfigValues) ->
        PurchasedTicketsViewModel(androidApplication(), values, get(), get()) }

    viewModel { (values: BadersuiteConfigValues) ->
        SelectDateViewModel(androidApplication(), values, get(), get(), get()) }

    viewModel { (values: BadersuiteConfigValues) ->
        LoginViewModel(androidApplication(), values, get(), get(), get(), get()) }

    viewModel { RegisterViewModel(androidApplication(), get()) }

    viewModel { (values: BadersuiteConfigValues) ->
        SelectPoolViewModel(androidApplication(), values, get(), get()) }

    viewModel { (values: BadersuiteConfigValues) ->
        SelectTicketViewModel(androidApplication(), values, get(), get(), get()) }

    viewModel { SuccessViewModel(androidApplication(), get(), get(), get()) }

    viewModel { TicketDetailViewModel(androidApplication()) }

    viewModel { (values: BadersuiteConfigValues) ->
        WaitingViewModel(androidApplication(), values, get()) }

    viewModel { (values: BadersuiteConfigValues) ->
        WelcomeViewModel(androidApplication(), values, get(), get(), get()) }
}

/**
 * dataModule and viewModelsModule are private, so this list is the only way they reach Koin.
 */
val badersuiteModules = listOf(analyticsModule, dataModule, providerModule, sessionModule, viewModelsModule)
