/*
 * Registers the smart-parking widget's API clients, repository and view models with Koin. The
 * repositories module builds two Retrofit-style clients from the shared OneIOService and passes
 * both into the web repository. The view-model module is built per widget id, so each view model
 * receives that id while its other dependencies come from the graph.
 */
package de.galsator.endiosone.oneWidgetSmartParking.di

import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.foundation.widgetsettings.OneWidgetSettingsViewModel
import de.galsator.endiosone.oneWidgetSmartParking.models.OneWidgetSmartParkingSettings
import de.galsator.endiosone.oneWidgetSmartParking.network.OneWidgetSmartParkingContenthubAPI
import de.galsator.endiosone.oneWidgetSmartParking.network.OneWidgetSmartParkingRepository
import de.galsator.endiosone.oneWidgetSmartParking.network.OneWidgetSmartParkingSigfoxAPI
import de.galsator.endiosone.oneWidgetSmartParking.network.OneWidgetSmartParkingWebRepository
import de.galsator.endiosone.oneWidgetSmartParking.screens.fragments.OneWidgetSmartParkingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

private const val SIGFOX_URL = "https://widget-backend.example/"

val repositoriesModule =
    module {

        single<OneWidgetSmartParkingContenthubAPI> {
            get<OneIOService>().contentHubClient(OneWidgetSmartParkingContenthubAPI::class.java)
        }

        // Unlike the content hub client, this client is built against the fixed base URL in
        // SIGFOX_URL.
        single<OneWidgetSmartParkingSigfoxAPI> {
            get<OneIOService>().customClient(
                SIGFOX_URL,
                OneWidgetSmartParkingSigfoxAPI::class.java,
            )
        }

        // The bind lets this one instance be resolved as either the web repository or the
        // repository interface.
        single<OneWidgetSmartParkingWebRepository> {
            OneWidgetSmartParkingWebRepository(
                coroutineContextProvider = get(),
                logger = get(),
                contenthubAPI = get(),
                sigfoxAPI = get(),
            )
        } bind OneWidgetSmartParkingRepository::class
    }

/**
 * Each call builds a fresh module that captures widgetId in its view-model factories.
 */
fun viewModelsModule(widgetId: Long) =
    module {
        viewModel {
            OneWidgetSmartParkingViewModel(
                widgetId = widgetId,
                logger = get(),
                smartParkingRepository = get(),
                tileDataContainer = get(),
            )
        }
        viewModel { OneWidgetSettingsViewModel(widgetId, dataClass = OneWidgetSmartParkingSettings::class) }
    }

/**
 * Combines the per-widget module with the shared repositories module so both can be loaded
 * together.
 */
fun koinModules(widgetId: Long) =
    listOf(
        viewModelsModule(widgetId),
        repositoriesModule,
    )
