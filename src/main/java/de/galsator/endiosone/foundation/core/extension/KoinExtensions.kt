/*
 * Returns a Lazy that Koin's global container resolves on first read.
 */
package de.galsator.endiosone.foundation.core.extension

import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.Qualifier
import org.koin.mp.KoinPlatformTools

/**
 * Resolves from the root scope, so singletons will not be attached to the scope of each screen.
 */
inline fun <reified T : Any> inject(
  qualifier: Qualifier? = null
): Lazy<T> {
  // GlobalContext.get() runs at call time, so this throws if Koin has not been started yet.
  return GlobalContext.get().inject<T>(
    qualifier,
    mode = KoinPlatformTools.defaultLazyMode()
  )
}
