/*
 * Stand-in (stubs/) for what a rendered Google map (play-services-maps with Google Play services,
 * which Robolectric lacks) gives the maps-compose stand-in: CameraUpdateFactory's delegate, which
 * the map SDK installs when a map initialises (here each CameraUpdate carries the change it makes
 * to a CameraPosition), and a Projection of a map view of a given size around a camera position
 * (Web Mercator, 256 dp per world tile at zoom 0, as Google Maps projects).
 */
package com.google.android.gms.maps

import android.graphics.Point
import android.os.IBinder
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.sin

object StandInMapCamera {

    /** A map view of [widthDp] x [heightDp] showing [position]. */
    class View(val position: CameraPosition, val widthDp: Float, val heightDp: Float) {
        private val worldSize = TILE_SIZE * Math.pow(2.0, position.zoom.toDouble())
        private val center = toWorld(position.target)

        fun toScreen(latLng: LatLng): Point = toWorld(latLng).let { (x, y) ->
            Point((x - center.first + widthDp / 2).toInt(), (y - center.second + heightDp / 2).toInt())
        }

        fun fromScreen(x: Double, y: Double): LatLng = fromWorld(center.first - widthDp / 2 + x, center.second - heightDp / 2 + y)

        fun visibleRegion(): VisibleRegion {
            val farLeft = fromScreen(0.0, 0.0)
            val farRight = fromScreen(widthDp.toDouble(), 0.0)
            val nearLeft = fromScreen(0.0, heightDp.toDouble())
            val nearRight = fromScreen(widthDp.toDouble(), heightDp.toDouble())
            return VisibleRegion(nearLeft, nearRight, farLeft, farRight, LatLngBounds(nearLeft, farRight))
        }

        private fun toWorld(latLng: LatLng): Pair<Double, Double> =
            (latLng.longitude + 180) / 360 * worldSize to mercatorY(latLng.latitude) * worldSize

        private fun fromWorld(x: Double, y: Double): LatLng {
            val lat = Math.toDegrees(2 * atan(exp((0.5 - y / worldSize) * 2 * PI)) - PI / 2)
            return LatLng(lat, x / worldSize * 360 - 180)
        }

        fun projection(): Projection = Projection(object : IProjectionDelegate {
            override fun toScreenLocation(latLng: LatLng): IObjectWrapper = ObjectWrapper.wrap(toScreen(latLng))
            override fun toScreenLocationWithAltitude(latLng: LatLng, altitude: Float): IObjectWrapper = ObjectWrapper.wrap(toScreen(latLng))
            override fun fromScreenLocation(point: IObjectWrapper): LatLng =
                ObjectWrapper.unwrap<Point>(point).let { fromScreen(it.x.toDouble(), it.y.toDouble()) }
            override fun getVisibleRegion(): VisibleRegion = visibleRegion()
            override fun asBinder(): IBinder? = null
        })
    }

    /** The change a CameraUpdate made by CameraUpdateFactory makes, for a view of the given size. */
    fun interface Change {
        fun applyTo(position: CameraPosition, widthDp: Float, heightDp: Float): CameraPosition
    }

    fun apply(update: CameraUpdate, position: CameraPosition, widthDp: Float, heightDp: Float): CameraPosition =
        ObjectWrapper.unwrap<Change>(update.zza()).applyTo(position, widthDp, heightDp)

    /** Installs the delegate behind CameraUpdateFactory, as a map's initialisation does. */
    fun install() = CameraUpdateFactory.zza(Factory)

    private const val TILE_SIZE = 256.0

    private fun change(change: Change): IObjectWrapper = ObjectWrapper.wrap(change)

    private fun CameraPosition.with(target: LatLng = this.target, zoom: Float = this.zoom) =
        CameraPosition(target, zoom, tilt, bearing)

    private fun fit(bounds: LatLngBounds, widthDp: Float, heightDp: Float, padding: Int): CameraPosition {
        // Spans in units of the world's size at zoom 0 (TILE_SIZE); each zoom step doubles them.
        val spanX = (bounds.northeast.longitude - bounds.southwest.longitude).let { if (it < 0) it + 360 else it } / 360 * TILE_SIZE
        val spanY = (mercatorY(bounds.southwest.latitude) - mercatorY(bounds.northeast.latitude)) * TILE_SIZE
        val zoom = min(
            log2((widthDp - 2 * padding).coerceAtLeast(1f) / spanX.coerceAtLeast(1e-9)),
            log2((heightDp - 2 * padding).coerceAtLeast(1f) / spanY.coerceAtLeast(1e-9)),
        )
        return CameraPosition(bounds.center, zoom.toFloat().coerceIn(0f, 21f), 0f, 0f)
    }

    /** y of [latitude] on a world of size 1 (0 at the top). */
    private fun mercatorY(latitude: Double): Double {
        val s = sin(Math.toRadians(latitude)).coerceIn(-0.9999, 0.9999)
        return 0.5 - ln((1 + s) / (1 - s)) / (4 * PI)
    }

    private object Factory : ICameraUpdateFactoryDelegate {
        override fun newCameraPosition(position: CameraPosition) = change { _, _, _ -> position }
        override fun newLatLng(latLng: LatLng) = change { p, _, _ -> p.with(target = latLng) }
        override fun newLatLngZoom(latLng: LatLng, zoom: Float) = change { p, _, _ -> p.with(latLng, zoom) }
        override fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = change { _, w, h -> fit(bounds, w, h, padding) }
        override fun newLatLngBoundsWithSize(bounds: LatLngBounds, width: Int, height: Int, padding: Int) =
            change { _, _, _ -> fit(bounds, width.toFloat(), height.toFloat(), padding) }
        override fun scrollBy(x: Float, y: Float) = change { p, w, h ->
            p.with(target = View(p, w, h).fromScreen(w / 2.0 + x, h / 2.0 + y))
        }
        override fun zoomBy(amount: Float) = change { p, _, _ -> p.with(zoom = p.zoom + amount) }
        override fun zoomByWithFocus(amount: Float, x: Int, y: Int) = zoomBy(amount)
        override fun zoomIn() = zoomBy(1f)
        override fun zoomOut() = zoomBy(-1f)
        override fun zoomTo(zoom: Float) = change { p, _, _ -> p.with(zoom = zoom) }
        override fun asBinder(): IBinder? = null
    }
}
