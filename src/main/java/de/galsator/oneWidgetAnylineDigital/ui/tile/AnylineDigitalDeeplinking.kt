/*
 * Implements the OneDeeplinkingBase hook that AnylineDigitalWidget names as its deeplink
 * destination, receiving a context and navigation parameters.
 */
package de.galsator.oneWidgetAnylineDigital.ui.tile

import android.content.Context
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService

class AnylineDigitalDeeplinking : OneDeeplinkingBase {

    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {

    }
}
