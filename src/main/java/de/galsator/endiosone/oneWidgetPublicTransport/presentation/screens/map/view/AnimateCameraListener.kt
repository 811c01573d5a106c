/*
 * Adapts a plain callback into a map camera-animation callback, running it the same way whether
 * the animation finishes or is cancelled.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map.view

import com.google.android.gms.maps.GoogleMap

class AnimateCameraListener(
    private val callback: () -> Unit
) : GoogleMap.CancelableCallback {
    override fun onFinish() {
        callback()
    }

    override fun onCancel() {
        callback()
    }
}
