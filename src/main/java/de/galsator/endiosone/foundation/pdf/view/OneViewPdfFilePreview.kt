/*
 * Lists every page of a local PDF file as its own image item inside the inflated layout, and opens
 * the stored file in the PDF viewer when the whole view is tapped. setFile must run first, because
 * until then the file is null and taps do nothing.
 */
package de.galsator.endiosone.foundation.pdf.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.model.media.PdfPageInfo
import de.galsator.endiosone.foundation.pdf.OneMediaPdfUtility
import de.galsator.endiosone.foundation.pdf.R
import de.galsator.endiosone.foundation.pdf.databinding.OneViewPdfFilePreviewBinding
import de.galsator.endiosone.foundation.pdf.getPageRenderer
import de.galsator.endiosone.foundation.pdf.renderPdf

import java.io.File
import java.io.IOException

class OneViewPdfFilePreview
    @JvmOverloads
    constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
        private val binding = OneViewPdfFilePreviewBinding.inflate(LayoutInflater.from(context), this, true)
        private var file: File? = null

        init {
            setOnClickListener {
                file?.let {
                    val pdfPageInfo = PdfPageInfo(file = it)
                    val param = IntentParams(pdfPageInfo)
                    OneMediaPdfUtility.openPdf(context, param)
                }
            }
        }

        @Throws(IOException::class)
        fun setFile(file: File) {
            this.file = file
            // If reading the page count throws IOException, the previously shown pages stay in
            // place, because removal comes after this call.
            val pageCount = getPageRenderer(file).use { it.pageCount }
            // Clearing first keeps repeated setFile calls from stacking pages; for a 3-page file
            // the loop then adds items for indices 0, 1 and 2.
            binding.oneViewPdfFilePreviewLayout.removeAllViews()
            for (i in 0..<pageCount) {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.one_view_pdf_image_preview,
                    binding.oneViewPdfFilePreviewLayout, false
                )
                val imageView = view.findViewById<ImageView>(R.id.one_view_item_pdf_file_preview_image)
                // Rendering is posted, so it runs after this pass of the loop has added the item
                // to the layout.
                imageView.post {
                    imageView.renderPdf(file, i)
                }
                binding.oneViewPdfFilePreviewLayout.addView(view)
            }
        }
    }
