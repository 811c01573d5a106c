/*
 * Shows a back-camera preview, draws an outline around the last detected barcode and passes each
 * decoded value to one of three listeners. A caller must invoke startCamera with a lifecycle
 * owner; it binds a preview and an image-analysis use case to the preview's viewport and runs
 * QRAnalyzer on one background thread. For each detection, generatePath maps the corner points
 * into view coordinates and rewrites the shared path that onDrawForeground paints, and the value
 * is then routed by its type. setFlash only acts once binding has set the camera, and detaching
 * shuts the analysis thread down.
 */
package de.galsator.endiosone.foundation.scanning

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.views.utils.R
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max
import org.koin.core.context.GlobalContext

class OneScannerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
  private val frameLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
  private val previewView = PreviewView(context)
  /**
   * Assigned only outside the layout editor, so startCamera must not run in edit mode.
   */
  private lateinit var scanner: BarcodeScanner
  /**
   * A single thread makes frames run through analysis one at a time; it is shut down on detach and
   * not recreated.
   */
  private var cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

  /**
   * Receives the parsed URL of URL-type codes, which can be null.
   */
  var urlListener: ((String?) -> Unit)? = null
  /**
   * Receives latitude, longitude and the raw text of geo-type codes.
   */
  var geoPointListener: ((Double?, Double?, String?) -> Unit)? = null
  /**
   * Receives the raw value of every other code type.
   */
  var defaultListener: ((String?) -> Unit)? = null
  private val boxStrokeWidth = resources.getDimension(R.dimen.quarter_grid_unit)

  private val pathPaint =
    Paint().apply {
      style = Paint.Style.STROKE
      strokeWidth = boxStrokeWidth
      // Kept only in the layout editor; at runtime the theme's secondary color replaces it.
      color = Color.GREEN
      isAntiAlias = true
    }

  private var camera: Camera? = null

  init {
    // ViewGroups skip their own draw pass by default, and then onDrawForeground would never paint
    // the outline.
    setWillNotDraw(false)
    if (!isInEditMode) {
      scanner = BarcodeScanning.getClient()
      addView(previewView, frameLayoutParams)
      // Resolved from the global Koin container, so Koin must be started before this view is
      // inflated.
      val commonColors: Colors.Common by GlobalContext.get().inject()
      pathPaint.color = commonColors.secondary
    }
  }

  /**
   * Written by generatePath and read by onDrawForeground, so each redraw shows the latest
   * detection.
   */
  private val path = Path()

  override fun onLayout(
    changed: Boolean,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
  ) {
    super.onLayout(changed, left, top, right, bottom)

    if (isInEditMode) {
      // No camera runs in the editor, so sample points are drawn once layout has set the width and
      // height.
      generatePath(editModePoints, editModeSize, true)
    }
  }

  fun startCamera(lifecycleOwner: LifecycleOwner) {
    val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

    // The provider future completes asynchronously, and this block runs on the main thread.
    cameraProviderFuture.addListener({
      val preview =
        Preview.Builder()
          .build()
      preview.setSurfaceProvider(previewView.surfaceProvider)

      val analysis = QRAnalyzer(scanner) { barcode, size, isRotated ->
        val corners = barcode.cornerPoints
        // When a code has no corner points, the previous outline stays on screen.
        corners?.let {
          this@OneScannerView.generatePath(it, size, isRotated)
          invalidate()
        }
        when (barcode.valueType) {
          Barcode.TYPE_URL -> this@OneScannerView.urlListener?.invoke(barcode.url?.url)
          Barcode.TYPE_GEO -> this@OneScannerView.geoPointListener?.invoke(
            barcode.geoPoint?.lat,
            barcode.geoPoint?.lng,
            barcode.rawValue,
          )
          else -> this@OneScannerView.defaultListener?.invoke(barcode.rawValue)
        }
      }
      val cameraProcessor = ImageAnalysis.Builder().build()
      cameraProcessor.setAnalyzer(cameraExecutor, analysis)

      try {
        // A null viewport skips binding, which leaves camera unset.
        previewView.viewPort?.let { viewPort ->
          val useCaseGroup =
            UseCaseGroup.Builder()
              .setViewPort(viewPort)
              .addUseCase(preview)
              .addUseCase(cameraProcessor).build()

          val cameraProvider = cameraProviderFuture.get()
          // Clears earlier bindings so a repeated call does not stack use cases.
          cameraProvider.unbindAll()
          camera =
            cameraProvider.bindToLifecycle(
              lifecycleOwner,
              CameraSelector.DEFAULT_BACK_CAMERA,
              useCaseGroup,
            )
        }
      } catch (e: Exception) {
        // Failures are only logged, so camera keeps its previous value.
        Log.e("OneScannerView", "Use case binding failed", e)
      }
    }, ContextCompat.getMainExecutor(context))
  }

  /**
   * Does nothing before binding or on devices without a flash unit.
   */
  fun setFlash(enabled: Boolean) {
    camera?.let {
      if (it.cameraInfo.hasFlashUnit()) {
        it.cameraControl.enableTorch(enabled)
      }
    }
  }

  /**
   * Maps image-space corners to view space around both centers. Example with the edit-mode sample
   * (a 200x100 image, not rotated) in a 400x300 view: aspect ratio 2, longest side 400,
   * scaledWidth 400, scaledHeight 200. Point(25,75) gives xRatio (25-100)/200 = -0.375 and yRatio
   * (75-50)/100 = 0.25, which puts it at (200-150, 150+50) = (50, 200).
   */
  internal fun generatePath(
    cornerPoints: Array<Point>,
    size: Point,
    isRotated: Boolean,
  ) {
    // A quarter-turn rotation swaps the image axes, so width and height trade places.
    val widthReference = if (isRotated) size.y else size.x
    val heightReference = if (isRotated) size.x else size.y
    val aspectRatio = widthReference.toFloat() / heightReference.toFloat()

    // The longest view side scales one axis, and the other axis follows from that side and the
    // aspect ratio.
    val longestScreenSide = max(width, height).toFloat()
    val heightMultiplier = aspectRatio * longestScreenSide
    val scaledWidth = if (isRotated) heightMultiplier else longestScreenSide
    val scaledHeight = if (isRotated) longestScreenSide else longestScreenSide / aspectRatio

    // These halves use integer division, so odd sizes round down.
    val (halfWidth, halfHeight) = Pair(widthReference / 2, heightReference / 2)
    val (halfScreenWidth, halfScreenHeight) = Pair(width / 2, height / 2)
    path.reset()
    cornerPoints.forEachIndexed { index, point ->
      val xRatio = (point.x - halfWidth) / widthReference.toFloat()
      val yRatio = (point.y - halfHeight) / heightReference.toFloat()

      val absoluteX = halfScreenWidth + xRatio * scaledWidth
      val absoluteY = halfScreenHeight + yRatio * scaledHeight

      when {
        // The first corner starts the subpath, and every later corner adds an edge.
        index == 0 -> path.moveTo(absoluteX, absoluteY)
        else -> path.lineTo(absoluteX, absoluteY)
      }
    }
    // Closing the path joins the last corner back to the first.
    path.close()
  }

  override fun onDrawForeground(canvas: Canvas) {
    super.onDrawForeground(canvas)
    // Drawn after the children, so the outline sits above the preview.
    canvas.drawPath(path, pathPaint)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    Log.d("OneScannerView", "onDetachedFromWindow")
    cameraExecutor.shutdown()
  }
}
