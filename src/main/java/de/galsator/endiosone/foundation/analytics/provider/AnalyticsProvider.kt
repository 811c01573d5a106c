/*
 * Koin module that binds OneAnalyticsService to one shared AnalyticsServiceImpl, built with a
 * Context resolved from the same Koin graph.
 */
package de.galsator.endiosone.foundation.analytics.provider

import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.analytics.internal.AnalyticsServiceImpl
import org.koin.core.module.Module
import org.koin.dsl.module

object AnalyticsProvider {

    val module: Module = module {
        single<OneAnalyticsService> {
            AnalyticsServiceImpl(get())
        }
    }
}
