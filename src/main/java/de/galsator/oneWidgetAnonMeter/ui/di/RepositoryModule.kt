/*
 * Registers the two API clients and the repository built from them as singletons on a Koin module.
 * Koin creates singles lazily on first lookup, so the repository definition can resolve the API
 * singletons regardless of the order of these calls.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import de.galsator.oneWidgetAnonMeter.data.network.api.AnonMeterApi
import de.galsator.oneWidgetAnonMeter.data.network.api.AnonMeterContentHubApi
import de.galsator.oneWidgetAnonMeter.domain.repository.network.AnonMeterRepository
import org.koin.core.module.Module

internal object RepositoryModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.single<AnonMeterApi>(definition = AnonMeterApiDefinition)
        module.single<AnonMeterContentHubApi>(definition = ContentHubApiDefinition)
        module.single<AnonMeterRepository>(definition = AnonMeterRepositoryDefinition)
    }
}
