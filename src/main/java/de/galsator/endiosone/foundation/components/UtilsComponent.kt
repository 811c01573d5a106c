/*
 * Resolves the shared logger and coroutine context provider from Koin's root scope. The Koin
 * context is captured when the object is first accessed.
 */
package de.galsator.endiosone.foundation.components

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.logging.OneLogger
import org.koin.core.context.GlobalContext

object UtilsComponent {

    private val koin get() = GlobalContext.get()

    fun getLogger(): OneLogger {
        return koin.scopeRegistry.rootScope.get()
    }

    fun getCoroutineContextProvider(): CoroutineContextProvider {
        return koin.scopeRegistry.rootScope.get()
    }

    // Property forms of the getters above, as the callers read them.
    val logger: OneLogger
        @JvmName("loggerProperty") get() = getLogger()

    val coroutineContextProvider: CoroutineContextProvider
        @JvmName("coroutineContextProviderProperty") get() = getCoroutineContextProvider()
}
