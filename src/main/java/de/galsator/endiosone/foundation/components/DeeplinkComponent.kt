/*
 * Resolves the widget deeplink service by type from Koin's root scope on each call.
 */
package de.galsator.endiosone.foundation.components

import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import org.koin.core.context.GlobalContext

object DeeplinkComponent {

    private val koin = GlobalContext.get()

    fun getDeeplinkService(): OneWidgetLinkService {
        return koin.scopeRegistry.rootScope.get()
    }

}
