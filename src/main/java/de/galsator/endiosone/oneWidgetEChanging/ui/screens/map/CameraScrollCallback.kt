/*
 * Camera callback that follows an animation, whether it finishes or is cancelled, with a vertical
 * scroll of a quarter of the given height.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap

class CameraScrollCallback(
    private val map: GoogleMap,
    private val height: Int
) : GoogleMap.CancelableCallback {
    override fun onCancel() {
        // A height of 800 gives a 200-pixel scroll.
        map.animateCamera(CameraUpdateFactory.scrollBy(0f, height * 0.25.toFloat()))
    }

    override fun onFinish() {
        map.animateCamera(CameraUpdateFactory.scrollBy(0f, height * 0.25.toFloat()))
    }
}
