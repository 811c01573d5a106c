/*
 * Supplies the coroutine contexts for main-thread, I/O and CPU-bound work from the standard
 * kotlinx Dispatchers. Each context is looked up lazily on first request and then reused.
 */
package de.galsator.endiosone.foundation.common.coroutines.internal

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

internal class StandardContextProvider : CoroutineContextProvider {
    private val mainDispatcher: CoroutineContext by lazy { Dispatchers.Main }
    override fun main()  : CoroutineContext = mainDispatcher

    private val ioDispatcher: CoroutineContext by lazy { Dispatchers.IO }
    override fun io()  : CoroutineContext = ioDispatcher

    /**
     * compute() maps to Dispatchers.Default, the pool meant for CPU-bound work.
     */
    private val cpuDispatcher: CoroutineContext by lazy { Dispatchers.Default }
    override fun compute()  : CoroutineContext = cpuDispatcher
}
