/*
 * Koin modules that wire up the main feature: the main view model, the backend API client and
 * repository, and the use cases for app registration and Firebase tokens. Definitions in each
 * module resolve types from the others, such as BackendRepository and UpdateFirebaseTokenUseCase,
 * so the modules only work when loaded together through modulesMain.
 */
package de.galsator.endiosone.foundation.main.di

import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.appconfig.domain.usecase.LoadCachedConfigUseCase
import de.galsator.endiosone.foundation.appconfig.domain.usecase.LoadConfigUseCase
import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.caching.domain.usecase.ClearAllCachesUseCase
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.core.context.OneApplicationBehavior
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.device.DeviceInformation
import de.galsator.endiosone.foundation.device.model.PushTokenStore
import de.galsator.endiosone.foundation.firebase.OneFirebaseAnalyticsService
import de.galsator.endiosone.foundation.image.OneImageService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.main.data.network.BackendAPI
import de.galsator.endiosone.foundation.main.data.repository.BackendRepositoryImpl
import de.galsator.endiosone.foundation.main.domain.repository.BackendRepository
import de.galsator.endiosone.foundation.main.domain.usecase.register.RegisterAppUseCase
import de.galsator.endiosone.foundation.main.domain.usecase.register.firebase.GenerateFirebaseTokenUseCase
import de.galsator.endiosone.foundation.main.domain.usecase.register.firebase.UpdateFirebaseTokenUseCase
import de.galsator.endiosone.foundation.main.ui.viewmodel.MainViewModel
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.foundation.network.state.NetworkStateLiveData
import de.galsator.endiosone.foundation.user.domain.usecase.SaveJwsTokenUseCase
import org.koin.core.qualifier.named
import org.koin.dsl.module

val viewModelsMain = module {

  // A factory builds a new MainViewModel on every request. Each of its thirteen dependencies is
  // resolved at that moment, so any type not registered in the container makes creation fail.
  factory { MainViewModel(get<OneAnalyticsService>(), get<OneApplicationBehavior>(), get<BackendRepository>(), get<ClearAllCachesUseCase>(), get<OneFirebaseAnalyticsService>(), get<OneImageService>(), get<LoadCachedConfigUseCase>(), get<LoadConfigUseCase>(), get<OneLogger>(), get<NetworkStateLiveData>(), get<RegisterAppUseCase>(), get<GenerateFirebaseTokenUseCase>(), get<OneWidgetLinkService>(), ) }

}

val backendRepository = module {

  // A single means the API client is created once and shared by every repository instance the
  // factory below produces.
  single { get<OneIOService>().galsatorClient(BackendAPI::class.java) }

  // The cast registers the definition under the BackendRepository interface. Without it, the
  // get<BackendRepository>() lookups in this file would not match the implementation type.
  factory { BackendRepositoryImpl(get<BackendAPI>(), get<CoroutineContextProvider>(), get<CacheDataSource>(named("foundation"))) as BackendRepository }
}

val useCases = module {
  // The named("foundation") qualifier picks the same CacheDataSource instance the repository uses.
  factory { GenerateFirebaseTokenUseCase(get<CacheDataSource>(named("foundation")), get<PushTokenStore>(), get<UpdateFirebaseTokenUseCase>(), get<OneLogger>()) }

  factory { UpdateFirebaseTokenUseCase() }
  factory { RegisterAppUseCase(get<SaveJwsTokenUseCase>(), get<BackendRepository>(), get<DeviceInformation>(), get<OneLogger>()) }
}

/**
 * Adding Koin modules yields a list, which is loaded as a single unit.
 */
val modulesMain = useCases + backendRepository + viewModelsMain
