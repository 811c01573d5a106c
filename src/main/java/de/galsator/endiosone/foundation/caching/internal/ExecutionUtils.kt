/*
 * Runs a block that yields a OneResult and turns any thrown Exception into OneResult.Error
 * carrying the exception and message, after printing its stack trace and logging at debug level.
 */
package de.galsator.endiosone.foundation.caching.internal

import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.logging.OneLogger

internal inline fun <R> executeOrLogError(
    logger: OneLogger,
    logTag: String,
    logMessage: String = "",
    execute: () -> OneResult<R>
): OneResult<R> {
    return try {
        execute()
    } catch (ex: Exception) {
        ex.printStackTrace()
        logger.d(logTag, "Execution failed for method, $logMessage. ${Unit}")
        OneResult.Error(ex, logMessage)
    }
}
