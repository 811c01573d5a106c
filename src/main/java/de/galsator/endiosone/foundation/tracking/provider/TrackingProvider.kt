/*
 * Supplies a Koin module that binds OneTrackingService to a TrackingService. The service is built
 * from the foundation preferences, the shared Gson and logger, and a repository whose TrackingAPI
 * client comes from OneIOService.customClient.
 */
package de.galsator.endiosone.foundation.tracking.provider

import com.google.gson.Gson
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.tracking.OneTrackingService
import de.galsator.endiosone.foundation.tracking.internal.TrackingAPI
import de.galsator.endiosone.foundation.tracking.internal.TrackingRepositoryImpl
import de.galsator.endiosone.foundation.tracking.internal.TrackingService
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

public object TrackingProvider {

    public val module: Module = module {
        // Declared as single, so one TrackingService is created on first request and reused
        // afterwards.
        single<OneTrackingService> {
            // Resolved by the PREFS_FOUNDATION_TYPE qualifier, so resolution fails unless a
            // preferences definition with that exact name is registered.
            val prefs: OnePreferences = get(qualifier = named("PREFS_FOUNDATION_TYPE"))
            val gson: Gson = get()
            TrackingService(
                prefs,
                gson,
                get<OneLogger>(),
                TrackingRepositoryImpl(
                    get<OneIOService>().customClient(
                        "https://t.galsator.one",
                        TrackingAPI::class.java
                    )
                )
            )
        }
    }

}
