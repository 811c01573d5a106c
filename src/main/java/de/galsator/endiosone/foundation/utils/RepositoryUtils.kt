/*
 * Runs a Retrofit call synchronously on the calling thread and turns either its response or any
 * thrown exception into a DomainResult, logging failures through a OneLogger taken from Koin's
 * global container.
 */
package de.galsator.endiosone.foundation.utils

import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.result.asDomainError
import de.galsator.endiosone.foundation.network.result.asDomainResult

import org.koin.core.context.GlobalContext

import retrofit2.Call

/**
 * Executes the call synchronously and maps the response to a [DomainResult].
 * If the execution throws, the exception is logged and returned as a domain error.
 */
fun <T : Any> Call<T>.executeSafe(): DomainResult<T> {
    return try {
        // Mapping the response is left to asDomainResult; only thrown exceptions reach the catch.
        execute().asDomainResult()
    } catch (e: Exception) {
        // The logger is resolved from Koin's global context only when a call fails, so Koin must
        // be started before any call can fail.
        val logger: OneLogger by GlobalContext.get().inject()
        logger.d("executeSafe", "Failed with exception=$e stacktrace=${e.stackTrace.contentToString()}")
        e.asDomainError()
    }
}
