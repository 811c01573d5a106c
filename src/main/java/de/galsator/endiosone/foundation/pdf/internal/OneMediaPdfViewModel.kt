/*
 * Gets a PDF into the app cache, either by downloading it from a URL or by saving a given content
 * string. It then publishes the resulting File through the state inherited from StatefulViewModel,
 * emitting Loading first and then the mapped result. A view that observes this state can call
 * generateBitmap with the file and its own size. That renders the first page into a temporary PNG
 * and posts the PNG's path to bitmapPath. Analytics use one lazily built TrackBundle, which is
 * reused for every event.
 */
package de.galsator.endiosone.foundation.pdf.internal

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.webkit.URLUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.analytics.models.TrackBundle
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.intent.WidgetParams
import de.galsator.endiosone.foundation.pdf.OneMediaPdfUtility
import de.galsator.endiosone.foundation.pdf.getPdfFile
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.foundation.views.utils.getContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import java.io.File

internal class OneMediaPdfViewModel(
    application: Application,
    private val contextProvider: CoroutineContextProvider,
    private val okHttpClient: OkHttpClient,
    private val analyticsService: OneAnalyticsService,
    private val widgetParams: WidgetParams?,
) : StatefulViewModel<File>(application) {

    private companion object {
        const val ANALYTICS_WIDGET_NAME = "PDF"
        const val CONTENT_FILE_NAME_LENGTH = 80
        const val BITMAP_LOADING_DELAY_MILLISECONDS = 10L
        const val BITMAP_SCALE = 2
        const val BITMAP_QUALITY = 100
    }

    /**
     * Built once, on first use, and only when widgetParams carries tileData; otherwise it is null,
     * and trackEvent then sends nothing.
     */
    private val trackBundle: TrackBundle? by lazy {
        widgetParams?.tileData?.let { tileData ->
            TrackBundle().apply {
                widgetId = tileData.widgetId
                widgetType = tileData.widgetType
                widgetName = ANALYTICS_WIDGET_NAME
            }
        }
    }

    val bitmapPath = MutableLiveData<String>()

    private var lastBitmapFile: File? = null

    fun handlePdfAsContent(content: String) {
        viewModelScope.launch {
            _localState.emit(
                StatefulViewModel.VmState.Loading()
            )
            // The file name is the last 80 characters of content, so two contents that end the
            // same way are given the same file name.
            val result = OneMediaPdfUtility.saveToStorage(
                contextProvider,
                content.takeLast(CONTENT_FILE_NAME_LENGTH).getPdfFile(getContext().cacheDir),
                content
            )
            _localState.emit(result.mapToVmState { it })
        }
    }

    fun loadPdf(url: String, title: String) {
        // The name is guessed from the URL, with application/pdf as the MIME hint for the file
        // extension.
        val fileName = URLUtil.guessFileName(url, null, "application/pdf")

        viewModelScope.launch {
            _localState.emit(
                StatefulViewModel.VmState.Loading()
            )
            val result = OneMediaPdfUtility.downloadAndSaveToStorage(
                contextProvider,
                okHttpClient,
                fileName.getPdfFile(getContext().cacheDir),
                url
            )
            // This is tracked after the download call returns, whatever its result, and before
            // that result is emitted.
            trackEvent(ANALYTICS_WIDGET_NAME, "$title ($url)", EventType.SCREEN_VIEW)
            _localState.emit(result.mapToVmState { it })
        }
    }

    fun generateBitmap(file: File, viewWidth: Int, viewHeight: Int) {
        viewModelScope.launch {
            val quickFix = BITMAP_LOADING_DELAY_MILLISECONDS
            delay(quickFix)
            // If no renderer is obtained, nothing is rendered and bitmapPath keeps its previous
            // value.
            file.pdfRenderer?.use { renderer ->
                synchronized(renderer) {
                    // Only the first page is rendered.
                    val page = renderer.openPage(0)
                    val pdfDimensions = PdfDimensions(viewWidth, viewHeight, page.width, page.height)

                    // The bitmap is twice the view size in each direction, so the scale and
                    // offsets below are doubled to match; for example, a 540x960 view gives a
                    // 1080x1920 bitmap.
                    val bitmap = Bitmap.createBitmap(
                        viewWidth * BITMAP_SCALE,
                        viewHeight * BITMAP_SCALE,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    // A new bitmap starts transparent, so this fill keeps the margins around the
                    // fitted page white.
                    canvas.drawColor(Color.WHITE)

                    val matrix = Matrix().apply {
                        setScale(
                            pdfDimensions.pageScale * BITMAP_SCALE,
                            pdfDimensions.pageScale * BITMAP_SCALE
                        )
                        // postTranslate runs after the scale, so the offsets are in bitmap pixels
                        // and centre the scaled page.
                        postTranslate(
                            pdfDimensions.xOffset * BITMAP_SCALE,
                            pdfDimensions.yOffset * BITMAP_SCALE
                        )
                    }

                    page.apply {
                        render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        // PdfRenderer allows only one open page at a time, so the page is closed
                        // before the lock is released.
                        close()
                    }
                    val tempFile = File.createTempFile("bitmap", ".png")
                    tempFile.outputStream().use {
                        bitmap.compress(
                            Bitmap.CompressFormat.PNG,
                            BITMAP_QUALITY,
                            it
                        )
                    }
                    // postValue delivers the path to observers on the main thread.
                    bitmapPath.postValue(tempFile.path)
                    // Only the most recent PNG is kept; the one it replaces is removed.
                    lastBitmapFile?.delete()
                    lastBitmapFile = tempFile
                }
            }
        }
    }

    /**
     * The name and detail are written into the shared bundle before sending, so each call
     * overwrites the previous context values.
     */
    fun trackEvent(name: String? = null, detail: String? = null, type: EventType) {
        trackBundle?.let {
            it.contextName = name
            it.contextDetails = detail

            analyticsService.trackEvent(mapOf(type to it))
        }
    }
}
