/*
 * Declares a Koin module that registers StandardContextProvider as the CoroutineContextProvider.
 */
package de.galsator.endiosone.foundation.common.coroutines.provider

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.common.coroutines.internal.StandardContextProvider
import org.koin.dsl.module

/**
 * DI provides [CoroutineContextProvider]
 */
object CoroutinesProvider {
    val module = module {
        // single makes every injection of CoroutineContextProvider receive the same instance.
        single<CoroutineContextProvider> { StandardContextProvider() }
    }
}
