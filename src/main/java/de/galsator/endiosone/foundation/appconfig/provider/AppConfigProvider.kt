/*
 * Registers the app-config feature with Koin. One container holds the config and hands out the
 * current model. An API client built from the shared network service feeds a single repository.
 * The use cases that save, load and load cached config are built fresh for each injection.
 * Resolving these definitions needs OneIOService and the "foundation" and "ConfigId" qualified
 * values in the same Koin graph.
 */
package de.galsator.endiosone.foundation.appconfig.provider

import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.appconfig.data.network.AppConfigAPI
import de.galsator.endiosone.foundation.appconfig.data.repository.AppConfigRepositoryImpl
import de.galsator.endiosone.foundation.appconfig.domain.repository.AppConfigRepository
import de.galsator.endiosone.foundation.appconfig.domain.usecase.LoadCachedConfigUseCase
import de.galsator.endiosone.foundation.appconfig.domain.usecase.LoadConfigUseCase
import de.galsator.endiosone.foundation.appconfig.domain.usecase.SaveConfigUseCase
import de.galsator.endiosone.foundation.appconfig.internal.AppConfigContainerImpl
import de.galsator.endiosone.foundation.model.appconfig.OneAppConfigModel
import de.galsator.endiosone.foundation.network.service.OneIOService
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

public object AppConfigProvider {
    public val module: Module = module {
        // The container is created eagerly when Koin starts
        single<AppConfigContainer>(createdAtStart = true) {
            AppConfigContainerImpl(get())
        }

        // Being a factory, each injection calls appConfig() again instead of keeping the first
        // result.
        factory<OneAppConfigModel> {
            get<AppConfigContainer>().appConfig()
        }

        // Built once, on first request, from the AppConfigAPI interface class.
        single<AppConfigAPI> {
            get<OneIOService>().galsatorClient(AppConfigAPI::class.java)
        }

        // Koin resolves the arguments by type; only the third uses the "foundation" qualifier.
        single<AppConfigRepository> {
            AppConfigRepositoryImpl(
                get(),
                get(),
                get(named("foundation"))
            )
        }

        // Each injection gets a new use case, but all of them share the one repository.
        factory<SaveConfigUseCase> {
            SaveConfigUseCase(get())
        }

        factory<LoadConfigUseCase> {
            // The fourth argument must match the "ConfigId" qualifier, not just its type.
            LoadConfigUseCase(
                get(),
                get(),
                get(),
                get(qualifier = named("ConfigId"))
            )
        }

        factory<LoadCachedConfigUseCase> {
            LoadCachedConfigUseCase(
                get(),
                get(),
                get()
            )
        }
    }
}
