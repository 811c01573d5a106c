/*
 * Logs and clears all caches when this broadcast arrives, but only when a non-null context is
 * delivered. The logger and the cache-clearing use case are resolved lazily from the global Koin
 * container, so Koin must already be started when onReceive first touches them.
 */
package de.galsator.endiosone

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.caching.domain.usecase.ClearAllCachesUseCase
import de.galsator.endiosone.foundation.logging.OneLogger

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.core.context.GlobalContext

class ApplicationUpgradeReceiver: BroadcastReceiver(){
        private val logger: OneLogger by lazy { GlobalContext.get().get() }
        private val logTag = "ApplicationUpgradeReceiver"
        private val clearAllCachesUseCase: ClearAllCachesUseCase by lazy { GlobalContext.get().get() }

        override fun onReceive(context: Context?, intent: Intent?) {
                if (context != null) {
                        logger.d(logTag, "ApplicationUpgradeReceiver - new version #33!" )
                        // Launched on GlobalScope, so onReceive returns at once and the clearing
                        // is not tied to the receiver's lifetime.
                        GlobalScope.launch { clearAllCachesUseCase.execute() }
                }
        }

}
