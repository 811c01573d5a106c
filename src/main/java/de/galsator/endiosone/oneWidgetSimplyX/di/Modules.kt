/*
 * Wires the SimplyX widget into Koin: a network API, account and points repositories and an NFC
 * manager feed the screen view models, and an analytics helper is shared by the main and points
 * screens. Widget-specific objects take a widgetId parameter that is passed on to the encrypted
 * preferences and analytics lookups. The account repository is a singleton, so the widgetId given the
 * first time it is resolved decides the instance that every later lookup receives. The exported list
 * combines all three modules.
 */
package de.galsator.endiosone.oneWidgetSimplyX.di

import android.nfc.NfcAdapter
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.components.NetworkComponent
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetSimplyX.data.network.SimplyXConnectApi
import de.galsator.endiosone.oneWidgetSimplyX.data.repository.login.SimplyXUserAccountRepository
import de.galsator.endiosone.oneWidgetSimplyX.data.repository.login.SimplyXUserAccountRepositoryImp
import de.galsator.endiosone.oneWidgetSimplyX.data.repository.points.SimplyXPointsRepository
import de.galsator.endiosone.oneWidgetSimplyX.data.repository.points.SimplyXPointsRepositoryImp
import de.galsator.endiosone.oneWidgetSimplyX.ui.SimplyXViewModel
import de.galsator.endiosone.oneWidgetSimplyX.ui.fragments.cardsPoints.CardsPointsViewModel
import de.galsator.endiosone.oneWidgetSimplyX.ui.fragments.login.SimplyXLoginViewModel
import de.galsator.endiosone.oneWidgetSimplyX.ui.fragments.qrCode.QrCodeViewModel
import de.galsator.endiosone.oneWidgetSimplyX.ui.fragments.redeem.RedeemViewModel
import de.galsator.endiosone.oneWidgetSimplyX.ui.nfc.NFCManager
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

private val dataModule = module {
    single<SimplyXConnectApi> { NetworkComponent.ioService.galsatorClient(SimplyXConnectApi::class.java) }
    // The widgetId only selects the per-widget encrypted OnePreferences, and a later get with
    // another widgetId still returns the first instance.
    single<SimplyXUserAccountRepository> { (widgetId: Long) ->
        SimplyXUserAccountRepositoryImp(
            get<SimplyXConnectApi>(), get<CoroutineContextProvider>(),
            get<OnePreferences>(named("PREFS_ENCRYPTED_TYPE")) { parametersOf(widgetId) },
        )
    }
    factory<SimplyXPointsRepository> { (widgetId: Long) ->
        SimplyXPointsRepositoryImp(
            get<SimplyXConnectApi>(), get<CoroutineContextProvider>(), get<CacheDataSource>(),
            get<OnePreferences>(named("PREFS_ENCRYPTED_TYPE")) { parametersOf(widgetId) }
        )
    }
    // getDefaultAdapter returns null on devices without NFC hardware, so the adapter handed to
    // NFCManager can be null there.
    single<NFCManager> { NFCManager(NfcAdapter.getDefaultAdapter(androidApplication())) }
}

private val viewModelsModule = module {
    // The same widgetId goes to the account repository and the analytics helper, so the screen,
    // its stored preferences and its events all refer to one widget.
    viewModel<SimplyXViewModel> { (widgetId: Long) ->
        SimplyXViewModel(
            this.androidApplication(), widgetId,
            get<TileDataContainer>(), get<SimplyXUserAccountRepository> { parametersOf(widgetId) },
            get<AnalyticsHelper> { parametersOf(widgetId) })
    }
    // This lookup passes no widgetId, so it only works after a lookup that did pass one, such as
    // the SimplyXViewModel factory, has created the repository singleton.
    viewModel<SimplyXLoginViewModel> { SimplyXLoginViewModel(androidApplication(), get<SimplyXUserAccountRepository>()) }
    viewModel<QrCodeViewModel> { QrCodeViewModel(androidApplication(), get<CoroutineContextProvider>()) }
    viewModel<CardsPointsViewModel> { (widgetId: Long) ->
        CardsPointsViewModel(
            androidApplication(),
            get<SimplyXPointsRepository> { parametersOf(widgetId) }, get<CoroutineContextProvider>(), get<NFCManager>(),
            get<AnalyticsHelper> { parametersOf(widgetId) }
        )
    }
    // RedeemViewModel uses the same NFCManager singleton as CardsPointsViewModel.
    viewModel<RedeemViewModel> { RedeemViewModel(get<NFCManager>()) }
}

private val analyticsModule = module {
    // A helper is built for each lookup, and the widgetId passed to that lookup is used for its
    // events.
    factory<AnalyticsHelper> { (widgetId: Long) ->
        AnalyticsHelper(widgetId, get<TileDataContainer>(), "RodgauCard", get<OneAnalyticsService>())
    }
}

val simplyXModules = listOf(dataModule, viewModelsModule, analyticsModule)
