/*
 * Turns directions results and a connection part into one flat point list plus a whole-minute
 * duration, from which the accessors pick start, middle and end points.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.route.model

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil

import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.ConnectionPartModel
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.DirectionsRoute

@Suppress("MagicNumber")
data class RouteDetailsModel(
    val route: List<LatLng>,
    val directions: List<DirectionsRoute>,
    val durationInMinutes: Int,
) {
    companion object {
        private const val ONE_MINUTE_MS = 60_000

        internal fun create(
            directions: List<DirectionsRoute>,
            connectionPart: ConnectionPartModel
        ): RouteDetailsModel {
            // Points are joined in route, leg and step order, so the list runs from start to end.
            return RouteDetailsModel(
                route = directions
                    .flatMap { directionRoute -> directionRoute.legs }
                    .flatMap { leg -> leg.steps }
                    .flatMap { step -> PolyUtil.decode(step.polyline.points) },
                directions = directions,
                durationInMinutes = (connectionPart.durationMs / ONE_MINUTE_MS).toInt()
            )
        }
    }

    fun getStartLatLng() = route.firstOrNull()

    /**
     * A one-point route has no distinct end, so null.
     */
    fun getEndLatLng() = route.takeIf { it.size > 1 }?.last()

    /**
     * Five points give index 2; four points also give index 2.
     */
    fun getMidLatLng() = route.takeIf { it.size > 1 }?.get(route.size / 2)
}
