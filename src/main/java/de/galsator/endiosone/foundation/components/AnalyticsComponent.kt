/*
 * Hands out the analytics and tracking services, resolved by type from Koin's root scope. Koin
 * must already be started when this object is first touched, because its context is captured then.
 */
package de.galsator.endiosone.foundation.components

import de.galsator.endiosone.foundation.firebase.OneFirebaseAnalyticsService
import de.galsator.endiosone.foundation.tracking.OneTrackingService
import org.koin.core.context.GlobalContext

object AnalyticsComponent {

    private val koin get() = GlobalContext.get()

    fun getFirebaseService(): OneFirebaseAnalyticsService {
        return koin.scopeRegistry.rootScope.get()
    }

    fun getTrackingService(): OneTrackingService {
        return koin.scopeRegistry.rootScope.get()
    }

    // Property forms of the getters above, as the callers read them.
    val trackingService: OneTrackingService
        @JvmName("trackingServiceProperty") get() = getTrackingService()
}
