/*
 * Stand-in (see io/anyline2/AnylineSdk.kt): the SDK's camera scan view. Without a licence the SDK
 * runs no scanner: the view shows nothing and never delivers a result.
 */
package io.anyline2.view

import android.content.Context
import android.widget.FrameLayout
import io.anyline2.Event
import io.anyline2.ScanResult

class ScanView(context: Context) : FrameLayout(context) {

    val scanViewPlugin = ScanViewPlugin()
    val cameraView = CameraView()

    fun init(configAssetName: String) {
    }

    fun start() {
    }

    fun stop() {
    }

    class ScanViewPlugin {
        var resultReceived: Event<ScanResult>? = null
    }

    class CameraView {
        fun releaseCamera() {
        }

        fun releaseCameraInBackground() {
        }
    }
}
