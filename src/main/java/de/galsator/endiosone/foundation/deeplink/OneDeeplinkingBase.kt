/*
 * Implemented by each widget's deeplink handler: WidgetLinkService finds the handler registered
 * for the target tile's widget type and passes it the navigation params, whose navigationData is
 * NavigationData.Widget carrying the tile and any extra bundle.
 */
package de.galsator.endiosone.foundation.deeplink

import android.content.Context

interface OneDeeplinkingBase {
    fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams)
}
