/*
 * Wraps suspending Retrofit calls so that the returned Response becomes a DomainResult and any
 * thrown Exception other than cancellation becomes a domain error instead of propagating. The three overloads share this
 * pattern and differ only in how the success body is handled: left as is, passed to a plain
 * mapper, or passed to a suspending mapper.
 */
package de.galsator.endiosone.foundation.utils

import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.result.asDomainError
import de.galsator.endiosone.foundation.network.result.asDomainResult
import org.koin.core.context.GlobalContext
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

suspend fun <T : Any> executeSafe(func: suspend () -> Response<T>): DomainResult<T> =
    try {
        func().asDomainResult()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // The logger is resolved from the global Koin context on first use, only on this failure
        // path, so Koin must already be started when a call throws.
        val logger: OneLogger by GlobalContext.get().inject()
        logger.d("executeSafe", "Failed with exception=${e} stacktrace=${e.stackTraceToString()}")
        e.asDomainError()
    }

suspend fun <T : Any, R : Any> executeSafe(
    mapperSuccess: (T) -> R,
    func: suspend () -> Response<T>,
): DomainResult<R> =
    try {
        func().asDomainResult(mapperSuccess)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val logger: OneLogger by GlobalContext.get().inject()
        logger.d("executeSafe", "Failed with exception=${e} stacktrace=${e.stackTraceToString()}")
        e.asDomainError()
    }

/**
 * Same as the overload above, but the mapper may itself suspend.
 */
suspend fun <T : Any, R : Any> executeSafe(
    mapperSuccess: suspend (T) -> R,
    func: suspend () -> Response<T>,
): DomainResult<R> =
    try {
        func().asDomainResult(mapperSuccess)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val logger: OneLogger by GlobalContext.get().inject()
        logger.d("executeSafe", "Failed with exception=${e} stacktrace=${e.stackTraceToString()}")
        e.asDomainError()
    }
