/*
 * Shows a PDF file in a zoomable, tiled image view. fromFile only stores the file, and show then
 * points the view at the file's path with a decoder factory that creates a PDFRegionDecoder; show
 * does nothing while no file is set.
 */
package de.galsator.endiosone.foundation.pdf.view

import android.content.Context
import android.util.AttributeSet

import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.davemorrissey.labs.subscaleview.decoder.DecoderFactory
import com.davemorrissey.labs.subscaleview.decoder.ImageRegionDecoder

import de.galsator.endiosone.foundation.core.Optional
import de.galsator.endiosone.foundation.core.getOrNull
import de.galsator.endiosone.foundation.core.none
import de.galsator.endiosone.foundation.core.toOptional
import de.galsator.endiosone.foundation.pdf.decoder.PDFRegionDecoder

import java.io.File

class OnePDFView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
    ) : SubsamplingScaleImageView(context, attrs) {
        companion object {
            /**
             * Passed unchanged to every PDFRegionDecoder the factory creates.
             */
            private const val DEFAULT_SCALE = 8f
            private const val DEFAULT_TILE_DPI = 120
            private const val DEFAULT_SCALE_TYPE = 4
        }

        init {
            setMinimumTileDpi(DEFAULT_TILE_DPI)
            setMinimumScaleType(DEFAULT_SCALE_TYPE)
        }

        private var customFile: Optional<File> = none()

        fun fromFile(file: File): OnePDFView =
            this.apply {
                customFile = file.toOptional()
            }

        fun show() {
            customFile.getOrNull()?.let { pdf ->
                val uri = ImageSource.uri(pdf.path)
                // The factory is set before setImage so the new image is decoded with the PDF
                // decoder instead of the view's default decoder.
                val regionDecoderFactory = DecoderFactory<ImageRegionDecoder> { PDFRegionDecoder(DEFAULT_SCALE) }
                this.setRegionDecoderFactory(regionDecoderFactory)
                setImage(uri)
            }
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            // Frees the decoded image on detach, so a reattached view shows nothing until show is
            // called again.
            recycle()
        }
    }
