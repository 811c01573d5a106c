/*
 * Sends camera frames to an ML Kit barcode scanner and reports each code found with the frame size
 * and whether the frame is turned a quarter turn. Each frame is closed only when its scan task
 * finishes. Under the default backpressure strategy, CameraX does not deliver the next frame until
 * then.
 */
package de.galsator.endiosone.foundation.scanning

import android.annotation.SuppressLint
import android.graphics.Point
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

private const val ROTATION_DEGREES = 90

/**
 * Example: 90 gives 1 and 270 gives 3, so both count as rotated; 0 and 180 give 0 and 2, so
 * neither does.
 */
fun Int.isRotated(): Boolean = this / ROTATION_DEGREES % 2 == 1

class QRAnalyzer(
  private val scanner: BarcodeScanner,
  private val listener: (Barcode, Point, Boolean) -> Unit,
) : ImageAnalysis.Analyzer {
  /**
   * The same Point instance is passed on every call, so listeners must copy it if they keep it.
   */
  private val size = Point()

  @SuppressLint("UnsafeOptInUsageError")
  override fun analyze(imageProxy: ImageProxy) {
    imageProxy.image?.let {
      // Passing the rotation lets ML Kit read the frame upright.
      val image = InputImage.fromMediaImage(it, imageProxy.imageInfo.rotationDegrees)
      scanner.process(image)
        .addOnSuccessListener { qrCodes ->
          qrCodes.forEach { qrCode ->
            this.size.set(imageProxy.width, imageProxy.height)
            listener.invoke(qrCode, this.size, imageProxy.imageInfo.rotationDegrees.isRotated())
          }
          // The scanner is released once a code has been found
          if (qrCodes.isNotEmpty()) {
            scanner.close()
          }
        }
        .addOnCompleteListener {
          // Runs after both success and failure, so every scanned frame is released.
          imageProxy.close()
        }
    }
  }
}
