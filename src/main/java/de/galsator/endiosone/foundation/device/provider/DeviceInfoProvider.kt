/*
 * Declares a Koin module for device components, where each DeviceInformation request builds a
 * fresh DeviceInfoCollector.
 */
package de.galsator.endiosone.foundation.device.provider

import android.content.Context
import de.galsator.endiosone.foundation.device.DeviceInformation
import de.galsator.endiosone.foundation.device.internal.DeviceInfoCollector
import de.galsator.endiosone.foundation.device.model.PushTokenStore
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Provides device information components (DeviceInformation, PushTokenStore).
 */
object DeviceInfoProvider {

    val module: Module = module {
        factory<DeviceInformation> {
            // Needs Context, a type-inferred dependency and the ConfigId-qualified String already
            // defined, or resolution fails.
            DeviceInfoCollector(
                get<Context>(),
                get(),
                get<String>(named("ConfigId"))
            )
        }

        // One PushTokenStore per Koin container, shared by every consumer.
        single { PushTokenStore() }
    }
}
