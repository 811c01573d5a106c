/*
 * Fills a preview container from a PDF MediaSource. load rejects other media types, then shows the
 * first page of the local file in an image view when the source has content, or hands the URL to
 * the web preview otherwise. A missing local file hides the image and shows the empty-container
 * message, and each successful path first hides the error text.
 */
package de.galsator.endiosone.foundation.pdf.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.pdf.R
import de.galsator.endiosone.foundation.pdf.databinding.OneViewPdfContainerPreviewBinding
import de.galsator.endiosone.foundation.pdf.renderPdf
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.invisible
import de.galsator.endiosone.foundation.views.utils.visible

@Deprecated("Don't use this anymore. If you want to display a downloaded file please use de.galsator.endiosone.foundation.pdf.view.OneViewPdfImageView." +
    "If you want to display a URL please use de.galsator.endiosone.foundation.pdf.view.OnePdfPreviewView as a placeholder.",
    replaceWith = ReplaceWith("de.galsator.endiosone.foundation.pdf.view.OneViewPdfImageView"))
class OneViewPdfContainerPreview
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr) {
        private val binding = OneViewPdfContainerPreviewBinding.inflate(LayoutInflater.from(context), this)

        fun load(media: MediaSource) {
            // Throws IllegalArgumentException for any non-PDF media type before anything on screen
            // changes.
            require(media.mediaType == MediaSource.MediaType.PDF) {
                "Pdf Preview container supports only loading of PDF media type."
            }

            // The presence of content alone decides the branch, so content without a local file
            // takes the error path rather than falling back to the URL.
            if (media.content != null) {
                showPdfFilePreview(media.content)
            } else {
                showPdfUrlPreview(media.url)
            }
        }

        private fun showPdfFilePreview(content: MediaSource.Content?) {
            content?.fileLocal?.let { fileLocal ->
                binding.oneViewPdfPreviewImage.apply {
                    hideError()
                    // Page index 0, so only the first page is shown; the view is made visible on a
                    // later pass of the message queue.
                    renderPdf(fileLocal, 0)
                    post { visible() }
                }
            } ?: run {
                binding.oneViewPdfPreviewImage.gone()
                showError(resources.getString(R.string.one_pdf_empty_container))
            }
        }

        private fun showPdfUrlPreview(url: String?) {
            binding.oneViewPdfPreviewUrl.apply {
                hideError()
                loadPdf(url)
                visible()
            }
        }

        private fun showError(message: String) {
            binding.oneViewPdfPreviewErrorText.apply {
                text = message
                visible()
            }
        }

        private fun hideError() {
            // Invisible rather than gone, so the error text keeps its space in the layout.
            binding.oneViewPdfPreviewErrorText.invisible()
        }
    }
