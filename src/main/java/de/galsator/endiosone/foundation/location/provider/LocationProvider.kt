/*
 * Registers one shared OneLocationContainerImpl as Koin's OneLocationContainer. It takes the
 * preferences qualified PREFS_FOUNDATION_TYPE and resolves the config container, context and
 * logger by type.
 */
package de.galsator.endiosone.foundation.location.provider

import de.galsator.endiosone.foundation.location.OneLocationContainer
import de.galsator.endiosone.foundation.location.internal.OneLocationContainerImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module

object LocationProvider {
    val module = module {
        single<OneLocationContainer> {
            OneLocationContainerImpl(
                get(named("PREFS_FOUNDATION_TYPE")),
                get(),
                get(),
                get()
            )
        }
    }
}
