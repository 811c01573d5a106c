/*
 * Binds OneLogger as a Koin singleton, so all injections share one OneAndroidLogger instance.
 */
package de.galsator.endiosone.foundation.logging.provider

import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.logging.internal.OneAndroidLogger

import org.koin.dsl.module

object LoggingProvider {
    val module = module {
        single<OneLogger> { OneAndroidLogger() }
    }
}
