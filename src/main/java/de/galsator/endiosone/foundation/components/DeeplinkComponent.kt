/*
 * Resolves the widget deeplink service by type from Koin's root scope on each call.
 */
package de.galsator.endiosone.foundation.components

import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import org.koin.core.context.GlobalContext

object DeeplinkComponent {

    private val koin get() = GlobalContext.get()

    fun getDeeplinkService(): OneWidgetLinkService {
        return koin.scopeRegistry.rootScope.get()
    }

    // Property forms of the getters above, as the callers read them.
    val deeplinkService: OneWidgetLinkService
        @JvmName("deeplinkServiceProperty") get() = getDeeplinkService()
}
