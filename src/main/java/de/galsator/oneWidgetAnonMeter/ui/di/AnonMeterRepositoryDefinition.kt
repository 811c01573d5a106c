/*
 * Koin definition that builds the AnonMeterRepository from four dependencies taken from the scope
 * and passes them to AnonMeterRepositoryImpl by name. The two API clients come from
 * RepositoryModule's registrations. CacheDataSource and CoroutineContextProvider must be
 * registered by another loaded module, or the first lookup throws.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.oneWidgetAnonMeter.data.network.api.AnonMeterApi
import de.galsator.oneWidgetAnonMeter.data.network.api.AnonMeterContentHubApi
import de.galsator.oneWidgetAnonMeter.data.network.repository.AnonMeterRepositoryImpl
import de.galsator.oneWidgetAnonMeter.domain.repository.network.AnonMeterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnonMeterRepositoryDefinition : Function2<Scope, ParametersHolder, AnonMeterRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AnonMeterRepository {
        val cacheDataSource = scope.get<CacheDataSource>()
        val coroutineContextProvider = scope.get<CoroutineContextProvider>()
        val anonMeterApi = scope.get<AnonMeterApi>()
        val anonMeterContentHubApi = scope.get<AnonMeterContentHubApi>()
        // Named arguments keep the wiring correct even if the AnonMeterRepositoryImpl constructor
        // reorders its parameters; with single registrations, the API instances passed here are
        // the same ones every other consumer receives.
        return AnonMeterRepositoryImpl(
            cacheDataSource = cacheDataSource,
            contextProvider = coroutineContextProvider,
            client = anonMeterApi,
            contentHubClient = anonMeterContentHubApi,
        )
    }
}
