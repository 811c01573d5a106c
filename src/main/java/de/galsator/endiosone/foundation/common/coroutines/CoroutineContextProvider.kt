/*
 * Supplies the coroutine contexts for main-thread, I/O and CPU-bound work, so that callers (and
 * tests) do not pick dispatchers themselves.
 */
package de.galsator.endiosone.foundation.common.coroutines

import kotlin.coroutines.CoroutineContext

interface CoroutineContextProvider {
    fun main(): CoroutineContext
    fun io(): CoroutineContext
    fun compute(): CoroutineContext
}
