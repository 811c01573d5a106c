/*
 * Registers a Koin module that binds OneFirebaseAnalyticsService to one shared
 * FirebaseAnalyticsService built from the graph's Context.
 */
package de.galsator.endiosone.foundation.firebase.provider

import android.content.Context
import de.galsator.endiosone.foundation.firebase.OneFirebaseAnalyticsService
import de.galsator.endiosone.foundation.firebase.internal.FirebaseAnalyticsService
import org.koin.dsl.module

object FirebaseProvider {
    val module = module {
        single<OneFirebaseAnalyticsService> { FirebaseAnalyticsService(get<Context>()) }
    }
}
