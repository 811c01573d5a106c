/*
 * Shows a station info popup over a map once a camera move ends. A marker click stores the station
 * and animates the camera to it. Every camera move dismisses the popup. When the camera goes idle
 * with a station pending, the popup is filled, placed above the marker and the pending station is
 * cleared. Otherwise the idle event goes to the outer listener. setup must run before clicks have
 * any effect.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map.view

import android.graphics.Point
import android.view.Gravity
import android.view.View

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap

import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.StationItem

class MarkerInfoController(
    private var rootView: View?,
    private val onCameraMoveStartedListener: GoogleMap.OnCameraMoveStartedListener? = null,
    private var onCameraIdleListener: GoogleMap.OnCameraIdleListener? = null
) {

    /**
     * Station waiting to be shown on the next camera idle; null means idle events go to
     * onCameraIdleListener.
     */
    private var station: StationItem? = null
    private var _markerSize: Int = 0
    private var _mapView: GoogleMap? = null
    /**
     * Screen position of the map; only the y value at index 1 is read, and 0 is used if it is
     * missing.
     */
    private var _mapLocation: IntArray = IntArray(2)
    private var _infoWindowPopupWindow: MarkerInfoPopupWindow? = null

    fun setup(
        mapView: GoogleMap,
        mapLocation: IntArray,
        markerSize: Int,
        infoWindowPopupWindow: MarkerInfoPopupWindow
    ) {
        _mapLocation = mapLocation
        _markerSize = markerSize
        _infoWindowPopupWindow = infoWindowPopupWindow
        // Dismissing here hides the popup before the camera pans, then the caller's own listener
        // still runs.
        mapView.setOnCameraMoveStartedListener {
            _infoWindowPopupWindow?.dismiss()
            onCameraMoveStartedListener?.onCameraMoveStarted(it)
        }
        mapView.setOnCameraIdleListener {
            if (station != null && rootView != null) {
                _infoWindowPopupWindow?.let {
                    it.setData(station!!)
                    // Projected only after the camera is idle, so the screen point matches the
                    // marker's final position.
                    val stationXY = mapView.projection.toScreenLocation(station!!.position)
                    calculateInfoWindowLocation(stationXY)?.let { location ->
                        it.showAtLocation(
                            rootView,
                            Gravity.NO_GRAVITY,
                            location.x,
                            location.y
                        )
                    }
                }
                // Cleared so that later idle events, such as ones from user panning, go back to
                // the outer listener.
                station = null
            } else {
                onCameraIdleListener?.onCameraIdle()
            }
        }
        _mapView = mapView
    }

    fun setOnCameraIdleListener(onCameraIdleListener: GoogleMap.OnCameraIdleListener?) {
        this.onCameraIdleListener = onCameraIdleListener
    }

    /**
     * Centers the popup horizontally above the marker; for example, station (500, 800), content
     * 200×100, map y 150, marker 60 gives (400, 790).
     */
    private fun calculateInfoWindowLocation(stationXY: Point): Point? {
        return _infoWindowPopupWindow?.let {
            // The content is measured unconstrained so that measuredWidth and measuredHeight are
            // valid before the popup is shown.
            it.contentView.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )

            Point(
                stationXY.x - it.contentView.measuredWidth / 2,
                (_mapLocation.getOrNull(1) ?: 0) + stationXY.y - it.contentView.measuredHeight - _markerSize
            )
        }
    }

    /**
     * If setup has not run, no animation starts, and the station stays pending until some later
     * idle event.
     */
    fun onMarkerClicked(station: StationItem) {
        this.station = station
        _mapView?.let {
            it.animateCamera(
                CameraUpdateFactory.newLatLng(
                    station.position
                )
            )
        }
    }


    /**
     * The map listeners set in setup stay registered; with rootView null, later idle events are
     * only forwarded.
     */
    fun clearResources() {
        rootView = null
        _mapView = null
        _infoWindowPopupWindow = null
    }
}
