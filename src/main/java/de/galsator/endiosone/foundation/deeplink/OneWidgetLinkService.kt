/*
 * Declares the navigation contract for deeplinks: a caller describes where navigation starts
 * (Source), where it should go (Destination) and an optional Bundle payload (NavigationData), then
 * asks the service to navigate. Callers such as DeeplinkMenuHelper first call supportsNavigateTo
 * and treat anything but a Success holding true as unsupported.
 */
package de.galsator.endiosone.foundation.deeplink

import android.os.Bundle
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.deeplink.widgets.WidgetDeeplinkDestination
import de.galsator.endiosone.foundation.model.tile.TileData

interface OneWidgetLinkService {

    data class NavigationParams(
        val source: Source,
        val destination: Destination,
        val navigationData: NavigationData? = null,
    )

    sealed class NavigationData(val bundle: Bundle?) {
        class Widget(
            val tileData: TileData,
            bundle: Bundle?,
        ) : NavigationData(bundle)

        class Other(bundle: Bundle?) : NavigationData(bundle)
    }

    sealed class Source {
        data class Widget(
            val widgetId: Long,
            val widgetType: String,
        ) : Source()

        object Other : Source()
    }

    sealed class Destination {
        data class WebUrl(val url: String) : Destination()

        /**
         * Both fields are nullable, and DeeplinkMenuHelper passes a null widgetId to target a
         * widget type alone.
         */
        data class Widget(
            val widgetId: Long?,
            val widgetType: String?,
        ) : Destination()

        object Other : Destination()
    }

    fun navigateTo(navigationParams: NavigationParams): OneResult<Boolean>

    fun supportsNavigateTo(destination: Destination): OneResult<Boolean>

    fun getWidgetDeeplinkDestinations(): List<WidgetDeeplinkDestination>
}
