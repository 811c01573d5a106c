/*
 * Previews a PDF from a URL by loading it through an embedded online document viewer in a WebView.
 * A progress bar shows until the page reports full progress, and an error text shows when no URL
 * is given. loadPdf stores the URL that the click handler later uses to open the PDF in the app's
 * viewer, so taps always use the latest call.
 */
package de.galsator.endiosone.foundation.pdf.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.model.media.PdfPageInfo
import de.galsator.endiosone.foundation.pdf.OneMediaPdfUtility
import de.galsator.endiosone.foundation.pdf.R
import de.galsator.endiosone.foundation.pdf.isValidPdfUrl
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible

class OneViewPdfUrlPreview
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {
        private val webView: WebView
        private val progressView: ProgressBar
        private val errorView: TextView

        private var pdfUrl: String? = null

        init {
            LayoutInflater.from(context).inflate(R.layout.one_view_pdf_url_preview, this, true)
            webView = findViewById(R.id.one_view_pdf_preview_webview)
            progressView = findViewById(R.id.one_view_pdf_preview_progress)
            errorView = findViewById(R.id.one_view_pdf_preview_error_text)

            isClickable = true
            isFocusable = true
            webView.setOnClickListener {
                // Opens the PDF only when the stored URL passes isValidPdfUrl; otherwise the tap
                // is ignored.
                if (pdfUrl.isValidPdfUrl(context)) {
                    val pdfPageInfo = PdfPageInfo(url = pdfUrl!!)
                    val param = IntentParams(pdfPageInfo)
                    OneMediaPdfUtility.openPdf(context, param)
                }
            }

            webView.settings.javaScriptEnabled = true
            webView.webChromeClient =
                object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        // Only the final progress value of 100 hides the progress bar; earlier
                        // values leave it visible.
                        if (newProgress == 100) {
                            progressView.gone()
                        }
                    }
                }
        }

        fun loadPdf(pdfUrl: String?) {
            // Stored before the empty check, so a null or empty URL also replaces the previous one
            // for the click handler.
            this.pdfUrl = pdfUrl

            if (!pdfUrl.isNullOrEmpty()) {
                errorView.gone()
                webView.visible()
                progressView.visible()

                // The PDF address is appended as the viewer's url query parameter.
                val url = "https://docs.google.com/viewer?embedded=true&url=${Uri.encode(pdfUrl)}"
                webView.loadUrl(url)
            } else {
                showError()
            }
        }

        private fun showError() {
            // Hides the WebView and the progress bar so only the message is shown.
            errorView.visible()
            webView.gone()
            progressView.gone()
            errorView.text = resources.getString(R.string.one_pdf_empty_container)
        }
    }
