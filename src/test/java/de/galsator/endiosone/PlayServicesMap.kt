package de.galsator.endiosone

import android.graphics.Point
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * The map that Google Play services hands to an app's OnMapReadyCallback, for tests under Robolectric,
 * which has no Play services (a MapView there never calls onMapReady). GoogleMap, CameraUpdateFactory and
 * BitmapDescriptorFactory are the real classes over stand-ins of the service interfaces behind them: the
 * map keeps its camera (moveCamera / animateCamera), counts the markers added, and [idle] calls the
 * camera-idle listener the app set, as the map does when a camera move ends. Nothing is drawn. Its projection
 * maps points linearly around the camera target at the camera's zoom (256 pixels span the world at zoom 0) onto a
 * map [viewport] pixels large; given a viewport, the visible region is that map's, else the whole world.
 */
class PlayServicesMap(private val viewport: Point? = null) {

    var camera: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        private set

    /** Markers added to the map so far. */
    var markersAdded = 0
        private set

    private var idleListener: Any? = null

    val map: GoogleMap

    init {
        CameraUpdateFactory.zza(fake(ICameraUpdateFactoryDelegate::class.java))
        BitmapDescriptorFactory.zza(fake(zzi::class.java))
        map = GoogleMap(fake(IGoogleMapDelegate::class.java))
    }

    /** The camera stopped at [target]: the app's camera-idle listener runs. */
    fun moveTo(target: LatLng) {
        camera = CameraPosition(target, camera.zoom, 0f, 0f)
        idle()
    }

    /** The camera stopped moving: the app's camera-idle listener runs. */
    fun idle() {
        val listener = idleListener ?: return
        val call = generateSequence<Class<*>>(listener.javaClass) { it.superclass }.flatMap { it.interfaces.asSequence() }
            .flatMap { it.methods.asSequence() }
            .first { it.parameterCount == 0 && it.name != "asBinder" && it.returnType == Void.TYPE }
        call.isAccessible = true
        call.invoke(listener)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args -> answer(proxy, method, args?.toList().orEmpty()) } as T

    private fun answer(proxy: Any, method: Method, args: List<Any?>): Any? {
        when (method.name) {
            "equals" -> if (method.declaringClass == Any::class.java) return proxy === args[0]
            "hashCode" -> if (method.declaringClass == Any::class.java) return System.identityHashCode(proxy)
            "toString" -> if (method.declaringClass == Any::class.java) return "PlayServicesMap stand-in"
            "getCameraPosition" -> return camera
            "moveCamera", "animateCamera", "animateCameraWithCallback", "animateCameraWithDurationAndCallback" -> {
                (ObjectWrapper.unwrap(args[0] as IObjectWrapper) as? CameraPosition)?.let { camera = it }
                return null
            }
            "setOnCameraIdleListener" -> return null.also { idleListener = args[0] }
            "newLatLngZoom" -> return ObjectWrapper.wrap(CameraPosition(args[0] as LatLng, args[1] as Float, 0f, 0f))
            "newLatLng" -> return ObjectWrapper.wrap(CameraPosition(args[0] as LatLng, camera.zoom, 0f, 0f))
            "newCameraPosition" -> return ObjectWrapper.wrap(args[0] as CameraPosition)
            "addMarker" -> markersAdded++
            "toScreenLocation" -> return ObjectWrapper.wrap(toScreen(args[0] as LatLng))
            "fromScreenLocation" -> return fromScreen(ObjectWrapper.unwrap(args[0] as IObjectWrapper) as Point)
            "getVisibleRegion" -> if (viewport != null) return visibleRegion(viewport)
        }
        val type = method.returnType
        return when {
            type == Void.TYPE -> null
            // A marker's equalsRemote / hashCodeRemote: the same stand-in is the same marker.
            type == java.lang.Boolean.TYPE -> args.size == 1 && method.parameterTypes[0].isInstance(proxy) && proxy === args[0]
            type == Integer.TYPE -> if (args.isEmpty()) System.identityHashCode(proxy) else 0
            type == java.lang.Float.TYPE -> 0f
            type == java.lang.Double.TYPE -> 0.0
            type == java.lang.Long.TYPE -> 0L
            type == IObjectWrapper::class.java -> ObjectWrapper.wrap(Unit)
            type == CameraPosition::class.java -> camera
            type == LatLng::class.java -> camera.target
            type == Point::class.java -> Point()
            type == VisibleRegion::class.java -> world()
            type == String::class.java -> ""
            type.isInterface -> fake(type)
            else -> null
        }
    }

    private fun degreesPerPixel() = 360.0 / (256 * Math.pow(2.0, camera.zoom.toDouble()))

    private fun toScreen(point: LatLng): Point {
        val size = viewport ?: Point()
        val x = size.x / 2 + (point.longitude - camera.target.longitude) / degreesPerPixel()
        val y = size.y / 2 - (point.latitude - camera.target.latitude) / degreesPerPixel()
        return Point(Math.round(x).toInt(), Math.round(y).toInt())
    }

    private fun fromScreen(point: Point): LatLng {
        val size = viewport ?: Point()
        return LatLng(
            camera.target.latitude - (point.y - size.y / 2) * degreesPerPixel(),
            camera.target.longitude + (point.x - size.x / 2) * degreesPerPixel(),
        )
    }

    private fun visibleRegion(size: Point): VisibleRegion {
        val (nearLeft, nearRight) = fromScreen(Point(0, size.y)) to fromScreen(Point(size.x, size.y))
        val (farLeft, farRight) = fromScreen(Point(0, 0)) to fromScreen(Point(size.x, 0))
        return VisibleRegion(nearLeft, nearRight, farLeft, farRight, LatLngBounds(nearLeft, farRight))
    }

    private fun world(): VisibleRegion {
        val bounds = LatLngBounds(LatLng(-85.0, -179.0), LatLng(85.0, 179.0))
        return VisibleRegion(LatLng(-85.0, -179.0), LatLng(-85.0, 179.0), LatLng(85.0, -179.0), LatLng(85.0, 179.0), bounds)
    }
}
